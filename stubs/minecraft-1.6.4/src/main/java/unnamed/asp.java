// Stand-in for Minecraft 1.6.4's TileEntity (asp).
package unnamed;

public abstract class asp {
    boolean removed;

    public boolean r() {
        return removed;
    }

    public abstract void tick();
}
