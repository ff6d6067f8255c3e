package dev.garmenex.xcraft.forge;

/**
 * /xcraft — show all multipliers, or adjust one: {@code /xcraft <name> <1-1000>}.
 *
 * <p>The accepted keys are exactly the four command names in the first column of
 * {@link Config#MULTIPLIERS}.</p>
 *
 * <p>Authorization is decided at Brigadier registration:
 * {@link dev.garmenex.xcraft.forge.ml.BrigadierCommand} attaches the permission-level-2
 * requirement, so this class carries no permission logic.</p>
 *
 * <p>Replies go through the {@link Reply} sink instead of a Brigadier source, so
 * everything Brigadier-free lives here.</p>
 */
public final class Commands {
    /** Shown (after "Usage: ") when the argument is missing or invalid. */
    public static final String USAGE =
            "/xcraft [ores|mobs|xp|furnace] [1-" + Config.MAX + "] | /xcraft reload";

    // Minecraft § colour codes.
    private static final String GOLD = "§6";
    private static final String GREEN = "§a";
    private static final String AQUA = "§b";
    private static final String RED = "§c";
    private static final String GRAY = "§7";

    /** Pluggable test hook run on the server thread. */
    public static interface Test {
        String run();
    }

    public static Test selfTest = null;

    /** Sink for command output: a player message, or the server console. */
    public static interface Reply {
        void send(String message);
    }

    private Commands() {
    }

    /**
     * Order matters: "test" and "reload" are matched before the multiplier lookup. Any other first
     * word must be one of the four multiplier names, or the usage line is sent.
     */
    public static void run(String[] args, Reply reply) {
        if (args.length == 0) {
            reply.send(GOLD + "xCraft multipliers");
            for (int i = 0; i < Config.MULTIPLIERS.length; i++) {
                reply.send(line(i));
            }
            return;
        }
        // Runs only with the xcraft.debug property set and a self-test installed. Otherwise "test"
        // falls through to indexOf, gets -1 and is answered with the usage line.
        if (args.length == 1 && args[0].equals("test") && Xcraft.DEBUG && selfTest != null) {
            reply.send(ServerThread.call(selfTest));
            return;
        }
        if (args.length == 1 && args[0].equals("reload")) {
            Config.reload();
            reply.send(GREEN + "xCraft config reloaded: " + Config.summary());
            return;
        }

        int index = Config.indexOf(args[0]);
        // An unknown name and a third argument both get the usage line. "reload" with an extra
        // argument also lands here.
        if (index < 0 || args.length > 2) {
            reply.send(RED + "Usage: " + USAGE);
            return;
        }

        if (args.length == 1) {
            reply.send(line(index));
            return;
        }

        // Non-numeric or out-of-int-range input becomes -1 and is rejected below.
        int value;
        try {
            value = Integer.parseInt(args[1]);
        } catch (NumberFormatException e) {
            value = -1;
        }
        // MIN is 1, so the -1 fallback from a bad number is always rejected, as are 0 and
        // negatives.
        if (value < Config.MIN || value > Config.MAX) {
            reply.send(RED + "The value must be between 1 and " + Config.MAX);
            return;
        }
        Config.set(index, value);
        reply.send(AQUA + "Set " + Config.MULTIPLIERS[index][0] + " multiplier to x" + value);
    }

    private static String line(int index) {
        int value = Config.get(index);
        // Values above 1 are shown in aqua, and vanilla (1) in gray.
        return (value > 1 ? AQUA : GRAY) + " " + Config.MULTIPLIERS[index][0] + ": x" + value;
    }
}
