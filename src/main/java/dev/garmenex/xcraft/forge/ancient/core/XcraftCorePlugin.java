/*
 * Registers OreTransformer with the Forge loader only when the running Forge lacks
 * HarvestDropsEvent; the other plugin methods return null or do nothing.
 */
package dev.garmenex.xcraft.forge.ancient.core;

import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import java.util.Map;

/**
 * Loads the OreTransformer transformer. TransformerExclusions keeps this
 * package itself from being transformed.
 */
@IFMLLoadingPlugin.TransformerExclusions("dev.garmenex.xcraft.forge.ancient.core")
public class XcraftCorePlugin implements IFMLLoadingPlugin {
    @Override
    public String[] getLibraryRequestClass() {
        return null;
    }

    @Override
    public String[] getASMTransformerClass() {
        // Forge builds that ship HarvestDropsEvent get no patch.
        boolean hasHarvestEvent = XcraftCorePlugin.class.getClassLoader().getResource(
            "net/minecraftforge/event/world/BlockEvent$HarvestDropsEvent.class") != null;
        // The check only looks up the class file as a resource and never loads it; returning an
        // empty array registers no transformer at all.
        return hasHarvestEvent ? new String[0] : new String[] { OreTransformer.class.getName() };
    }

    @Override
    public String getModContainerClass() {
        return null;
    }

    @Override
    public String getSetupClass() {
        return null;
    }

    @Override
    public void injectData(Map<String, Object> data) {}
}
