// Stand-in for Minecraft 1.16.5's BlockState.
package net.minecraft.block;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public record BlockState(Block func_177230_c) {
    /**
     * Always true here, whereas Forge checks the player's tool and harvest level.
     */
    public boolean canHarvestBlock(World world, BlockPos pos, PlayerEntity player) { return true; }
}
