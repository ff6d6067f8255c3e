package dev.garmenex.xcraft.forge;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The legacy Forge hosts' shared Config. */
class ConfigTest {
    @TempDir
    Path dir;

    /** Resets the static Config: every multiplier at 1, then reads json from its file. */
    static Path init(Path dir, String json) throws Exception {
        Path file = dir.resolve("xcraft.json");
        Config.init(file);
        for (int i = 0; i < Config.MULTIPLIERS.length; i++) {
            Config.set(i, 1);
        }
        Files.writeString(file, json);
        Config.reload();
        return file;
    }

    @Test
    void readsKeysAnywhereAndRewritesTheFileCanonical() throws Exception {
        Path file = init(dir, "// edited\n{\"other\": {\"xpMultiplier\":7}, \"oreDropMultiplier\" : 2.5, \"junk\": true}");
        assertEquals("ores x2, mobs x1, xp x7, furnace x1", Config.summary());
        assertEquals("{\n  \"oreDropMultiplier\": 2,\n  \"entityDropMultiplier\": 1,\n  \"xpMultiplier\": 7,\n"
                + "  \"furnaceSpeedMultiplier\": 1\n}", Files.readString(file));
    }

    @Test
    void keepsValuesOnABadFile() throws Exception {
        Path file = init(dir, "{\"entityDropMultiplier\": 4, \"xpMultiplier\": 6}");
        Files.writeString(file, "not json");
        Config.reload();
        assertEquals("ores x1, mobs x4, xp x6, furnace x1", Config.summary());
        // A number past int fails the read there: keys before it are read, the rest keep their values,
        // and the file is left as written.
        String edit = "{\"oreDropMultiplier\": 3, \"entityDropMultiplier\": 99999999999, \"xpMultiplier\": 8}";
        Files.writeString(file, edit);
        Config.reload();
        assertEquals("ores x3, mobs x4, xp x6, furnace x1", Config.summary());
        assertEquals(edit, Files.readString(file));
    }

    @Test
    void clampsOnRead() throws Exception {
        Path file = init(dir, "{\"oreDropMultiplier\": 0, \"entityDropMultiplier\": -5, \"xpMultiplier\": 5000}");
        assertEquals("ores x1, mobs x1, xp x1000, furnace x1", Config.summary());
        assertTrue(Files.readString(file).contains("\"xpMultiplier\": 5000,"));
    }
}
