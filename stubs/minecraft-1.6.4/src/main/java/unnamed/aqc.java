// Stand-in for one of Minecraft 1.6.4's ore block classes (aqc).
package unnamed;

public class aqc extends aqz {
    aqc(String name, yc drop) {
        super(name, drop);
    }
}
