// Stand-in for Minecraft 1.21's ServerCommandSource: the console, printing its feedback.
package net.minecraft;

import java.util.function.Supplier;

public class class_2168 {
    private final int level;

    class_2168(int level) {
        this.level = level;
    }

    public boolean method_9259(int level) {
        return this.level >= level;
    }

    public void method_9226(Supplier<class_2561> text, boolean broadcastToOps) {
        System.out.println(text.get());
    }
}
