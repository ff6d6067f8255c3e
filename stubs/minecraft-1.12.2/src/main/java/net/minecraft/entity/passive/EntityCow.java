// Stand-in for Minecraft 1.12.2's EntityCow.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityCow extends EntityLivingBase {
    public EntityCow(World world) {
        // Fixed drops of 2 beef and 1 leather, where Minecraft rolls random counts.
        super(world, ItemStack.field_190927_a, new ItemStack(Items.field_151082_bd, 2), new ItemStack(Items.field_151116_aA, 1));
    }
}
