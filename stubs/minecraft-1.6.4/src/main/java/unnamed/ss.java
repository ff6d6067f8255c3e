// Stand-in for Minecraft 1.6.4's item entity (ss).
package unnamed;

public class ss extends Entity {
    public int b;
    private final ye stack;

    public ss(abw world, double x, double y, double z, ye stack) {
        super(world);
        b(x, y, z, 0, 0);
        this.stack = stack;
    }

    public ye d() {
        return stack;
    }
}
