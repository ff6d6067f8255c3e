// Stand-in for Minecraft 1.6.4's CommandBase (z).
package unnamed;

public abstract class z implements ab {
    public int a() {
        return 4;
    }
}
