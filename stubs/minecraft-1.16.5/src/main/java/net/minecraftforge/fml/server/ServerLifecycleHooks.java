// Stand-in for Forge 1.16.5's ServerLifecycleHooks.
package net.minecraftforge.fml.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    public static MinecraftServer server;

    public static MinecraftServer getCurrentServer() { return server; }
}
