// Stand-in for Minecraft 1.6.4's Entity (name unused by the mod).
package unnamed;

public class Entity {
    public abw q;
    public double u, v, w;
    private final by data = new by();

    Entity(abw world) {
        q = world;
    }

    public void b(double x, double y, double z, float yaw, float pitch) {
        u = x;
        v = y;
        w = z;
    }

    public by getEntityData() {
        return data;
    }
}
