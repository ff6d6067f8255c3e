// Stand-in for one of Minecraft 1.6.4's ore block classes (apr).
package unnamed;

public class apr extends aqz {
    apr(String name, yc drop) {
        super(name, drop);
    }
}
