// Stand-in for Minecraft 1.21's AbstractFurnaceBlockEntity: smelts its iron ore, 200 ticks an item, one coal lasting 1600.
package net.minecraft;

/**
 * Relights without using up fuel, unlike Minecraft, whose furnace consumes a fuel item.
 */
public class class_2609 {
    private int field_55576;
    private int field_11988 = 200;
    private int field_55574;
    int input;
    int output;

    class_2609(int input) {
        this.input = input;
    }

    public static void method_31651(class_3218 world, class_2338 pos, class_2680 state, class_2609 furnace) {
        if (furnace.field_55574 > 0) {
            furnace.field_55574--;
        }
        if (furnace.input == 0) {
            furnace.field_55576 = 0;
            return;
        }
        if (furnace.field_55574 == 0) {
            furnace.field_55574 = 1600;
        }
        if (++furnace.field_55576 == furnace.field_11988) {
            furnace.field_55576 = 0;
            furnace.input--;
            furnace.output++;
        }
    }
}
