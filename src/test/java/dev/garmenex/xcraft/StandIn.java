package dev.garmenex.xcraft;

import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Runs the stand-in server ({@code java -jar} the jar named by the {@code standin.jar} property) in a
 * run folder whose {@code mods/} holds the built mod jar ({@code mod.jar}), types console lines into
 * it and returns all it printed.
 */
public final class StandIn {
    private StandIn() {
    }

    /** A fresh run folder with the mod jar, plus the jars named by the given properties, in mods/. */
    public static Path folder(String... jarProperties) throws IOException {
        Path dir = Files.createTempDirectory("standin");
        Files.createDirectories(dir.resolve("mods"));
        List<String> jars = new ArrayList<>(List.of("mod.jar"));
        jars.addAll(List.of(jarProperties));
        for (String property : jars) {
            Path jar = Paths.get(System.getProperty(property));
            Files.copy(jar, dir.resolve("mods").resolve(jar.getFileName()));
        }
        return dir;
    }

    /**
     * Starts the server in {@code dir}, types {@code lines} then "stop", and returns its output.
     * Options starting with "-" go to the JVM, the others to the server; a line "sleep N" waits N ms.
     */
    public static String run(Path dir, List<String> options, String... lines) throws Exception {
        List<String> command = new ArrayList<>(List.of(Paths.get(System.getProperty("java.home"), "bin", "java").toString()));
        options.stream().filter(o -> o.startsWith("-")).forEach(command::add);
        command.add("-jar");
        command.add(System.getProperty("standin.jar"));
        options.stream().filter(o -> !o.startsWith("-")).forEach(command::add);
        Process process = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true)
                .redirectOutput(dir.resolve("output.txt").toFile()).start();
        try (Writer in = process.outputWriter(StandardCharsets.UTF_8)) {
            for (String line : lines) {
                if (line.startsWith("sleep ")) {
                    in.flush();
                    Thread.sleep(Long.parseLong(line.substring(6)));
                } else {
                    in.write(line + "\n");
                }
            }
            in.write("stop\n");
        }
        if (!process.waitFor(60, TimeUnit.SECONDS)) {
            process.destroyForcibly();
        }
        return Files.readString(dir.resolve("output.txt"));
    }

    /** The same in a fresh run folder with the mod jar alone. */
    public static String run(List<String> options, String... lines) throws Exception {
        return run(folder(), options, lines);
    }

    /** Sums the counts of {@code item} in the action lines of output that start with {@code action}. */
    public static int count(String output, String action, String item) {
        int sum = 0;
        for (String line : output.split("\n")) {
            if (line.startsWith(action + ":")) {
                Matcher m = Pattern.compile("(\\d+) " + Pattern.quote(item) + "\\b(?!_)").matcher(line);
                while (m.find()) {
                    sum += Integer.parseInt(m.group(1));
                }
            }
        }
        return sum;
    }
}
