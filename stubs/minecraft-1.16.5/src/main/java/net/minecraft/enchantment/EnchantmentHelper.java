// Stand-in for Minecraft 1.16.5's EnchantmentHelper.
package net.minecraft.enchantment;

import net.minecraft.item.ItemStack;

public class EnchantmentHelper {
    public static int func_77506_a(Enchantment enchantment, ItemStack stack) { return stack.silkTouch ? 1 : 0; }
}
