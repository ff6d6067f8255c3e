/*
 * Builds the /xcraft command tree and hands every executed path to the Brigadier-free Commands.run
 * as a string array, replying through the command source. The root literal gets the reload and
 * test literals, then one literal per multiplier name, each with an optional bounded integer
 * argument. Each executes callback rebuilds the same args shape that Commands.run expects.
 */
package dev.garmenex.xcraft.forge.ml;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import dev.garmenex.xcraft.forge.Config;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.util.text.StringTextComponent;

/**
 * Brigadier commands for Forge 1.16.5, registered from
 * {@link net.minecraftforge.event.RegisterCommandsEvent}; all logic is delegated to
 * {@link dev.garmenex.xcraft.forge.Commands#run}.
 */
public final class BrigadierCommand {
    private BrigadierCommand() {
    }

    public static void register(CommandDispatcher<CommandSource> dispatcher) {
        LiteralArgumentBuilder<CommandSource> root = Commands.func_197057_a("xcraft");
        // The requires check with level 2 sits on the root node, so it gates every child added
        // below, including the per-multiplier literals.
        root.requires(source -> source.func_197034_c(2))
                .executes(ctx -> run(ctx.getSource(), new String[0]))
                .then(Commands.func_197057_a("reload")
                        .executes(ctx -> run(ctx.getSource(), new String[]{"reload"})))
                // Only does anything when the xcraft.debug property is set and a self-test
                // is installed; otherwise Commands.run answers with the usage line.
                .then(Commands.func_197057_a("test")
                        .executes(ctx -> run(ctx.getSource(), new String[]{"test"})));
        // One literal per first-column name of Config.MULTIPLIERS; the IntegerArgumentType bounds
        // reject values outside MIN..MAX before Commands.run sees them.
        for (String[] multiplier : Config.MULTIPLIERS) {
            String name = multiplier[0];
            root.then(Commands.func_197057_a(name)
                    .executes(ctx -> run(ctx.getSource(), new String[]{name}))
                    .then(Commands.func_197056_a("value", IntegerArgumentType.integer(Config.MIN, Config.MAX))
                            .executes(ctx -> run(ctx.getSource(), new String[]{
                                    name,
                                    String.valueOf(IntegerArgumentType.getInteger(ctx, "value")),
                            }))));
        }
        dispatcher.register(root);
    }

    /**
     * Always reports SINGLE_SUCCESS to Brigadier, even when Commands.run only replied with the
     * usage or range error.
     */
    private static int run(CommandSource source, String[] args) {
        dev.garmenex.xcraft.forge.Commands.run(args, message -> source.func_197030_a(new StringTextComponent(message), true));
        return Command.SINGLE_SUCCESS;
    }
}
