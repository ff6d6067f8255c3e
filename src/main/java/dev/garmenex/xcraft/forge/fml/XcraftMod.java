/*
 * Boots the mod. preInit hands the config directory to Xcraft.init and then registers one Events
 * object on both the Forge and FML event buses. In debug builds it also installs a SelfTest. The
 * xcraft command is registered once the server starts.
 */
package dev.garmenex.xcraft.forge.fml;

import dev.garmenex.xcraft.forge.Commands;
import dev.garmenex.xcraft.forge.Xcraft;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;

/**
 * acceptableRemoteVersions "*" lets clients without this mod connect.
 */
@Mod(modid = "xcraft", name = "xCraft", version = "2.1.0", acceptableRemoteVersions = "*")
public class XcraftMod {
    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        Xcraft.init(event.getModConfigurationDirectory().toPath());
        Events events = new Events();
        MinecraftForge.EVENT_BUS.register(events);
        FMLCommonHandler.instance().bus().register(events);
        if (Xcraft.DEBUG) Commands.selfTest = new SelfTest(this);
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        event.registerServerCommand(new XcraftCommand());
    }
}
