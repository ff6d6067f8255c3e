package dev.garmenex.xcraft.forge;

import java.nio.file.Path;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Loader-independent xCraft core: multiplier config, split math and debug log.
 */
public final class Xcraft {
    public static final String MOD_ID = "xcraft";

    /** Version of this Forge build. */
    public static final String VERSION = "2.1.0";

    private static final Logger LOGGER = LogManager.getLogger("xCraft");

    /**
     * Read once at class load from the JVM system property (for example -Dxcraft.debug=true).
     * Changing it later has no effect.
     */
    public static final boolean DEBUG = Boolean.getBoolean(MOD_ID + ".debug");

    private Xcraft() {
    }

    public static void info(String message) {
        LOGGER.info(message);
    }

    public static void error(String message, Throwable error) {
        LOGGER.error(message, error);
    }

    public static void debug(String message) {
        if (DEBUG) {
            info("[xcraft-debug] " + message);
        }
    }

    /** Loads the config from the given directory and logs the active multipliers. */
    public static void init(Path configDir) {
        Config.init(configDir.resolve(MOD_ID + ".json"));
        info("xCraft " + VERSION + " loaded (JSON config): " + Config.summary());
    }

    /**
     * Cook-time boost for the furnace speed multiplier.
     *
     * <p>While the furnace burns, adds {@code multiplier - 1} extra progress per tick,
     * so a factor of 1 changes nothing. The result is capped at
     * {@code totalCookTime - 1}, leaving the finishing tick to vanilla.</p>
     */
    public static int boostCookTime(int burnTime, int cookTime, int totalCookTime) {
        int multiplier = Config.furnace();
        // Nothing changes when the furnace is unlit, the cook has not started, or progress is
        // already at or past totalCookTime - 1.
        if (multiplier <= 1 || burnTime <= 0 || cookTime <= 0 || cookTime >= totalCookTime - 1) {
            return cookTime;
        }
        // Example: x5 with cook 10/200 gives 14. At 197/200 it gives min(201, 199) = 199.
        int boosted = Math.min(cookTime + (multiplier - 1), totalCookTime - 1);
        debug("furnace x" + multiplier + ": cook " + boosted + "/" + totalCookTime);
        return boosted;
    }

    /**
     * Multiplies an XP pickup amount, saturating at {@link Integer#MAX_VALUE} so a
     * huge multiplier can never overflow into negative XP.
     */
    public static int multiplyXp(int amount) {
        // Example: 7 XP at x1000 gives 7000. The long product is capped, so huge amounts stop at
        // Integer.MAX_VALUE.
        return (int) Math.min(Integer.MAX_VALUE, (long) amount * Config.xp());
    }

    /**
     * Splits {@code count * multiplier} into chunks no larger than {@code max}.
     *
     * <p>The product can exceed {@link Integer#MAX_VALUE}, so it is computed in
     * 64 bits.</p>
     */
    public static int[] split(int count, int multiplier, int max) {
        long total = (long) count * multiplier;
        // A max of 0 or less is treated as 1, which avoids division by zero below.
        max = Math.max(1, max);
        // Ceiling division. For example, a total of 200 with max 64 gives four parts: 64, 64, 64,
        // 8. A total of 0 gives an empty array.
        int[] parts = new int[(int) ((total + max - 1) / max)];
        for (int i = 0; i < parts.length; i++) {
            parts[i] = (int) Math.min(total, max);
            total -= parts[i];
        }
        return parts;
    }
}
