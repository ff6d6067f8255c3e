// Stand-in for Minecraft 1.6.4's player block-breaking manager (jw).
package unnamed;

public class jw {
    public jw(abw world) {
    }
}
