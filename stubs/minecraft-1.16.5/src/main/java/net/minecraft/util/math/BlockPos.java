// Stand-in for Minecraft 1.16.5's BlockPos.
package net.minecraft.util.math;

public record BlockPos(int func_177958_n, int func_177956_o, int func_177952_p) {
    public BlockPos func_177981_b(int up) { return new BlockPos(func_177958_n, func_177956_o + up, func_177952_p); }
}
