// Stand-in for Minecraft 1.6.4's Block (aqz).
package unnamed;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class aqz {
    public static final aqz N = new apr("coal_ore", yc.o);
    public static final aqz M = new aqc("iron_ore", null);
    public static final aqz aG = new aqz("furnace", null);
    public static final aqz stone = new aqz("stone", new yc("cobblestone", 64));
    static final boolean HARVEST_EVENT = aqz.class.getClassLoader()
            .getResource("net/minecraftforge/event/world/BlockEvent$HarvestDropsEvent.class") != null;
    public final int cF;
    final yc item, drop;

    // A null drop: the block drops itself.
    aqz(String name, yc drop) {
        item = new yc(name, 64);
        cF = item.id;
        this.drop = drop == null ? item : drop;
    }

    public String a() {
        return "tile." + item.name;
    }

    public void a(abw world, uf player, int x, int y, int z, int meta) {
        List<ye> drops = new ArrayList<>(List.of(new ye(player.silk ? item : drop, 1)));
        if (HARVEST_EVENT) MinecraftForge.EVENT_BUS.post(new BlockEvent.HarvestDropsEvent(this, player, player.silk, drops));
        // Each drop spawns at the exact block centre; Minecraft places dropped items at a random
        // offset inside the block.
        for (ye stack : drops) world.d(new ss(world, x + 0.5, y + 0.5, z + 0.5, stack));
    }
}
