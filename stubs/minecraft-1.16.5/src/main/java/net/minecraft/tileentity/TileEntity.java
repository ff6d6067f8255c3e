// Stand-in for Minecraft 1.16.5's TileEntity.
package net.minecraft.tileentity;

import net.minecraft.util.math.BlockPos;

public class TileEntity {
    private final BlockPos pos;

    public TileEntity(BlockPos pos) { this.pos = pos; }

    /**
     * Always false; Minecraft tracks removal.
     */
    public boolean func_145837_r() { return false; }

    public BlockPos func_174877_v() { return pos; }
}
