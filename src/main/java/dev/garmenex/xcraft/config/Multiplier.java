package dev.garmenex.xcraft.config;

/**
 * The configurable multipliers. {@link #commandName} is the {@code /xcraft <name>} subcommand and {@link #key}
 * is used as the JSON config key.
 */
public enum Multiplier {
    /**
     * key is the stored property name. Renaming it leaves old files' values unread, and the
     * default of 1 applies instead.
     */
    ORES("ores", "oreDropMultiplier"),
    MOBS("mobs", "entityDropMultiplier"),
    XP("xp", "xpMultiplier"),
    FURNACE("furnace", "furnaceSpeedMultiplier");

    public final String commandName;
    public final String key;

    Multiplier(String commandName, String key) {
        this.commandName = commandName;
        this.key = key;
    }
}
