// Stand-in for Minecraft 1.12.2's Items.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    public static final Item field_151082_bd = new Item("beef"), field_151116_aA = new Item("leather"),
            field_151044_h = new Item("coal"), IRON_INGOT = new Item("iron_ingot");
}
