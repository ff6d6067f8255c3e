// Stand-in for Minecraft 1.21's Registries.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_2248> field_41175 = block -> class_2960.method_60655("minecraft", block.name);
}
