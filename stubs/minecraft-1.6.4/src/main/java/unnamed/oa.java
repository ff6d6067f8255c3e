// Stand-in for Minecraft 1.6.4's XP orb (oa).
package unnamed;

public class oa extends Entity {
    public int c;
    private int value;

    public oa(abw world, double x, double y, double z, int value) {
        super(world);
        b(x, y, z, 0, 0);
        this.value = value;
    }

    public int c() {
        return value;
    }

    public void b_(uf player) {
        if (c == 0 && player.bv == 0) {
            // Unlike Minecraft, the orb is not removed after it is picked up.
            player.bI += value;
        }
    }
}
