// Stand-in for Minecraft 1.12.2's ItemStack.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((Item) null, 0);
    private Item item;
    private int count;
    public boolean silkTouch; // the enchantment

    public ItemStack(Item item, int count) { this.item = item; this.count = count; }

    public ItemStack(Block block, int count) { this(block.item, count); }
    public Item func_77973_b() { return item; }
    public int func_190916_E() { return count; }
    public void func_190920_e(int count) { this.count = count; }
    /**
     * 64 for every item here, where Minecraft gives 1 for tools.
     */
    public int func_77976_d() { return 64; }
    public ItemStack func_77946_l() { return new ItemStack(item, count); }
    public boolean func_190926_b() { return item == null || count <= 0; }
    public String toString() { return count + " " + item; }
}
