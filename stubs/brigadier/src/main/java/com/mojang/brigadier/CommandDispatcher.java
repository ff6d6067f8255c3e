// Replacement for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import java.util.HashMap;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new LiteralCommandNode<>("");

    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = (LiteralCommandNode<S>) command.build();
        root.addChild(node);
        return node;
    }

    /**
     * Walks one child per space-split word, with none of Brigadier's redirects or forks; no node
     * or command throws.
     */
    public int execute(String input, S source) throws CommandSyntaxException {
        CommandNode<S> node = root;
        var arguments = new HashMap<String, Object>();
        for (String word : input.split(" ", -1)) {
            node = node == null ? null : node.next(word, source, arguments);
        }
        if (node == null || node.command == null) {
            throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        }
        return node.command.run(new CommandContext<>(source, arguments));
    }
}
