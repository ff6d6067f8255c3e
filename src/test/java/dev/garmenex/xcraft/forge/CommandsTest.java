/*
 * Calls Commands.run directly with argument arrays and collects every reply line in a list, after
 * ConfigTest.init has reset the static Config to a file in the temp folder. Each test checks the
 * exact replies with their § color codes and, where a value is set, the rewritten file.
 */
package dev.garmenex.xcraft.forge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The legacy Forge hosts' shared /xcraft branches (with -Dxcraft.debug the self-test runs: see ForgeFmlTest). */
class CommandsTest {
    /**
     * The reply for any unrecognised form: the usage text behind the red §c code.
     */
    static final String USAGE = "§cUsage: " + Commands.USAGE;

    @TempDir
    Path dir;

    static List<String> run(String... args) {
        List<String> replies = new ArrayList<>();
        Commands.run(args, replies::add);
        return replies;
    }

    @Test
    void listsShowsAndSets() throws Exception {
        Path file = ConfigTest.init(dir, "{}");
        assertEquals(List.of("§6xCraft multipliers", "§7 ores: x1", "§7 mobs: x1", "§7 xp: x1", "§7 furnace: x1"), run());
        assertEquals(List.of("§bSet mobs multiplier to x4"), run("mobs", "4"));
        assertEquals(List.of("§b mobs: x4"), run("mobs"));
        assertTrue(Files.readString(file).contains("\"entityDropMultiplier\": 4,"));
    }

    @Test
    void refusesBadValuesAndWords() throws Exception {
        ConfigTest.init(dir, "{}");
        // A non-number and the values just outside both ends of 1..1000 give the same range
        // message, and xp stays at 1.
        for (String value : List.of("abc", "0", "1001")) {
            assertEquals(List.of("§cThe value must be between 1 and 1000"), run("xp", value));
        }
        assertEquals(1, Config.xp());
        assertEquals(List.of(USAGE), run("bogus"));
        // An extra word after a valid value, or after reload, falls back to the usage line.
        assertEquals(List.of(USAGE), run("xp", "2", "3"));
        assertEquals(List.of(USAGE), run("reload", "now"));
    }

    @Test
    void reloadsTheFile() throws Exception {
        Files.writeString(ConfigTest.init(dir, "{}"), "{\"furnaceSpeedMultiplier\": 9}");
        assertEquals(List.of("§axCraft config reloaded: ores x1, mobs x1, xp x1, furnace x9"), run("reload"));
    }

    @Test
    void testIsTheUsageLineWithoutTheDebugProperty() throws Exception {
        ConfigTest.init(dir, "{}");
        // Even with a self-test set, "test" gives the usage line without the debug property; the
        // finally clears the static field so later tests do not see it.
        Commands.selfTest = () -> "ran";
        try {
            assertEquals(List.of(USAGE), run("test"));
        } finally {
            Commands.selfTest = null;
        }
    }
}
