// Stand-in for Minecraft 1.21's ServerWorld.
package net.minecraft;

public class class_3218 {
}
