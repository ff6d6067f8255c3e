// Stand-in for Minecraft 1.6.4's living entity (name unused by the mod): any hit kills it.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

public class Living extends Entity {
    private final ye[] equipment = new ye[5];
    private final ye[] loot;

    // It drops its loot and the very stack it holds.
    public Living(abw world, ye held, ye... loot) {
        super(world);
        equipment[0] = held;
        this.loot = loot;
    }

    public ye n(int slot) {
        return equipment[slot];
    }

    public void a(nb source, float damage) {
        List<ss> drops = new ArrayList<>();
        for (ye stack : loot) drops.add(new ss(q, u, v, w, stack));
        if (equipment[0] != null) drops.add(new ss(q, u, v, w, equipment[0]));
        MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, drops));
        for (ss drop : drops) q.d(drop);
    }
}
