// Stand-in for Minecraft 1.12.2's server as Forge starts it, with the console.
package net.minecraft.server;

import java.net.*;
import java.util.*;
import java.util.jar.JarFile;
import net.minecraft.block.Block;
import net.minecraft.command.*;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.*;
import net.minecraft.item.*;
import net.minecraft.util.DamageSource;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.*;
import net.minecraftforge.fml.common.gameevent.TickEvent.*;
import standin.*;

public class MinecraftServer implements Console.Host {
    private static final Block FURNACE = Blocks.field_150460_al; // also registers the blocks
    private Map<String, CommandBase> commands = new HashMap<>();
    private WorldServer world = DimensionManager.getWorld(0);
    private EntityPlayer player = new EntityPlayer(world);

    public static void main(String[] args) throws Exception {
        var server = new MinecraftServer();
        for (var path : GameLoader.mods()) {
            var loader = new URLClassLoader(new URL[] {path.toUri().toURL()});
            List<String> names;
            try (var jar = new JarFile(path.toFile())) {
                names = jar.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class")).toList();
            }
            for (String name : names) {
                var c = loader.loadClass(name.replace(".class", "").replace('/', '.'));
                if (!c.isAnnotationPresent(Mod.class)) continue;
                var mod = c.getConstructor().newInstance();
                // Each mod gets pre-init and then server-starting before the next mod loads,
                // unlike Forge, which runs each phase across all mods before the next phase.
                for (Object event : List.of(new FMLPreInitializationEvent(), new FMLServerStartingEvent(server.commands))) {
                    for (var m : c.getMethods()) {
                        if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(mod, event);
                    }
                }
            }
        }
        Console.run(server);
    }

    /**
     * Only world tick events and furnace updates run per tick here, unlike a Forge server, which
     * also posts server tick events and ticks entities.
     */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new WorldTickEvent(Phase.START, world), e -> false);
        world.field_147482_g.forEach(furnace -> furnace.update());
        MinecraftForge.EVENT_BUS.post(new WorldTickEvent(Phase.END, world), e -> false);
    }

    public void line(String line) throws Exception {
        var words = line.split(" +");
        var command = commands.get(words[0]);
        if (command != null) { // as the console (op level 4)
            command.func_184881_a(this, reply -> System.out.println(reply.text()), Arrays.copyOfRange(words, 1, words.length));
            return;
        }
        world.joined.clear();
        var spawn = world.func_175694_M();
        int xp = player.field_71067_cb;
        String out = switch (words[0]) {
            case "mine" -> {
                var block = Objects.requireNonNull(Block.field_149771_c.get(words[1]), "Unknown block");
                var pickaxe = new ItemStack(new Item("iron_pickaxe"), 1);
                pickaxe.silkTouch = line.endsWith(" silk");
                block.func_180657_a(world, player, spawn, block, null, pickaxe);
                yield null;
            }
            case "kill" -> {
                (switch (words[1]) {
                    case "cow" -> new EntityCow(world);
                    case "zombie" -> new EntityLivingBase(world, new ItemStack(new Item("iron_sword"), 1), new ItemStack(new Item("rotten_flesh"), 1));
                    case "player" -> new EntityPlayer(world);
                    default -> throw new CommandException("Unknown mob");
                }).func_70097_a(DamageSource.field_76380_i, 1000);
                yield null;
            }
            case "orb" -> {
                new EntityXPOrb(world, 0, 0, 0, Integer.parseInt(words[1])).func_70100_b_(player);
                yield player.field_71067_cb - xp + " XP";
            }
            case "smelt" -> {
                int n = Integer.parseInt(words[1]), ticks = 0;
                world.func_175656_a(spawn, FURNACE);
                var furnace = world.func_175625_s(spawn);
                furnace.func_70299_a(0, new ItemStack(Blocks.field_150366_p, n));
                furnace.func_70299_a(1, new ItemStack(Items.field_151044_h, 1));
                for (; furnace.func_70301_a(2).func_190916_E() < n; ticks++) tick();
                yield furnace.func_70301_a(2) + " in " + ticks + " ticks";
            }
            default -> throw new CommandException("Unknown command");
        };
        System.out.println(line + ": " + (out != null ? out : world.joined.isEmpty() ? "nothing" : String.join(", ", world.joined)));
    }
}
