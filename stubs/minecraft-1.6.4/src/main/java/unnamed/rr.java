// Stand-in for Minecraft 1.6.4's cow (rr).
package unnamed;

public class rr extends Living {
    public rr(abw world) {
        super(world, null, new ye(yc.bk, 2), new ye(yc.aH, 1));
    }
}
