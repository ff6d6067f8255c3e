// Stand-in for Minecraft 1.16.5's ItemEntity.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
    private ItemStack stack;

    /**
     * The coordinates are ignored here; Minecraft places the entity at them.
     */
    public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
        super(world);
        this.stack = stack;
    }

    public ItemStack func_92059_d() { return stack; }

    public void func_92058_a(ItemStack stack) { this.stack = stack; }

    public void func_174869_p() { }
}
