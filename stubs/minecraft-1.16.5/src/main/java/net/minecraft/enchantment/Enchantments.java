// Stand-in for Minecraft 1.16.5's Enchantments.
package net.minecraft.enchantment;

public class Enchantments {
    public static final Enchantment field_185306_r = new Enchantment();
}
