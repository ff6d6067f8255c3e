// Stand-in for the Minecraft 1.21 dedicated server: starts the mods, builds the commands and runs the console actions.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import net.fabricmc.api.ModInitializer;
import net.minecraftforge.fml.common.Mod;
import standin.Console;

public final class StandInServer implements Console.Host {
    private static final Map<String, class_2248> BLOCKS = Map.of(
            "coal_ore", new class_2248("coal_ore", "coal", true),
            "iron_ore", new class_2248("iron_ore", "raw_iron", true),
            "stone", new class_2248("stone", "cobblestone", false));
    private final class_3218 world = new class_3218();
    private final class_2170 commands = new class_2170();
    private class_2168 source = new class_2168(4);

    // Fabric: modIds null, classes the main entry points; Forge: the classes to check for @Mod.
    public static void start(List<String> classes, Set<String> modIds) throws Exception {
        for (String name : classes) {
            Class<?> c = Class.forName(name, true, StandInServer.class.getClassLoader());
            if (modIds == null) {
                ((ModInitializer) c.getConstructor().newInstance()).onInitialize();
            } else if (c.isAnnotationPresent(Mod.class) && modIds.contains(c.getAnnotation(Mod.class).value())) {
                c.getConstructor().newInstance();
            }
        }
        Console.run(new StandInServer());
    }

    /**
     * Does nothing here; the real server advances its worlds each tick.
     */
    @Override
    public void tick() {
    }

    @Override
    public void line(String line) throws Exception {
        String[] w = line.split(" ");
        List<class_1799> out = new ArrayList<>();
        switch (w[0]) {
            case "mine" -> {
                class_1799 pickaxe = new class_1799(class_1792.of("iron_pickaxe"), 1);
                pickaxe.silk = w.length > 2 && w[2].equals("silk");
                if (!BLOCKS.containsKey(w[1])) {
                    throw new IllegalArgumentException("Unknown block " + w[1]);
                }
                out.addAll(class_2248.method_9609(BLOCKS.get(w[1]).state, world, new class_2338(), null, new class_3222(), pickaxe));
            }
            case "kill" -> (switch (w[1]) {
                case "cow" -> new class_1309(null, stack("beef", 2), stack("leather", 1));
                case "zombie" -> new class_1309(stack("iron_sword", 1), stack("rotten_flesh", 1));
                case "player" -> new class_3222();
                default -> throw new IllegalArgumentException("Unknown mob " + w[1]);
            }).die(world, out::add);
            case "orb" -> {
                class_3222 player = new class_3222();
                new class_1303(Integer.parseInt(w[1])).method_5694(player);
                System.out.println(line + ": " + player.xp + " XP");
                return;
            }
            case "smelt" -> {
                class_2609 furnace = new class_2609(Integer.parseInt(w[1]));
                int ticks = 0;
                for (int n = furnace.input; furnace.output < n && ticks < 1_000_000; ticks++) {
                    class_2609.method_31651(world, new class_2338(), null, furnace);
                }
                System.out.println(line + ": " + furnace.output + " iron_ingot in " + ticks + " ticks");
                return;
            }
            case "deop" -> {
                source = new class_2168(0);
                return;
            }
            default -> {
                commands.dispatcher().execute(line, source);
                return;
            }
        }
        System.out.println(line + ": " + (out.isEmpty() ? "nothing"
                : out.stream().map(String::valueOf).collect(Collectors.joining(", "))));
    }

    private static class_1799 stack(String item, int count) {
        return new class_1799(class_1792.of(item), count);
    }
}
