package dev.garmenex.xcraft.forge;

/**
 * Capture core for the headless self-test: counts the item entities that spawn
 * while a test step is active, so the event handlers can be verified end-to-end
 * without a client.
 *
 * <p>Filled by {@link dev.garmenex.xcraft.forge.ml.Events#onJoinWorld} and read right
 * after a test step synchronously spawns its entities. Only active between {@link
 * #begin} and {@link #end}, so normal gameplay pays one null check per item
 * spawn.</p>
 */
public final class TestCapture {
    public static final int BEEF = 0;
    public static final int LEATHER = 1;
    public static final int OTHER = 2;

    /**
     * null means no capture is active. Otherwise there is one slot per kind constant (0..2).
     */
    private static int[] sums;

    private TestCapture() {
    }

    public static void begin() {
        // A fresh zeroed array, so a second begin() discards any totals not yet ended.
        sums = new int[3];
    }

    public static boolean active() {
        return sums != null;
    }

    public static void record(int kind, int count) {
        if (sums != null) {
            // kind must be BEEF, LEATHER or OTHER. Any other index throws.
            sums[kind] += count;
        }
    }

    /** ends the capture and returns the totals */
    public static int[] end() {
        // Ending without a begin yields zeros. That lets the error path call end()
        // unconditionally.
        int[] out = sums == null ? new int[3] : sums;
        sums = null;
        return out;
    }

    /** Single observation line summarising one self-test run. */
    public static String format(int smelted, int[] mob, int[] ore, int xp, int orb) {
        // The ore count sums all three kinds, because any item from the break counts. A zero total
        // prints as "none".
        return "xcraft-test"
                + " furnace=" + smelted
                + " beef=" + count(mob[BEEF])
                + " leather=" + count(mob[LEATHER])
                + " ore=" + count(ore[0] + ore[1] + ore[2])
                + " xp=" + xp + " (orb " + orb + ")";
    }

    private static String count(int n) {
        return n == 0 ? "none" : String.valueOf(n);
    }
}
