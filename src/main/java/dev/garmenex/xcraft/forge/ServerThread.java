package dev.garmenex.xcraft.forge;

import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/**
 * Server-thread task queue for the headless self-test. The {@code WorldTickEvent}
 * handler pumps it through {@link #tick}, which also records the server thread
 * reference.
 */
public final class ServerThread {
    private static final Queue<Runnable> TASKS = new ConcurrentLinkedQueue<Runnable>();
    private static volatile Thread thread;

    private ServerThread() {
    }

    /** Called from {@code WorldTickEvent} END; runs any queued tasks. */
    public static void tick() {
        // Refreshed on every pump. Until the first pump this stays null, and call() runs the test
        // inline.
        thread = Thread.currentThread();
        Runnable task;
        while ((task = TASKS.poll()) != null) {
            task.run();
        }
    }

    public static String call(final Commands.Test test) {
        // On the server thread itself the task runs directly. Queuing it there would block on a
        // queue that only this same thread drains.
        if (thread != null && Thread.currentThread() != thread) {
            FutureTask<String> task = new FutureTask<String>(new Callable<String>() {
                @Override
                public String call() {
                    return test.run();
                }
            });
            TASKS.add(task);
            try {
                // The queue is pumped only by debug-mode END world ticks. After a timeout the
                // error text is returned, but the task stays queued and may still run later.
                return task.get(30, TimeUnit.SECONDS);
            } catch (Exception e) {
                return "xcraft-test error " + e;
            }
        }
        return test.run();
    }
}
