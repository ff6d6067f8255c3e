// Stand-in for Minecraft 1.21's BlockState; ores are in the c:ores tag, nothing is in any other.
package net.minecraft;

public class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 method_26204() {
        return block;
    }

    public boolean method_26164(class_6862<class_2248> tag) {
        return block.ore && tag.id().equals(class_2960.method_60655("c", "ores"));
    }
}
