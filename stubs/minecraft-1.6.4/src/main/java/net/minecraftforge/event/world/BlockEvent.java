// Stand-in for Forge 1.6.4's BlockEvent; the "old" start hides HarvestDropsEvent.
package net.minecraftforge.event.world;

import java.util.List;
import unnamed.aqz;
import unnamed.uf;
import unnamed.ye;

public class BlockEvent {
    /**
     * Lacks Forge's position, world, fortune and drop-chance fields.
     */
    public static class HarvestDropsEvent extends BlockEvent {
        public final aqz block;
        public final uf harvester;
        public final boolean isSilkTouching;
        public final List<ye> drops;

        public HarvestDropsEvent(aqz block, uf harvester, boolean isSilkTouching, List<ye> drops) {
            this.block = block;
            this.harvester = harvester;
            this.isSilkTouching = isSilkTouching;
            this.drops = drops;
        }
    }
}
