/*
 * Runs one server from StandIn before all tests with a script of /xcraft settings and mine, kill,
 * orb and smelt actions, keeping the folder and output in static fields that every test searches.
 * The multipliers in force at each action are the ones set by the script lines before it, so
 * reordering the script changes the expected counts.
 */
package dev.garmenex.xcraft.forge.ancient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.garmenex.xcraft.StandIn;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// Jobs 8, 9 and 11-14 on the Forge 1.6.4 stand-in whose Forge has BlockEvent.HarvestDropsEvent, sharing one run.
class AncientJobsTest {
    private static Path dir;
    private static String out;

    @BeforeAll
    static void run() throws Exception {
        dir = StandIn.folder();
        // "ores 1001" is refused just above the range, so ores stays 1 until "ores 3"; the first
        // "smelt 8" runs at furnace x1 and the second at x4, which the tick comparison relies on.
        out = StandIn.run(dir, List.of(), "xcraft ores 1001", "xcraft ores 3",
                "mine coal_ore", "mine coal_ore silk", "mine iron_ore",
                "xcraft mobs 2", "kill cow", "kill zombie", "kill player",
                "xcraft xp 5", "orb 7 rejoin", "smelt 8", "xcraft furnace 4", "smelt 8");
    }

    @Test
    void startLoadsTheJsonConfigAndSetsSaveIt() throws Exception {
        assertTrue(out.contains("xCraft 2.1.0 loaded (JSON config)"), out);
        // This start has the harvest event, so the notice must not be logged.
        assertFalse(out.contains("Ore drops are not multiplied"), out);
        String file = Files.readString(dir.resolve("config/xcraft.json"));
        assertTrue(file.contains("\"oreDropMultiplier\": 3") && file.contains("\"furnaceSpeedMultiplier\": 4"), file);
    }

    @Test
    void commandRunsThroughXcraftCommand() {
        assertTrue(out.contains("The value must be between 1 and 1000"), out);
        assertTrue(out.contains("Set ores multiplier to x3"), out);
    }

    @Test
    void harvestEventMultipliesOresButNotSilkTouchOrAnOreDroppingItself() {
        assertEquals(3, StandIn.count(out, "mine coal_ore", "coal"));
        assertEquals(1, StandIn.count(out, "mine coal_ore silk", "coal_ore"));
        // Iron ore drops itself and stays at 1 even at ores x3; silk touch also gives the single
        // ore block.
        assertEquals(1, StandIn.count(out, "mine iron_ore", "iron_ore"));
    }

    @Test
    void mobDropsMultipliedButNotTheHeldSwordOrAPlayers() {
        assertTrue(out.contains("kill cow: 4 beef, 2 leather"), out);
        // The zombie's rotten flesh is doubled, but its held sword is not.
        assertTrue(out.contains("kill zombie: 2 rotten_flesh, 1 iron_sword"), out);
        assertTrue(out.contains("kill player: 1 iron_pickaxe"), out);
    }

    @Test
    void orbXpFieldFoundByTrialAndMultipliedOnceThoughTheOrbJoinsTwice() {
        // 35 is 7 times 5 applied once; a second multiply on the rejoin would give 175.
        assertTrue(out.contains("orb 7 rejoin: 35 XP"), out);
    }

    @Test
    void furnaceTickerAtX4TakesAboutAQuarterOfTheTicks() {
        // The first match is the x1 run and the second the x4 run; the x4 time must lie within
        // x1/40 of x1/4, a tolerance of a tenth of that quarter.
        Matcher ticks = Pattern.compile("smelt 8: 8 iron_ingot in (\\d+) ticks").matcher(out);
        assertTrue(ticks.find(), out);
        int x1 = Integer.parseInt(ticks.group(1));
        assertTrue(ticks.find(), out);
        assertEquals(x1 / 4.0, Integer.parseInt(ticks.group(1)), x1 / 40.0, out);
    }
}
