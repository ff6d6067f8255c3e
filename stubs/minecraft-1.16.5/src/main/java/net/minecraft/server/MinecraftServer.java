// Stand-in for Minecraft 1.16.5's server with Forge: loads the mods, runs the world and the console.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.net.*;
import java.nio.file.Path;
import java.util.List;
import java.util.jar.*;
import java.util.stream.Collectors;
import net.minecraft.block.*;
import net.minecraft.command.*;
import net.minecraft.entity.*;
import net.minecraft.entity.item.*;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.*;
import net.minecraft.tileentity.AbstractFurnaceTileEntity;
import net.minecraft.util.*;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent.*;
import net.minecraftforge.event.world.BlockEvent.BreakEvent;
import net.minecraftforge.eventbus.api.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import standin.*;

public class MinecraftServer implements Console.Host {
    private final ServerWorld world = new ServerWorld();
    private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();

    public static void main(String[] args) throws Exception {
        // The server is set before any mod is built, so mod constructors already see one; in
        // Forge, getCurrentServer still gives null at that stage.
        MinecraftServer server = ServerLifecycleHooks.server = new MinecraftServer();
        for (Path path : GameLoader.mods()) {
            var loader = new URLClassLoader(new URL[] {path.toUri().toURL()}, server.getClass().getClassLoader());
            try (var jar = new JarFile(path.toFile())) {
                var toml = jar.getJarEntry("META-INF/mods.toml");
                String ids = toml == null ? "" : new String(jar.getInputStream(toml).readAllBytes()).replace(" ", "");
                for (String name : jar.stream().map(JarEntry::getName).filter(n -> n.endsWith(".class")).toList()) {
                    Class<?> c = Class.forName(name.replace('/', '.').replace(".class", ""), false, loader);
                    // Matches a substring of the mods.toml with its spaces removed, so a @Mod
                    // value that is a prefix of a listed modId also loads; Forge requires the
                    // exact id.
                    if (c.isAnnotationPresent(Mod.class) && ids.contains("modId=\"" + c.getAnnotation(Mod.class).value())) {
                        c.getConstructor().newInstance();
                    }
                }
            }
        }
        MinecraftForge.EVENT_BUS.register(server);
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.dispatcher));
        Console.run(server);
    }

    /**
     * Only one world here; Minecraft lists every loaded dimension.
     */
    public Iterable<ServerWorld> func_212370_w() { return List.of(world); }

    // Spawn protection: no break at the spawn.
    @SubscribeEvent(priority = EventPriority.HIGH)
    public void protect(BreakEvent event) { event.setCanceled(event.getPos().equals(world.func_241135_u_())); }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new WorldTickEvent(Phase.START, world));
        world.field_147482_g.forEach(furnace -> ((AbstractFurnaceTileEntity) furnace).tick());
        MinecraftForge.EVENT_BUS.post(new WorldTickEvent(Phase.END, world));
    }

    // mine <block> [silk|creative|protected], kill cow|zombie|player, orb <xp>, smelt <n>, or a command
    public void line(String line) throws Exception {
        String[] words = (line + " - -").split(" +");
        PlayerEntity player = new PlayerEntity(world, words[2].equals("creative"));
        ItemStack pickaxe = new ItemStack(Items.field_151035_b);
        pickaxe.silkTouch = words[2].equals("silk");
        player.func_184611_a(Hand.MAIN_HAND, pickaxe);
        world.entities.clear();
        switch (words[0]) {
            case "mine" -> {
                Block block = words[1].equals("coal_ore") ? Blocks.field_150365_q
                        : new Block(words[1], words[1].equals("stone") ? new Item("cobblestone") : null);
                BlockPos pos = world.func_241135_u_().func_177981_b(words[2].equals("protected") ? 0 : 1);
                BlockState state = block.func_176223_P();
                if (!MinecraftForge.EVENT_BUS.post(new BreakEvent(world, pos, state, player)) && !player.func_184812_l_()) {
                    block.func_180657_a(world, player, pos, state, world.func_175625_s(pos), pickaxe);
                }
            }
            case "kill" -> {
                LivingEntity mob = player;
                if (words[1].equals("cow")) {
                    mob = EntityType.field_200796_j.func_200721_a(world);
                } else if (words[1].equals("zombie")) {
                    mob = new LivingEntity(world, new ItemStack(new Item("rotten_flesh")));
                    mob.func_184611_a(Hand.MAIN_HAND, new ItemStack(new Item("iron_sword")));
                }
                mob.func_70097_a(DamageSource.field_76380_i, 1000);
            }
            case "orb" -> {
                new ExperienceOrbEntity(world, 0, 0, 0, Integer.parseInt(words[1])).func_70100_b_(player);
                System.out.println(line + ": " + player.field_71067_cb + " XP");
                return;
            }
            case "smelt" -> {
                var furnace = new AbstractFurnaceTileEntity(new BlockPos(0, 65, 2), Integer.parseInt(words[1]));
                world.field_147482_g.add(furnace);
                int ticks = 0;
                for (; furnace.input > 0; ticks++) {
                    tick();
                }
                world.field_147482_g.remove(furnace);
                System.out.println(line + ": " + words[1] + " iron_ingot in " + ticks + " ticks");
                return;
            }
            default -> {
                dispatcher.execute(line, new CommandSource());
                return;
            }
        }
        String drops = world.entities.stream().map(e -> ((ItemEntity) e).func_92059_d())
                .map(s -> s.func_190916_E() + " " + s.func_77973_b().name()).collect(Collectors.joining(", "));
        System.out.println(line + ": " + (drops.isEmpty() ? "nothing" : drops));
    }
}
