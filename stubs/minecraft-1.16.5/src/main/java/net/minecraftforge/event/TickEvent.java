// Stand-in for Forge 1.16.5's TickEvent.
package net.minecraftforge.event;

import net.minecraft.world.World;

public class TickEvent {
    public enum Phase {
        START, END
    }

    /**
     * Forge's extends TickEvent, adds a side.
     */
    public static class WorldTickEvent {
        public final Phase phase;
        public final World world;

        public WorldTickEvent(Phase phase, World world) {
            this.phase = phase;
            this.world = world;
        }
    }
}
