// Stand-in for Minecraft 1.21's ExperienceOrbEntity: a player touching it gains its value (no gear to mend).
package net.minecraft;

public class class_1303 extends class_1297 {
    private final int value;

    class_1303(int value) {
        this.value = value;
    }

    public void method_5694(class_1657 player) {
        if (player instanceof class_3222 serverPlayer) {
            player.xp += method_35051(serverPlayer, value);
        }
    }

    private int method_35051(class_3222 player, int amount) {
        return amount;
    }
}
