// Stand-in for Minecraft 1.12.2's ChunkPos.
package net.minecraft.util.math;

public record ChunkPos(int x, int z) {}
