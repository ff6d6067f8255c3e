/*
 * Starts one server through StandIn before all tests, typing a fixed script of /xcraft settings
 * and mine, kill, orb and smelt actions, and keeps the run folder and the whole console output in
 * static fields. Each test only searches that shared output or the saved config/xcraft.json, so
 * the script's order matters: the expected numbers for each action come from the multipliers set
 * by the lines before it.
 */
package dev.garmenex.xcraft;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// Jobs 1 and 3-7 on the Fabric stand-in (Minecraft 1.21), sharing one server run.
class ModernJobsTest {
    private static Path dir;
    private static String out;

    @BeforeAll
    static void run() throws Exception {
        dir = StandIn.folder();
        // "xcraft ores 0" must be refused, leaving ores at 3; "deop" drops the sender to op level
        // 0, so the final "xcraft" listing is refused, which the listing count below relies on.
        out = StandIn.run(dir, List.of(), "xcraft", "xcraft ores 3", "xcraft ores 0",
                "mine coal_ore", "mine stone", "mine coal_ore silk",
                "xcraft mobs 2", "kill cow", "kill zombie", "kill player",
                "xcraft xp 5", "orb 7", "orb 2147483647",
                "smelt 2", "xcraft furnace 4", "smelt 8", "xcraft furnace 1000", "smelt 1",
                "deop", "xcraft");
    }

    @Test
    void startLoadsAndSetsSaveTheJsonConfig() throws Exception {
        assertTrue(out.contains("xCraft 2.1.0 loaded (JSON config): ores x1, mobs x1, xp x1, furnace x1"), out);
        String file = Files.readString(dir.resolve("config/xcraft.json"));
        // Each key holds the last value the script set, so furnace is 1000 from the final furnace
        // line, not 4.
        for (String entry : List.of("\"oreDropMultiplier\": 3", "\"entityDropMultiplier\": 2", "\"xpMultiplier\": 5",
                "\"furnaceSpeedMultiplier\": 1000")) {
            assertTrue(file.contains(entry), file);
        }
    }

    @Test
    void commandListsSetsRefusesOutOfRangeAndNeedsOpLevel2() {
        assertTrue(out.contains("xCraft multipliers\n ores: x1\n mobs: x1\n xp: x1\n furnace: x1\n"), out);
        assertTrue(out.contains("Set ores multiplier to x3"), out);
        // No reply may say x0, which shows the 0 was refused rather than saved.
        assertFalse(out.contains("multiplier to x0"), out);
        // the listing after "deop" (op level 0) is refused
        assertEquals(2, out.split("xCraft multipliers", -1).length, out);
    }

    @Test
    void oreDropsMultipliedButNotStoneOrSilkTouch() {
        // count sums the numbers before "coal" on "mine coal_ore" lines; the item must end at a
        // word boundary not followed by "_", so coal_ore is not counted as coal.
        assertEquals(3, StandIn.count(out, "mine coal_ore", "coal"));
        assertEquals(1, StandIn.count(out, "mine stone", "cobblestone"));
        assertEquals(1, StandIn.count(out, "mine coal_ore silk", "coal_ore"));
    }

    @Test
    void mobDropsMultipliedButNotEquipmentOrPlayers() {
        // Mobs x2 doubles a cow's 2 beef and 1 leather, while the zombie's held sword stays at 1
        // and a player's drop is not multiplied.
        assertTrue(out.contains("kill cow: 4 beef, 2 leather"), out);
        assertTrue(out.contains("kill zombie: 2 rotten_flesh, 1 iron_sword"), out);
        assertTrue(out.contains("kill player: 1 iron_pickaxe"), out);
    }

    @Test
    void xpMultipliedAndSaturated() {
        // 7 at xp x5 gives 35; the max int orb would overflow at x5 and must saturate at
        // Integer.MAX_VALUE.
        assertTrue(out.contains("orb 7: 35 XP"), out);
        assertTrue(out.contains("orb 2147483647: 2147483647 XP"), out);
    }

    @Test
    void furnaceBoostCappedAndSkippingTheCompletingTick() {
        // At furnace x1 each item takes the vanilla 200 ticks, so 2 items take 400.
        assertTrue(out.contains("smelt 2: 2 iron_ingot in 400 ticks"), out);
        // x4: 1 -> 4 ... 197 -> 199 (cap), then the vanilla tick completes: 51 ticks an item
        assertTrue(out.contains("smelt 8: 8 iron_ingot in 408 ticks"), out);
        // x1000: 1 -> 199, then 200
        assertTrue(out.contains("smelt 1: 1 iron_ingot in 2 ticks"), out);
    }
}
