/*
 * Before the job tests, one server runs in a folder whose config/xcraft.json already sets xp to 5,
 * and every job test searches its static output; a separate debug run checks the self-test. The
 * script's order sets which multipliers apply to each action: the first "mine coal_ore" runs at x1
 * and the second at x3.
 */
package dev.garmenex.xcraft.forge.fml;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.garmenex.xcraft.StandIn;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Pattern;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The Forge 1.12.2 jar on its stand-in server: one run shared by the job tests, and a debug run. */
class ForgeFmlTest {
    static Path dir;
    static String out;

    @BeforeAll
    static void run() throws Exception {
        dir = StandIn.folder();
        Files.createDirectories(dir.resolve("config"));
        // The file holds only xp, so the start must report xp x5 and x1 for the other three.
        Files.writeString(dir.resolve("config/xcraft.json"), "{\"xpMultiplier\": 5}");
        out = StandIn.run(dir, List.of(), "mine coal_ore", "xcraft ores 3", "mine coal_ore", "mine iron_ore",
                "mine coal_ore silk", "mine stone", "xcraft mobs 2", "kill cow", "kill zombie", "kill player", "orb 7",
                "smelt 8", "xcraft furnace 4", "smelt 8", "xcraft ores abc", "xcraft bogus", "xcraft test", "xcraft");
    }

    /**
     * Each expected line must be followed by a newline, so a line that only begins with the
     * expected text does not match.
     */
    static void assertLines(String... lines) {
        for (String line : lines) {
            assertTrue(out.contains(line + "\n"), out);
        }
    }

    @Test
    void startLoadsAndWritesTheConfig() throws Exception {
        assertTrue(out.contains("xCraft 2.1.0 loaded (JSON config): ores x1, mobs x1, xp x5, furnace x1"), out);
        // The newline right after 4 shows furnace is written as the last key.
        assertTrue(Files.readString(dir.resolve("config/xcraft.json")).contains("\"furnaceSpeedMultiplier\": 4\n"));
    }

    @Test
    void commandThroughXcraftCommand() {
        // "ores abc" gives the range message.
        assertLines(" ores: x3", "The value must be between 1 and 1000");
        // "bogus", and "test" without -Dxcraft.debug
        assertEquals(3, out.split("Usage: /xcraft ").length, out);
    }

    @Test
    void oreDropsButNotTheOreItselfNorSilkTouchNorStone() {
        assertLines("mine coal_ore: 1 coal", "mine coal_ore: 3 coal", "mine iron_ore: 1 iron_ore",
                "mine coal_ore silk: 1 coal_ore", "mine stone: 1 cobblestone");
    }

    @Test
    void mobDropsButNotItsSwordNorAPlayer() {
        assertLines("kill cow: 4 beef, 2 leather", "kill zombie: 1 iron_sword, 2 rotten_flesh", "kill player: 1 iron_pickaxe");
    }

    @Test
    void xp() {
        assertLines("orb 7: 35 XP");
    }

    @Test
    void furnaceAtX4TakesAboutAQuarter() {
        // At x1, 8 items take 8 x 200 = 1600 ticks; at x4 each takes 51, and 8 x 51 = 408.
        assertLines("smelt 8: 8 iron_ingot in 1600 ticks", "smelt 8: 8 iron_ingot in 408 ticks");
    }

    @Test
    void selfTestInDebugModeReadsItsFurnaceOnTheNextRun() throws Exception {
        // Furnace x1000 lets the first self-test's smelt finish within the 1.5 second wait, so the
        // first report has furnace=0 and the second a nonzero count.
        String out = StandIn.run(List.of("-Dxcraft.debug=true"), "xcraft ores 3", "xcraft mobs 2", "xcraft xp 5",
                "xcraft furnace 1000", "xcraft test", "sleep 1500", "xcraft test");
        assertTrue(out.contains("xcraft-test furnace=0 beef=4 leather=2 ore=3 xp=35 (orb 7)\n"), out);
        assertTrue(Pattern.compile("xcraft-test furnace=[1-9]\\d* beef=4 ").matcher(out).find(), out);
    }
}
