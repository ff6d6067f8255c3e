// Stand-in for Forge 1.12.2's LivingDropsEvent.
package net.minecraftforge.event.entity.living;

import java.util.List;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;

/**
 * Carries no damage source or looting level, unlike Forge's.
 */
public record LivingDropsEvent(EntityLivingBase getEntityLiving, List<EntityItem> getDrops) {}
