// Stand-in for Minecraft 1.12.2's Item.
package net.minecraft.item;

import net.minecraft.block.Block;

public record Item(String name) {
    public static Item func_150898_a(Block block) { return block.item; }
    public String toString() { return name; }
}
