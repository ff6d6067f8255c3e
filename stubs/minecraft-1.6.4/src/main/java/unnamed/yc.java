// Stand-in for Minecraft 1.6.4's Item (yc); blocks get one too, ids are list positions.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class yc {
    static final List<yc> g = new ArrayList<>();
    public static final yc o = new yc("coal", 64), aH = new yc("leather", 64), bk = new yc("beef", 64);
    public static final yc flesh = new yc("rotten_flesh", 64), sword = new yc("iron_sword", 1);
    public static final yc pickaxe = new yc("iron_pickaxe", 1), ingot = new yc("iron_ingot", 64);
    final int id = g.size();
    final String name;
    final int max;

    yc(String name, int max) {
        this.name = name;
        this.max = max;
        g.add(this);
    }
}
