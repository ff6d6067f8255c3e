// Stand-in for Forge 1.16.5's LivingDropsEvent.
package net.minecraftforge.event.entity.living;

import java.util.Collection;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;

/**
 * Not an Event here, so it cannot be canceled; Forge's can.
 */
public record LivingDropsEvent(LivingEntity getEntityLiving, Collection<ItemEntity> getDrops) {
}
