/*
 * Builds a Brigadier command tree under the literal xcraft that reads and edits the values held by
 * XcraftConfig. The root, gated by a requires predicate on the source, lists every Multiplier, a
 * reload child re-reads the store, and one literal child per Multiplier, named by its commandName,
 * shows that value or sets it from an integer argument. All output goes through line, text and
 * send, which wrap strings in literal text components and hand them to the command source.
 */
package dev.garmenex.xcraft.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import dev.garmenex.xcraft.config.Multiplier;
import dev.garmenex.xcraft.config.XcraftConfig;

import net.minecraft.class_124;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_5250;

/**
 * Registers the {@code /xcraft} command tree for reading and editing multipliers at runtime.
 *
 * <ul>
 *   <li>{@code /xcraft} - shows the current multipliers</li>
 *   <li>{@code /xcraft <multiplier>} - shows a single multiplier</li>
 *   <li>{@code /xcraft <multiplier> <value>} - sets a multiplier</li>
 *   <li>{@code /xcraft reload} - reloads the configuration from disk</li>
 * </ul>
 */
public final class XcraftCommand {
    private XcraftCommand() {
    }

    /**
     * Adds the {@code /xcraft} command tree.
     *
     * @param dispatcher the server command dispatcher
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        LiteralArgumentBuilder<class_2168> root = class_2170.method_9247("xcraft")
                .requires(source -> source.method_9259(2))
                .executes(ctx -> {
                    send(ctx.getSource(), text("xCraft multipliers").method_27692(class_124.field_1065), false);
                    for (Multiplier multiplier : Multiplier.values()) {
                        line(ctx.getSource(), multiplier);
                    }
                    // Returning 1 gives Brigadier a fixed result for the listing.
                    return 1;
                })
                .then(class_2170.method_9247("reload")
                        .executes(ctx -> {
                            XcraftConfig.reload();
                            // Passing true broadcasts reloads and changes to admins, while the
                            // read-only listings pass false.
                            send(ctx.getSource(),
                                    text("xCraft config reloaded: " + XcraftConfig.summary()).method_27692(class_124.field_1060),
                                    true);
                            return 1;
                        }));

        // One child per enum constant, so a new Multiplier gets its own subcommand with no change
        // here.
        for (Multiplier multiplier : Multiplier.values()) {
            root.then(multiplier(multiplier));
        }

        dispatcher.register(root);
    }

    private static LiteralArgumentBuilder<class_2168> multiplier(Multiplier multiplier) {
        return class_2170.method_9247(multiplier.commandName)
                .executes(ctx -> {
                    line(ctx.getSource(), multiplier);
                    // The command result is the clamped value, so a stored 2000 reports 1000.
                    return XcraftConfig.get(multiplier);
                })
                .then(class_2170.method_9244("value", IntegerArgumentType.integer(XcraftConfig.MIN, XcraftConfig.MAX))
                        .executes(ctx -> {
                            // The integer argument already rejects anything outside MIN..MAX
                            // (1..1000) before this runs.
                            int value = IntegerArgumentType.getInteger(ctx, "value");
                            // set stores the value and saves it to disk right away.
                            XcraftConfig.set(multiplier, value);
                            send(ctx.getSource(),
                                    text("Set " + multiplier.commandName + " multiplier to ")
                                            .method_10852(text("x" + value).method_27692(class_124.field_1075)),
                                    true);
                            return value;
                        }));
    }

    private static void line(class_2168 source, Multiplier multiplier) {
        int value = XcraftConfig.get(multiplier);
        // Values above 1 use one colour and the neutral 1 another, e.g. x3 versus x1.
        send(source, text(" " + multiplier.commandName + ": ").method_27692(class_124.field_1080)
                .method_10852(text("x" + value).method_27692(value > 1 ? class_124.field_1075 : class_124.field_1068)), false);
    }

    private static class_5250 text(String literal) {
        return class_2561.method_43470(literal);
    }

    private static void send(class_2168 source, class_2561 text, boolean broadcastToAdmins) {
        // The component is built before the call, and the supplier lambda returns that same
        // instance.
        source.method_9226(() -> text, broadcastToAdmins);
    }
}
