// Stand-in for Minecraft 1.6.4's ChunkCoordinates (t): the spawn point.
package unnamed;

public class t {
    public int a, c;
}
