// Stand-in for Minecraft 1.12.2's EntityLivingBase: any damage kills it.
package net.minecraft.entity;

import java.util.*;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

public class EntityLivingBase {
    private World world;
    private ItemStack[] loot;

    /** @param loot its drops, held stack first */
    public EntityLivingBase(World world, ItemStack... loot) { this.world = world; this.loot = loot; }

    /**
     * Ignores the position and angles.
     */
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) {}
    /**
     * Any slot gives the first loot stack.
     */
    public ItemStack func_184582_a(EntityEquipmentSlot slot) { return loot[0]; }

    /**
     * Every hit kills and drops all loot at once, where Minecraft first takes off health.
     */
    public boolean func_70097_a(DamageSource source, float amount) {
        List<EntityItem> drops = new ArrayList<>();
        for (ItemStack stack : loot) if (!stack.func_190926_b()) drops.add(new EntityItem(world, 0, 0, 0, stack));
        MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, drops), e -> false);
        drops.forEach(world::func_72838_d);
        return true;
    }
}
