/*
 * Forge mod entry point: constructing it initializes Xcraft with Forge's config directory and
 * hooks up command registration.
 */
package dev.garmenex.xcraft.platform.forge;

import dev.garmenex.xcraft.Xcraft;

import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;

@Mod("xcraft")
public class ForgeEntrypoint {
    public ForgeEntrypoint() {
        Xcraft.init(FMLPaths.CONFIGDIR.get());
        // Commands are registered each time the event fires, passing its dispatcher to Xcraft.
        RegisterCommandsEvent.BUS.addListener(commands -> Xcraft.registerCommands(commands.getDispatcher()));
    }
}
