// Stand-in for Minecraft 1.12.2's TextComponentString.
package net.minecraft.util.text;

public record TextComponentString(String text) {}
