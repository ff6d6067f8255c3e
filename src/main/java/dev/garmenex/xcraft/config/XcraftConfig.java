package dev.garmenex.xcraft.config;

import dev.garmenex.xcraft.Xcraft;

import java.nio.file.Path;

/**
 * Facade over the real config store. Prefers MidnightLib and falls back to a plain JSON file.
 */
public final class XcraftConfig {
    /**
     * 1 is the neutral value; multipliers of 1 or less are no-ops in the hooks.
     */
    public static final int MIN = 1;
    public static final int MAX = 1000;

    private static ConfigStore store;

    private XcraftConfig() {
    }

    /**
     * Loads the config. Must be called during mod initialisation, before
     * the multipliers are set or reloaded.
     *
     * @param configDir the game's config directory
     */
    public static void init(Path configDir) {
        // MidnightLib is preferred. Null means it is absent or unusable.
        store = createMidnightStore();
        if (store == null) {
            store = new JsonConfigStore(configDir.resolve("xcraft.json"));
        }
        store.load();
    }

    /**
     * Returns the configured multiplier for a feature.
     *
     * @param multiplier the multiplier to get
     * @return the current value, clamped to {@link #MIN}..{@link #MAX}
     */
    public static int get(Multiplier multiplier) {
        if (store == null) {
            // Not initialised yet; stay safe with the neutral value
            return MIN;
        }
        // For example, a stored 0 reads as 1 and a stored 5000 reads as 1000.
        return Math.max(MIN, Math.min(MAX, store.get(multiplier)));
    }

    /**
     * Sets and saves a multiplier.
     *
     * @param multiplier the multiplier to set
     * @param value      the new value (clamped on read)
     */
    public static void set(Multiplier multiplier, int value) {
        // Throws NullPointerException if init has not run yet.
        store.set(multiplier, value);
        store.save();
    }

    /**
     * Reloads the configuration from disk (e.g. after editing the files by hand).
     */
    public static void reload() {
        // Same precondition as set: init must have run.
        store.load();
    }

    /**
     * @return {@code true} if MidnightLib is installed and providing the config
     */
    public static boolean usingMidnightLib() {
        // Also returns true before init, because null is never an instanceof match.
        return !(store instanceof JsonConfigStore);
    }

    /**
     * @return a short human-readable summary of the current values
     */
    public static String summary() {
        return "ores x" + get(Multiplier.ORES)
                + ", mobs x" + get(Multiplier.MOBS)
                + ", xp x" + get(Multiplier.XP)
                + ", furnace x" + get(Multiplier.FURNACE);
    }

    /**
     * If present, returns a MidnightLib based store; {@code null} if that fails.
     *
     * <p>We check whether MidnightLib actually exists at runtime before doing anything else
     * so when it's absent we return here before ever touching
     * {@link MidnightConfigStore} which extends a MidnightLib class
     *
     * @return a MidnightLib store, or {@code null} if MidnightLib isn't usable
     */
    private static ConfigStore createMidnightStore() {
        try {
            // initialize=false only checks that the class is present without running its static
            // initialisers.
            Class.forName("eu.midnightdust.lib.config.MidnightConfig", false, XcraftConfig.class.getClassLoader());
            // Loaded by name so this class never links against MidnightLib types directly.
            Class<?> cls = Class.forName("dev.garmenex.xcraft.config.MidnightConfigStore");
            if (!ConfigStore.class.isAssignableFrom(cls)) {
                return null;
            }
            // Needs a no-arg constructor, which MidnightConfigStore has implicitly.
            return (ConfigStore) cls.getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            // MidnightLib isn't installed, expected.
            return null;
        } catch (ReflectiveOperationException | LinkageError e) {
            // MidnightLib is installed but not working correctly
            Xcraft.LOGGER.warn("MidnightLib is installed but could not be used; falling back to plain JSON config", e);
            return null;
        }
    }
}
