// Stand-in for Minecraft 1.21's RegistryKeys.
package net.minecraft;

public final class class_7924 {
    public static final class_5321<class_2248> field_41254 = new class_5321<>();
}
