// Stand-in for Minecraft 1.6.4's player (uf), holding a pickaxe.
package unnamed;

public class uf extends Living {
    public int bI, bv;
    public boolean silk;

    public uf(abw world) {
        super(world, new ye(yc.pickaxe, 1));
    }

    public void a(ku stat, int amount) {
    }
}
