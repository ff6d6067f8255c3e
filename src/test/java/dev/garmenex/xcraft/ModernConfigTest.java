package dev.garmenex.xcraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.Test;

// The modern config on the stand-in: hand edits, restarts, MidnightLib (job 2), and the Forge start.
class ModernConfigTest {
    // Runs the server; once config/xcraft.json holds `when`, overwrites it with `edit` as a user would.
    private static String runEditing(Path dir, String when, String edit, String... lines) throws Exception {
        Path file = dir.resolve("config/xcraft.json");
        Thread editor = new Thread(() -> {
            try {
                while (!Files.exists(file) || !Files.readString(file).contains(when)) {
                    Thread.sleep(50);
                }
                Files.writeString(file, edit);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        editor.setDaemon(true);
        editor.start();
        return StandIn.run(dir, List.of(), lines);
    }

    @Test
    void handEditShowsAfterReloadClampedAndSurvivesARestart() throws Exception {
        Path dir = StandIn.folder();
        String out = runEditing(dir, "\"entityDropMultiplier\": 7", "{\"oreDropMultiplier\": 5000, \"xpMultiplier\": 0}",
                "xcraft mobs 7", "sleep 3000", "xcraft reload");
        // clamped on read; the keys the edit lacks keep their values and are written back
        assertTrue(out.contains("xCraft config reloaded: ores x1000, mobs x7, xp x1, furnace x1"), out);
        String file = Files.readString(dir.resolve("config/xcraft.json"));
        assertTrue(file.contains("\"oreDropMultiplier\": 5000") && file.contains("\"entityDropMultiplier\": 7"), file);
        out = StandIn.run(dir, List.of(), "xcraft");
        assertTrue(out.contains(" ores: x1000\n mobs: x7\n xp: x1\n furnace: x1\n"), out);
    }

    @Test
    void midnightLibStoreUsedWhenInstalled() throws Exception {
        Path dir = StandIn.folder("midnightlib.jar");
        String out = runEditing(dir, "\"oreDropMultiplier\": 4", "{\"xpMultiplier\": 5000}",
                "xcraft ores 4", "xcraft ores", "sleep 3000", "xcraft reload");
        assertTrue(out.contains("xCraft 2.1.0 loaded (MidnightLib config)"), out);
        assertTrue(out.contains(" ores: x4"), out);
        assertTrue(out.contains("xCraft config reloaded: ores x4, mobs x1, xp x1000, furnace x1"), out);
        // MidnightLib clamps as it reads and rewrote the file for the missing keys; the JSON store keeps 5000
        String file = Files.readString(dir.resolve("config/xcraft.json"));
        assertTrue(file.contains("\"xpMultiplier\": 1000") && file.contains("\"oreDropMultiplier\": 4"), file);
    }

    @Test
    void forgeStartLoadsConfigAndRegistersTheCommandOnce() throws Exception {
        String out = StandIn.run(List.of("forge"), "xcraft mobs 3", "kill cow", "xcraft");
        assertTrue(out.contains("xCraft 2.1.0 loaded (JSON config)"), out);
        assertTrue(out.contains("kill cow: 6 beef, 3 leather"), out);
        assertEquals(2, out.split("xCraft multipliers", -1).length, out);
    }
}
