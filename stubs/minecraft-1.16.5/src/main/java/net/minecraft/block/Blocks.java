// Stand-in for Minecraft 1.16.5's Blocks.
package net.minecraft.block;

import net.minecraft.item.Item;

public class Blocks {
    public static final Block field_150365_q = new Block("coal_ore", new Item("coal"));
}
