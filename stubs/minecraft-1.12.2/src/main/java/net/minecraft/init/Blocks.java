// Stand-in for Minecraft 1.12.2's Blocks.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

public class Blocks {
    public static final Block field_150365_q = new Block("coal_ore", Items.field_151044_h),
            field_150366_p = new Block("iron_ore", null), field_150460_al = new Block("furnace", null),
            STONE = new Block("stone", new Item("cobblestone"));
}
