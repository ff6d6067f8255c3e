// Stand-in for Forge 1.12.2's ForgeChunkManager; all chunks stay loaded here.
package net.minecraftforge.common;

import java.util.List;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;

public class ForgeChunkManager {
    public interface LoadingCallback { void ticketsLoaded(List<Ticket> tickets, World world); }

    public static class Ticket {}
    public enum Type { NORMAL }
    public static void setForcedChunkLoadingCallback(Object mod, LoadingCallback c) {}
    /**
     * Always a new ticket, where Forge gives null to a mod with no loading callback set.
     */
    public static Ticket requestTicket(Object mod, World w, Type t) { return new Ticket(); }
    public static void forceChunk(Ticket t, ChunkPos c) {}
    public static void releaseTicket(Ticket t) {}
}
