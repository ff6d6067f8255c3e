// Stand-in for Minecraft 1.21's Block: drops one fixed item, or itself when mined with silk touch.
package net.minecraft;

import java.util.List;

public class class_2248 {
    final String name;
    final String drop;
    final boolean ore;
    final class_2680 state = new class_2680(this);

    class_2248(String name, String drop, boolean ore) {
        this.name = name;
        this.drop = drop;
        this.ore = ore;
    }

    public class_1792 method_8389() {
        return class_1792.of(name);
    }

    public static List<class_1799> method_9609(class_2680 state, class_3218 world, class_2338 pos,
                                               class_2586 blockEntity, class_1297 entity, class_1799 tool) {
        class_2248 block = state.method_26204();
        return List.of(new class_1799(tool.silk ? block.method_8389() : class_1792.of(block.drop), 1));
    }
}
