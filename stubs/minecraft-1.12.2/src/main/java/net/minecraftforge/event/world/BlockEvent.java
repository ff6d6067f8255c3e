// Stand-in for Forge 1.12.2's BlockEvent.
package net.minecraftforge.event.world;

import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public class BlockEvent {
    /**
     * No drop chance, fortune, world or position, unlike Forge's.
     */
    public record HarvestDropsEvent(Block getState, List<ItemStack> getDrops, EntityPlayer getHarvester, boolean isSilkTouching) {}
}
