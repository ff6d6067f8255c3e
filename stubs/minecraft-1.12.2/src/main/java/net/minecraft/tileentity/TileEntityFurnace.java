// Stand-in for Minecraft 1.12.2's TileEntityFurnace: slots 0 in, 1 fuel, 2 out; fields 0 burn, 2 cook, 3 total.
package net.minecraft.tileentity;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

public class TileEntityFurnace extends TileEntity {
    private BlockPos pos;
    private ItemStack[] slots = {ItemStack.field_190927_a, ItemStack.field_190927_a, ItemStack.field_190927_a};
    private int[] fields = {0, 0, 0, 200};
    public TileEntityFurnace(BlockPos pos) { this.pos = pos; }
    public BlockPos func_174877_v() { return pos; }
    public int func_174887_a_(int id) { return fields[id]; }
    public void func_174885_b(int id, int value) { fields[id] = value; }
    public ItemStack func_70301_a(int slot) { return slots[slot]; }
    public void func_70299_a(int slot, ItemStack stack) { slots[slot] = stack; }

    /** Cooks while it has fuel (never used up here). */
    public void update() {
        fields[0] = slots[1].func_190916_E();
        if (fields[0] > 0 && !slots[0].func_190926_b() && ++fields[2] >= fields[3]) {
            fields[2] = 0;
            slots[0].func_190920_e(slots[0].func_190916_E() - 1);
            // Always yields an iron ingot whatever the input, unlike Minecraft, which looks up the
            // smelting recipe.
            slots[2] = new ItemStack(Items.IRON_INGOT, slots[2].func_190916_E() + 1);
        }
    }
}
