// Stand-in for FML 1.6.4's FMLServerStartingEvent.
package cpw.mods.fml.common.event;

import net.minecraft.server.MinecraftServer;
import unnamed.ab;

public class FMLServerStartingEvent {
    /**
     * Adds no aliases, unlike Minecraft's command handler.
     */
    public void registerServerCommand(ab command) {
        MinecraftServer.F().commands.put(command.c(), command);
    }
}
