// Replacement for Brigadier's CommandNode.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public abstract class CommandNode<S> {
    private final String name;
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    public Command<S> command;
    public Predicate<S> requirement = s -> true;

    CommandNode(String name) {
        this.name = name;
    }

    // Same-named children merge; a new command replaces the old.
    public void addChild(CommandNode<S> node) {
        CommandNode<S> old = children.putIfAbsent(node.name, node);
        if (old != null) {
            old.command = node.command != null ? node.command : old.command;
            node.children.values().forEach(old::addChild);
        }
    }

    // The visible literal named word, else the first visible argument (parsing word), else null.
    public CommandNode<S> next(String word, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        CommandNode<S> literal = children.get(word);
        if (literal instanceof LiteralCommandNode && literal.requirement.test(source)) {
            return literal;
        }
        // Only the first visible argument is tried, and its parse error propagates, unlike
        // Brigadier, which tries every argument and keeps the parses that succeed.
        for (CommandNode<S> child : children.values()) {
            if (child instanceof ArgumentCommandNode<S, ?> argument && child.requirement.test(source)) {
                arguments.put(child.name, argument.type.parse(word));
                return child;
            }
        }
        return null;
    }
}
