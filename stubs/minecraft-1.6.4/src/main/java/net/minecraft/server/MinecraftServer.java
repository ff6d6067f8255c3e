// Stand-in for Minecraft 1.6.4's server, with FML's mod loading and the stand-in console's lines.
package net.minecraft.server;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.registry.TickRegistry;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.*;
import java.util.jar.*;
import java.util.stream.Collectors;
import standin.Console;
import unnamed.*;

public class MinecraftServer implements Console.Host {
    private static MinecraftServer instance;
    public final abw[] b = {new abw()};
    public final Map<String, ab> commands = new HashMap<>();
    private final List<Object> mods = new ArrayList<>();
    // Loaded before the mods, so a coremod's patch is in place when they start.
    private final Map<String, aqz> blocks = Map.of("coal_ore", aqz.N, "iron_ore", aqz.M, "stone", aqz.stone);
    private final uf player = new jv(this, b[0], "Player", new jw(b[0]));

    // Constructs the @Mod classes of the given jars and starts them.
    public MinecraftServer(List<Path> jars) throws Exception {
        instance = this;
        for (Path jar : jars) {
            try (JarFile file = new JarFile(jar.toFile())) {
                for (JarEntry entry : Collections.list(file.entries())) {
                    Class<?> type = new String(file.getInputStream(entry).readAllBytes(), "ISO-8859-1")
                            .contains("Lcpw/mods/fml/common/Mod;") ? Class.forName(entry.getName().replace(".class", "")
                            .replace('/', '.'), false, getClass().getClassLoader()) : Object.class;
                    // Finds @Mod classes by a text search of each entry's bytes, where FML scans
                    // class annotations.
                    if (type.isAnnotationPresent(Mod.class)) mods.add(type.getConstructor().newInstance());
                }
            }
        }
        // Fires only pre-init and server-starting; FML also sends init and post-init between them.
        fire(new FMLPreInitializationEvent(new File("config")));
        fire(new FMLServerStartingEvent());
    }

    public static MinecraftServer F() {
        return instance;
    }

    private void fire(Object event) throws Exception {
        for (Object mod : mods) {
            for (Method m : mod.getClass().getMethods()) {
                if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(mod, event);
            }
        }
    }

    @Override
    public void tick() {
        abw world = b[0];
        EnumSet<TickType> type = EnumSet.of(TickType.WORLD);
        List<ITickHandler> handlers = TickRegistry.SERVER.stream().filter(h -> h.ticks().containsAll(type)).toList();
        handlers.forEach(h -> h.tickStart(type, world));
        world.g.forEach(asp::tick);
        handlers.forEach(h -> h.tickEnd(type, world));
    }

    @Override
    public void line(String line) {
        // A trailing "-" stands for a missing word.
        String[] args = (line + " -").split(" +");
        abw world = b[0];
        world.spawned.clear();
        String out = switch (args[0]) {
            case "mine" -> {
                player.silk = args[2].equals("silk");
                Objects.requireNonNull(blocks.get(args[1]), "Unknown block").a(world, player, 0, 64, 0, 0);
                yield spawned(world);
            }
            case "kill" -> {
                Living mob = switch (args[1]) {
                    case "cow" -> new rr(world);
                    case "zombie" -> new Living(world, new ye(yc.sword, 1), new ye(yc.flesh, 1));
                    case "player" -> new uf(world);
                    default -> throw new IllegalArgumentException("Unknown mob");
                };
                world.d(mob);
                mob.a(nb.i, 1000);
                yield spawned(world);
            }
            case "orb" -> {
                oa orb = new oa(world, 0.5, 64, 0.5, Integer.parseInt(args[1]));
                world.d(orb);
                // "orb <xp> rejoin": the orb joins the world again.
                if (args[2].equals("rejoin")) world.d(orb);
                int before = player.bI;
                orb.b_(player);
                yield player.bI - before + " XP";
            }
            case "smelt" -> {
                int n = Integer.parseInt(args[1]);
                asg furnace = new asg();
                furnace.a(0, new ye(aqz.M, n));
                furnace.a(1, new ye(yc.o, n / 8 + 1));
                world.g.add(furnace);
                int ticks = 0;
                for (; furnace.a(0) != null; ticks++) tick();
                world.g.remove(furnace);
                yield furnace.a(2) + " in " + ticks + " ticks";
            }
            default -> {
                Objects.requireNonNull(commands.get(args[0]), "Unknown command")
                        .b(System.out::println, Arrays.copyOfRange(args, 1, args.length - 1));
                yield null;
            }
        };
        if (out != null) System.out.println(line + ": " + out);
    }

    private static String spawned(abw world) {
        return world.spawned.isEmpty() ? "nothing"
                : world.spawned.stream().map(item -> "" + item.d()).collect(Collectors.joining(", "));
    }
}
