/*
 * Each test starts its own fresh server through StandIn, so no test depends on multipliers set by
 * another. The config test edits the saved file from a daemon thread while the server runs; the
 * rest check one job each by counting or matching output lines.
 */
package dev.garmenex.xcraft.forge.ml;

import static dev.garmenex.xcraft.StandIn.count;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.garmenex.xcraft.StandIn;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.Test;

/** The Forge 1.16.5 jar on its stand-in server: started by its @Mod class, each job through Forge's events. */
class ForgeMlTest {
    @Test
    void startsAndRunsTheBrigadierCommand() throws Exception {
        Path dir = StandIn.folder();
        Path json = dir.resolve("config/xcraft.json");
        // The hand edit, made while the server runs: once "mobs 7" is saved, it becomes 9.
        Thread edit = new Thread(() -> {
            try {
                // Polls every 50 ms until the file exists and holds the saved 7; as a daemon the
                // thread cannot keep the JVM alive if that never happens.
                while (!Files.exists(json) || !Files.readString(json).contains(": 7")) {
                    Thread.sleep(50);
                }
                // Only mobs holds 7 at that point, because "ores 0" was refused and the other keys
                // are 1.
                Files.writeString(json, Files.readString(json).replace(": 7", ": 9"));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        edit.setDaemon(true);
        edit.start();
        // The two-second sleep gives the editor time to rewrite the file before reload, so "xcraft
        // mobs" must report the edited 9, not 7.
        String out = StandIn.run(dir, List.of(), "xcraft ores 0", "xcraft mobs 7", "sleep 2000", "xcraft reload", "xcraft mobs");
        assertTrue(out.contains("xCraft 2.1.0 loaded (JSON config)"), out);
        assertTrue(out.contains("between 1 and 1000"), out);
        assertTrue(out.contains("mobs: x9"), out);
        // "ores 0" was refused, so the file still holds 1 for ores.
        assertTrue(Files.readString(json).contains("\"oreDropMultiplier\": 1,"));
    }

    @Test
    void selfTestInDebugMode() throws Exception {
        String out = StandIn.run(List.of("-Dxcraft.debug=true"), "xcraft ores 3", "xcraft mobs 2", "xcraft xp 5", "xcraft test");
        // beef=4 and leather=2 are a cow's 2 and 1 at mobs x2, ore=3 is ores x3, and xp=35 is an
        // orb of 7 at x5.
        assertTrue(out.contains("xcraft-test furnace=-1 beef=4 leather=2 ore=3 xp=35 (orb 7)"), out);
    }

    @Test
    void oresOnlyForAHarvestThatGoesAhead() throws Exception {
        String out = StandIn.run(List.of(), "xcraft ores 3", "mine coal_ore", "mine iron_ore", "mine coal_ore silk",
                "mine coal_ore creative", "mine coal_ore protected");
        // Only coal is tripled; an ore that drops itself and a silk-touch break stay at 1, and
        // creative and protected breaks drop nothing.
        assertEquals(3, count(out, "mine coal_ore", "coal"), out);
        assertEquals(1, count(out, "mine iron_ore", "iron_ore"), out);
        assertTrue(out.contains("mine coal_ore silk: 1 coal_ore\n"), out);
        assertTrue(out.contains("mine coal_ore creative: nothing"), out);
        assertTrue(out.contains("mine coal_ore protected: nothing"), out);
    }

    @Test
    void mobDropsButNotEquipmentNorPlayers() throws Exception {
        String out = StandIn.run(List.of(), "xcraft mobs 2", "kill cow", "kill zombie", "kill player");
        assertEquals(4, count(out, "kill cow", "beef"), out);
        assertEquals(2, count(out, "kill cow", "leather"), out);
        assertTrue(out.contains("kill zombie: 2 rotten_flesh, 1 iron_sword\n"), out);
        assertTrue(out.contains("kill player: 1 iron_pickaxe\n"), out);
    }

    @Test
    void xp() throws Exception {
        assertTrue(StandIn.run(List.of(), "xcraft xp 5", "orb 7").contains("orb 7: 35 XP"));
    }

    @Test
    void furnaceAboutFourTimesFaster() throws Exception {
        Matcher ticks = Pattern.compile("smelt 8: 8 iron_ingot in (\\d+) ticks")
                .matcher(StandIn.run(List.of(), "smelt 8", "xcraft furnace 4", "smelt 8"));
        assertTrue(ticks.find());
        int slow = Integer.parseInt(ticks.group(1));
        assertTrue(ticks.find());
        int fast = Integer.parseInt(ticks.group(1));
        // fast must be at least a quarter of slow and below a quarter plus a fortieth: slow 1600
        // allows 400 to 439, which 408 meets.
        assertTrue(fast >= slow / 4 && fast < slow / 4 + slow / 40, slow + " " + fast);
    }
}
