// Stand-in for Minecraft 1.12.2's EntityItem.
package net.minecraft.entity.item;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem {
    public final World field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v;
    private ItemStack stack;

    /**
     * Ignores x, y and z; the position fields stay 0.
     */
    public EntityItem(World world, double x, double y, double z, ItemStack stack) { field_70170_p = world; this.stack = stack; }

    public ItemStack func_92059_d() { return stack; }
    public void func_92058_a(ItemStack stack) { this.stack = stack; }
    public void func_174869_p() {}
}
