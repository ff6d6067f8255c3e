/*
 * Exercises the static helpers of Xcraft and the ServerThread queue without a server; tests that
 * read a multiplier first reset Config through ConfigTest.init.
 */
package dev.garmenex.xcraft.forge;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.concurrent.CountDownLatch;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The legacy Forge hosts' shared math and server-thread queue. */
class XcraftTest {
    @TempDir
    Path dir;

    @Test
    void splitsIntoMaxSizeStacks() {
        // 50 x4 is 200, split as 64, 64, 64 and 8; a count of 0 gives no stacks; a max stack of 0
        // still gives stacks of 1; and max int x2 is two stacks of max int rather than an
        // overflowed total.
        assertArrayEquals(new int[] {64, 64, 64, 8}, Xcraft.split(50, 4, 64));
        assertArrayEquals(new int[0], Xcraft.split(0, 5, 64));
        assertArrayEquals(new int[] {1, 1}, Xcraft.split(1, 2, 0));
        int max = Integer.MAX_VALUE;
        assertArrayEquals(new int[] {max, max}, Xcraft.split(max, 2, max));
    }

    @Test
    void boostsCookTimeOnlyWhileCookingAndLeavesTheLastTick() throws Exception {
        ConfigTest.init(dir, "{\"furnaceSpeedMultiplier\": 5}");
        // At x5, 10 becomes 14, four extra ticks before the vanilla one; 197 is capped at 199 so
        // the vanilla tick still completes the item at 200; a first argument of 0, a cook time of
        // 0 or x1 leaves the time unchanged.
        assertEquals(14, Xcraft.boostCookTime(1, 10, 200));
        assertEquals(199, Xcraft.boostCookTime(1, 197, 200));
        assertEquals(10, Xcraft.boostCookTime(0, 10, 200));
        assertEquals(0, Xcraft.boostCookTime(1, 0, 200));
        assertEquals(199, Xcraft.boostCookTime(1, 199, 200));
        Config.set(3, 1);
        assertEquals(10, Xcraft.boostCookTime(1, 10, 200));
    }

    @Test
    void multipliesXpSaturating() throws Exception {
        ConfigTest.init(dir, "{\"xpMultiplier\": 1000}");
        // At x1000, 7 gives 7000, while MAX/2 times 1000 would overflow and saturates at
        // Integer.MAX_VALUE.
        assertEquals(7000, Xcraft.multiplyXp(7));
        assertEquals(Integer.MAX_VALUE, Xcraft.multiplyXp(Integer.MAX_VALUE / 2));
    }

    @Test
    void serverThreadCallRunsTheTestOnTheServerThread() throws Exception {
        Commands.Test name = () -> Thread.currentThread().getName();
        ServerThread.tick(); // this thread is the server thread now: the test runs inline
        assertEquals(Thread.currentThread().getName(), ServerThread.call(name));
        // The latch waits until the new thread has called tick at least once and so has become the
        // server thread; without it, call could still run inline on this thread.
        CountDownLatch pumping = new CountDownLatch(1);
        Thread server = new Thread(() -> {
            while (!Thread.interrupted()) {
                ServerThread.tick();
                pumping.countDown();
            }
        }, "server");
        server.start();
        pumping.await();
        assertEquals("server", ServerThread.call(name)); // from another thread: queued for its next pump
        // Interrupting ends the pump loop, and join waits for it so the thread does not outlive
        // the test.
        server.interrupt();
        server.join();
    }
}
