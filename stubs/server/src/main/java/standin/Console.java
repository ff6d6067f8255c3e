// Stand-in for a game server's main loop: the world ticks 20 times a second on a server thread,
// which also runs the console lines read from stdin.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class Console {
    /** The host's side: one world tick, and one console line (never "stop"). */
    public interface Host {
        void tick();

        void line(String line) throws Exception;
    }

    private Console() {
    }

    /** Runs the server thread until "stop" or the end of stdin; returns when it has ended. */
    public static void run(Host host) throws InterruptedException {
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) {
                    lines.add(line.trim());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            lines.add("stop");
        }, "Console");
        reader.setDaemon(true);
        Thread server = new Thread(() -> {
            System.out.println("Done! Type a command, mine/kill/orb/smelt, or stop");
            long next = System.nanoTime();
            while (true) {
                host.tick();
                next += 50_000_000L;
                String line;
                try {
                    line = lines.poll(Math.max(0, next - System.nanoTime()), TimeUnit.NANOSECONDS);
                } catch (InterruptedException e) {
                    return;
                }
                // Lines that arrive within one tick all run before the next tick.
                for (; line != null; line = lines.poll()) {
                    if (line.equals("stop")) {
                        System.out.println("Stopping the server");
                        return;
                    }
                    if (line.isEmpty()) {
                        continue;
                    }
                    try {
                        host.line(line.startsWith("/") ? line.substring(1) : line);
                    } catch (Exception e) {
                        System.out.println(e.getMessage() != null ? e.getMessage() : e.toString());
                    }
                }
                if (System.nanoTime() < next) {
                    try {
                        Thread.sleep(Math.max(0, (next - System.nanoTime()) / 1_000_000L));
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "Server thread");
        reader.start();
        server.start();
        server.join();
        System.out.flush();
    }
}
