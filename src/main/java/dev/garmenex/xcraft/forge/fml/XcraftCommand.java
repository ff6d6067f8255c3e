/*
 * Registers the xcraft server command and passes its arguments to Commands.run, which does the
 * parsing and the work. Each message Commands sends back is delivered to the sender who issued the
 * command as plain chat text.
 */
package dev.garmenex.xcraft.forge.fml;

import dev.garmenex.xcraft.forge.Commands;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

/** Thin shim over {@link Commands}. */
public class XcraftCommand extends CommandBase {
    @Override
    public String func_71517_b() {
        return "xcraft";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        // Only usage text; Commands.run does the parsing.
        return Commands.USAGE;
    }

    @Override
    public int func_82362_a() {
        // op-only
        return 2;
    }

    @Override
    public void func_184881_a(MinecraftServer server, final ICommandSender sender, String[] args) throws CommandException {
        // The anonymous Reply captures the final sender, so every line Commands produces goes back
        // to whoever ran the command.
        Commands.run(args, new Commands.Reply() {
            @Override
            public void send(String message) {
                reply(sender, message);
            }
        });
    }

    private static void reply(ICommandSender sender, String message) {
        sender.func_145747_a(new TextComponentString(message));
    }
}
