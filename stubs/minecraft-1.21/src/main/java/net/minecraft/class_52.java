// Stand-in for Minecraft 1.21's LootTable: fixed stacks.
package net.minecraft;

import java.util.List;
import java.util.function.Consumer;

public class class_52 {
    private final List<class_1799> stacks;

    class_52(class_1799... stacks) {
        this.stacks = List.of(stacks);
    }

    /**
     * Ignores context and seed; Minecraft's rolls its pools randomly.
     */
    public void method_51880(class_8567 parameters, long seed, Consumer<class_1799> output) {
        stacks.forEach(stack -> output.accept(stack.method_7972()));
    }
}
