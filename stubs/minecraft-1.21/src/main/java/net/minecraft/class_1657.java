// Stand-in for Minecraft 1.21's PlayerEntity: what it drops on death is its pickaxe.
package net.minecraft;

public class class_1657 extends class_1309 {
    int xp;

    class_1657() {
        super(null, new class_1799(class_1792.of("iron_pickaxe"), 1));
    }
}
