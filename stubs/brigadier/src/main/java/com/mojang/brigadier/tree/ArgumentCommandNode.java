// Replacement for Brigadier's ArgumentCommandNode.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.arguments.ArgumentType;

public class ArgumentCommandNode<S, T> extends CommandNode<S> {
    final ArgumentType<T> type;

    public ArgumentCommandNode(String name, ArgumentType<T> type) {
        super(name);
        this.type = type;
    }
}
