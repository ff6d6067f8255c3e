/*
 * Forge entry point: reads the config from Forge's config folder, subscribes an Events handler on
 * the Forge bus, and gives Commands a SelfTest when Xcraft.DEBUG is set.
 */
package dev.garmenex.xcraft.forge.ml;

import dev.garmenex.xcraft.forge.Commands;
import dev.garmenex.xcraft.forge.Xcraft;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * Constructed by Forge; the commands come through {@link Events#onRegisterCommands}.
 */
@Mod("xcraft")
public class XcraftMod {
    public XcraftMod() {
        Xcraft.init(FMLPaths.CONFIGDIR.get());
        MinecraftForge.EVENT_BUS.register(new Events());
        if (Xcraft.DEBUG) Commands.selfTest = new SelfTest();
    }
}
