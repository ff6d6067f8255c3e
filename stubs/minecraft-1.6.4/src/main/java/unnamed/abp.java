// Stand-in for Minecraft 1.6.4's chunk position (abp).
package unnamed;

public class abp {
    public abp(int x, int z) {
    }
}
