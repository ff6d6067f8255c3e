// Stand-in for Forge 1.16.5's BlockEvent.
package net.minecraftforge.event.world;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent {
    /**
     * Carries no XP-to-drop value here, unlike Forge's BreakEvent.
     */
    public static class BreakEvent extends Event {
        private final World world;
        private final BlockPos pos;
        private final BlockState state;
        private final PlayerEntity player;

        public BreakEvent(World world, BlockPos pos, BlockState state, PlayerEntity player) {
            this.world = world;
            this.pos = pos;
            this.state = state;
            this.player = player;
        }

        public World getWorld() { return world; }

        public BlockPos getPos() { return pos; }

        public BlockState getState() { return state; }

        public PlayerEntity getPlayer() { return player; }
    }
}
