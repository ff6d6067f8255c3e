/*
 * Hands Fabric's config directory to the shared Xcraft setup when the Fabric loader initializes
 * the mod.
 */
package dev.garmenex.xcraft.platform.fabric;

import dev.garmenex.xcraft.Xcraft;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

public class FabricEntrypoint implements ModInitializer {

    @Override
    public void onInitialize() {
        Xcraft.init(FabricLoader.getInstance().getConfigDir());
    }

}
