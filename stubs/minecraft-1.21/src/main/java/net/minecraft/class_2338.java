// Stand-in for Minecraft 1.21's BlockPos.
package net.minecraft;

public class class_2338 {
}
