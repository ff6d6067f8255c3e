package dev.garmenex.xcraft.forge;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * xCraft multipliers stored in {@code xcraft.json} (1 = disabled/vanilla), read and
 * written by hand as a flat JSON object.
 */
public final class Config {
    public static final int MIN = 1;
    public static final int MAX = 1000;

    /** JSON key per command name, in /xcraft display order. */
    public static final String[][] MULTIPLIERS = {
            {"ores", "oreDropMultiplier"},
            {"mobs", "entityDropMultiplier"},
            {"xp", "xpMultiplier"},
            {"furnace", "furnaceSpeedMultiplier"},
    };

    /**
     * Index-aligned with the MULTIPLIERS rows. Every value starts at 1, so with no file or no key
     * the multiplier stays off.
     */
    private static final int[] VALUES = {1, 1, 1, 1};

    private static Path path;

    private Config() {
    }

    /** Ore drop multiplier (used by the BlockEvent.BreakEvent handler). */
    public static int ores() {
        return get(0);
    }

    /** Mob drop multiplier (used by the LivingDropsEvent handler). */
    public static int mobs() {
        return get(1);
    }

    /** XP multiplier (used by the PlayerXpEvent.PickupXp handler). */
    public static int xp() {
        return get(2);
    }

    /** Furnace speed multiplier (used by the WorldTickEvent handler). */
    public static int furnace() {
        return get(3);
    }

    /** Clamped read: event handlers never trust the file beyond the 1..1000 range. */
    public static int get(int index) {
        // VALUES holds whatever the file parsed, including 0 or negatives. For example, 0 reads as
        // 1 and 5000 reads as 1000.
        return Math.max(MIN, Math.min(MAX, VALUES[index]));
    }

    public static int indexOf(String commandName) {
        for (int i = 0; i < MULTIPLIERS.length; i++) {
            if (MULTIPLIERS[i][0].equals(commandName)) {
                return i;
            }
        }
        return -1;
    }

    /** Validation (1..{@link #MAX}) is the caller's job; this only stores and persists. */
    public static void set(int index, int value) {
        // Stored unclamped. The clamp happens only on read in get().
        VALUES[index] = value;
        save();
    }

    public static void init(Path file) {
        path = file;
        reload();
    }

    /** Keys are matched by name anywhere in the file; missing keys keep their value. */
    public static void reload() {
        // path is null until init has run, so reload and set need init first.
        if (Files.exists(path)) {
            try {
                String json = new String(Files.readAllBytes(path), StandardCharsets.UTF_8);
                for (int i = 0; i < MULTIPLIERS.length; i++) {
                    // Takes the first match of the quoted key anywhere in the text. Only an
                    // optional minus sign and leading digits are captured, so "2.5" reads as 2.
                    Matcher value = Pattern.compile(
                            "\"" + MULTIPLIERS[i][1] + "\"\\s*:\\s*(-?\\d+)")
                            .matcher(json);
                    if (value.find()) {
                        // A digit run beyond the int range throws here. Keys already read in this
                        // pass keep their new values, and the rest keep their old ones.
                        VALUES[i] = Integer.parseInt(value.group(1));
                    }
                }
            } catch (Exception e) {
                Xcraft.error("Failed to read " + path + ", keeping current values", e);
                // The file is left as written, so a hand edit with a mistake is not lost.
                return;
            }
        }
        // Rewrites the file in the canonical form, also with no file at all. Unknown keys and
        // formatting are dropped.
        save();
    }

    /** Writes a plain {@code {"key": value}} object. */
    private static void save() {
        StringBuilder json = new StringBuilder("{\n");
        for (int i = 0; i < MULTIPLIERS.length; i++) {
            json.append("  \"").append(MULTIPLIERS[i][1]).append("\": ").append(VALUES[i]);
            // Every entry except the last gets a comma, so the output stays valid JSON.
            json.append(i < MULTIPLIERS.length - 1 ? ",\n" : "\n");
        }
        json.append("}");
        try {
            Files.createDirectories(path.getParent());
            Files.write(path, json.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            Xcraft.error("Failed to write " + path, e);
        }
    }

    public static String summary() {
        return "ores x" + ores() + ", mobs x" + mobs() + ", xp x" + xp() + ", furnace x" + furnace();
    }
}
