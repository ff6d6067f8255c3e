/*
 * Starts a fresh server for each test with different options: those starting with "-" go to the
 * JVM and "old" and "nocoremod" to the server, as StandIn.run splits them. SET holds the four
 * multiplier commands, and each test types the ones it needs.
 */
package dev.garmenex.xcraft.forge.ancient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.garmenex.xcraft.StandIn;
import java.util.List;
import org.junit.jupiter.api.Test;

// Jobs 10 and 11 on the other starts of the Forge 1.6.4 stand-in: debug mode, and a Forge without
// BlockEvent.HarvestDropsEvent ("old") with and without the coremod.
class AncientStartsTest {
    private static final String[] SET = {"xcraft ores 3", "xcraft mobs 2", "xcraft xp 5", "xcraft furnace 4"};

    @Test
    void selfTestInDebugModeSeesTheFurnaceOutputOnItsSecondRun() throws Exception {
        // The first self-test reports furnace=0; the second, after a 5 second wait, must report a
        // furnace count whose first digit is nonzero.
        String out = StandIn.run(List.of("-Dxcraft.debug=true"), SET[0], SET[1], SET[2], SET[3],
                "xcraft test", "sleep 5000", "xcraft test");
        assertTrue(out.contains("xcraft-test furnace=0 beef=4 leather=2 ore=3 xp=35 (orb 7)"), out);
        assertTrue(out.matches("(?s).*xcraft-test furnace=[1-9].*"), out);
    }

    @Test
    void coremodHookMultipliesOresButNotSilkTouchOrAnOreDroppingItself() throws Exception {
        // The "old" start lacks the harvest event, so ores can only be multiplied here through the
        // coremod hook, and no notice may be logged.
        String out = StandIn.run(List.of("-Dxcraft.debug=true", "old"), SET[0], SET[1], SET[2],
                "mine coal_ore", "mine coal_ore silk", "mine iron_ore", "xcraft test");
        assertFalse(out.contains("Ore drops are not multiplied"), out);
        assertEquals(3, StandIn.count(out, "mine coal_ore", "coal"));
        assertEquals(1, StandIn.count(out, "mine coal_ore silk", "coal_ore"));
        assertEquals(1, StandIn.count(out, "mine iron_ore", "iron_ore"));
        assertTrue(out.contains("beef=4 leather=2 ore=3 xp=35"), out);
    }

    @Test
    void withoutHarvestEventOrCoremodTheNoticeIsLogged() throws Exception {
        // With neither the event nor the coremod, the notice is logged and coal stays at 1 despite
        // ores x3.
        String out = StandIn.run(List.of("old", "nocoremod"), SET[0], "mine coal_ore");
        assertTrue(out.contains("Ore drops are not multiplied"), out);
        assertEquals(1, StandIn.count(out, "mine coal_ore", "coal"));
    }
}
