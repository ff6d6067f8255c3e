// Stand-in for FML 1.12.2's TickEvent.
package net.minecraftforge.fml.common.gameevent;

import net.minecraft.world.World;

public class TickEvent {
    public enum Phase { START, END }

    /**
     * Has no side or tick type, unlike FML's.
     */
    public static class WorldTickEvent {
        public final Phase phase;
        public final World world;

        public WorldTickEvent(Phase phase, World world) { this.phase = phase; this.world = world; }
    }
}
