// Stand-in for Minecraft 1.16.5's Items.
package net.minecraft.item;

public class Items {
    public static final Item field_151082_bd = new Item("beef");
    public static final Item field_151116_aA = new Item("leather");
    public static final Item field_151035_b = new Item("iron_pickaxe");
}
