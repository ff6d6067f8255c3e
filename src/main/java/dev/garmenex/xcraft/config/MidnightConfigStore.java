package dev.garmenex.xcraft.config;

import dev.garmenex.xcraft.Xcraft;

import eu.midnightdust.lib.config.MidnightConfig;

/**
 * {@link ConfigStore} implementation backed by MidnightLib. This class is <b>only loaded after</b>
 * MidnightLib has been confirmed to be present (see {@link XcraftConfig}), so the MidnightLib classes
 * it references never get verified or linked when the library is missing.
 */
public class MidnightConfigStore extends MidnightConfig implements ConfigStore {
    public static final String MULTIPLIERS = "multipliers";

    /**
     * Field names equal the Multiplier.key values.
     */
    @Entry(category = MULTIPLIERS, min = XcraftConfig.MIN, max = XcraftConfig.MAX) public static int oreDropMultiplier = 1;
    @Entry(category = MULTIPLIERS, min = XcraftConfig.MIN, max = XcraftConfig.MAX) public static int entityDropMultiplier = 1;
    @Entry(category = MULTIPLIERS, min = XcraftConfig.MIN, max = XcraftConfig.MAX) public static int xpMultiplier = 1;
    @Entry(category = MULTIPLIERS, min = XcraftConfig.MIN, max = XcraftConfig.MAX) public static int furnaceSpeedMultiplier = 1;

    @Override
    public int get(Multiplier multiplier) {
        // The switch expression must be exhaustive, so a new Multiplier constant will not compile
        // until a case is added here.
        return switch (multiplier) {
            case ORES -> oreDropMultiplier;
            case MOBS -> entityDropMultiplier;
            case XP -> xpMultiplier;
            case FURNACE -> furnaceSpeedMultiplier;
        };
    }

    @Override
    public void set(Multiplier multiplier, int value) {
        // Writes go to static fields, so all instances share the same values.
        switch (multiplier) {
            case ORES -> oreDropMultiplier = value;
            case MOBS -> entityDropMultiplier = value;
            case XP -> xpMultiplier = value;
            case FURNACE -> furnaceSpeedMultiplier = value;
        }
    }

    @Override
    public void load() {
        // Also serves reload, re-running init for this mod id.
        MidnightConfig.init(Xcraft.MOD_ID, MidnightConfigStore.class);
    }

    @Override
    public void save() {
        MidnightConfig.write(Xcraft.MOD_ID);
    }
}
