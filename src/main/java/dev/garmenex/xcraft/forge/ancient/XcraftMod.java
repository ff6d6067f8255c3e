/*
 * preInit calls Xcraft.init with the config directory before registering any handler.
 */
package dev.garmenex.xcraft.forge.ancient;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import dev.garmenex.xcraft.forge.Commands;
import dev.garmenex.xcraft.forge.Xcraft;

import net.minecraftforge.common.MinecraftForge;

/**
 * Entry point for old Forge versions: registers the event handlers, the furnace
 * ticker and the command.
 */
@Mod(modid = "xcraft", name = "xCraft", version = "2.1.0")
@NetworkMod(clientSideRequired = false, serverSideRequired = false)
public class XcraftMod {

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		Xcraft.init(event.getModConfigurationDirectory().toPath());
		MinecraftForge.EVENT_BUS.register(new Events());
		// Without this event class, ore drops are multiplied only through Events.onJoinWorld, and
		// then only when something calls OreHarvest.begin.
		if (OreHarvest.HAS_HARVEST_EVENT) MinecraftForge.EVENT_BUS.register(new HarvestEvents());
		TickRegistry.registerTickHandler(new FurnaceTicker(), Side.SERVER);

		// SelfTest is built only in debug builds; its constructor registers this mod's
		// forced-chunk callback.
		if (Xcraft.DEBUG) Commands.selfTest = new SelfTest(this);

		// Logged only when neither the harvest event nor the xcraft.oreHook property is available.
		if (!OreHarvest.HAS_HARVEST_EVENT && !OreHarvest.HOOKED) {
			Xcraft.info("Ore drops are not multiplied: on Forge before 1.6.2 put the xCraft jar in the coremods folder (1.3.2 - 1.5.2) so it can hook block harvesting");
		}
	}

	@Mod.EventHandler
	public void serverStarting(FMLServerStartingEvent event) {
		// A new command instance is registered at every server start.
		event.registerServerCommand(new XcraftCommand());
	}

}
