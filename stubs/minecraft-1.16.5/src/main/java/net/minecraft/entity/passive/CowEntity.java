// Stand-in for Minecraft 1.16.5's CowEntity.
package net.minecraft.entity.passive;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.*;
import net.minecraft.world.World;

public class CowEntity extends LivingEntity {
    public CowEntity(World world) {
        // Fixed loot here, while Minecraft's cow loot is random.
        super(world, new ItemStack(Items.field_151082_bd, 2), new ItemStack(Items.field_151116_aA));
    }
}
