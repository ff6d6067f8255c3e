// Stand-in for Minecraft 1.21's Item: one instance per name; tools stack to 1, the rest to 64.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1792 {
    private static final Map<String, class_1792> ITEMS = new HashMap<>();
    final String name;
    final int max;

    private class_1792(String name) {
        this.name = name;
        max = name.endsWith("_sword") || name.endsWith("_pickaxe") ? 1 : 64;
    }

    public static class_1792 of(String name) {
        return ITEMS.computeIfAbsent(name, class_1792::new);
    }
}
