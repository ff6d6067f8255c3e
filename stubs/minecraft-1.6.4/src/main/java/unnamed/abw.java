// Stand-in for Minecraft 1.6.4's World (abw); spawned lists the items spawned since the last console line.
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public class abw {
    public boolean I;
    public final List<asp> g = new ArrayList<>();
    public final List<ss> spawned = new ArrayList<>();
    private final Map<List<Integer>, asp> tiles = new HashMap<>();

    public void d(Entity entity) {
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity, this));
        if (entity instanceof ss item) spawned.add(item);
    }

    public asp r(int x, int y, int z) {
        return tiles.get(List.of(x, y, z));
    }

    // Only a furnace has a tile; any other block removes the one there.
    public void c(int x, int y, int z, int id) {
        asp tile = id == aqz.aG.cF ? new asg() : null;
        asp old = tiles.put(List.of(x, y, z), tile);
        if (old != null) {
            old.removed = true;
            g.remove(old);
        }
        if (tile != null) g.add(tile);
    }

    public t K() {
        return new t();
    }

    public int i(int x, int z) {
        return 63;
    }
}
