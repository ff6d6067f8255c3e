// Stand-in for Forge 1.6.4's ForgeChunkManager; the stand-in world keeps all chunks loaded.
package net.minecraftforge.common;

import java.util.List;
import unnamed.abp;
import unnamed.abw;

public class ForgeChunkManager {
    public interface LoadingCallback {
        void ticketsLoaded(List<Ticket> tickets, abw world);
    }

    public enum Type {
        NORMAL
    }

    public static class Ticket {
    }

    public static void setForcedChunkLoadingCallback(Object mod, LoadingCallback callback) {
    }

    /**
     * Never null here; Forge returns null past a mod's ticket limit.
     */
    public static Ticket requestTicket(Object mod, abw world, Type type) {
        return new Ticket();
    }

    public static void forceChunk(Ticket ticket, abp chunk) {
    }

    public static void releaseTicket(Ticket ticket) {
    }
}
