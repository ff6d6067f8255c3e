// Stand-in for Minecraft 1.16.5's ItemStack.
package net.minecraft.item;

public class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack(null, 0);
    private final Item item;
    private int count;
    public boolean silkTouch; // its only enchantment

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean func_190926_b() { return item == null || count <= 0; }

    public Item func_77973_b() { return item; }

    public int func_190916_E() { return count; }

    public void func_190920_e(int count) { this.count = count; }

    /**
     * Always 64 here, even for tools; Minecraft uses the item's own limit.
     */
    public int func_77976_d() { return 64; }

    public ItemStack func_77946_l() { return new ItemStack(item, count); }
}
