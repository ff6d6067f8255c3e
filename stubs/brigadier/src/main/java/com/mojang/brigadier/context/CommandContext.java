// Replacement for Brigadier's CommandContext.
package com.mojang.brigadier.context;

import java.util.Map;

public record CommandContext<S>(S source, Map<String, Object> arguments) {
    public S getSource() {
        return source;
    }

    public <V> V getArgument(String name, Class<V> clazz) {
        // A missing name gives null here, unlike Brigadier, which throws.
        return clazz.cast(arguments.get(name));
    }
}
