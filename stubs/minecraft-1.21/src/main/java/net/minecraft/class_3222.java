// Stand-in for Minecraft 1.21's ServerPlayerEntity.
package net.minecraft;

public class class_3222 extends class_1657 {
}
