// Stand-in for Minecraft 1.21's LivingEntity: on death drops its loot, then the item it holds.
package net.minecraft;

import java.util.function.Consumer;

public class class_1309 extends class_1297 {
    private final class_1799 held;
    private final class_52 loot;

    class_1309(class_1799 held, class_1799... loot) {
        this.held = held;
        this.loot = new class_52(loot);
    }

    public void method_72396(class_3218 world, class_1282 source, boolean causedByPlayer, class_5321<class_52> key,
                             Consumer<class_1799> output) {
        loot.method_51880(new class_8567(), 0L, output);
    }

    /**
     * Always drops the held item; Minecraft drops a mob's spawned gear only by chance.
     */
    void die(class_3218 world, Consumer<class_1799> output) {
        method_72396(world, new class_1282(), true, new class_5321<>(), output);
        if (held != null) {
            output.accept(held);
        }
    }
}
