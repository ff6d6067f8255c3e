// Stand-in for Minecraft 1.6.4's furnace tile (asg): input, fuel (1600 ticks), output; 200 ticks a smelt.
package unnamed;

public class asg extends asp {
    public int a, c;
    private final ye[] slots = new ye[3];

    public ye a(int slot) {
        return slots[slot];
    }

    public void a(int slot, ye stack) {
        slots[slot] = stack;
    }

    @Override
    public void tick() {
        if (a > 0) a--;
        if (a == 0 && slots[0] != null && slots[1] != null) {
            a = 1600;
            if (--slots[1].b == 0) slots[1] = null;
        }
        if (a == 0 || slots[0] == null) {
            c = 0;
        } else if (++c == 200) {
            c = 0;
            // Any input smelts into an iron ingot here; Minecraft looks up the input's smelting
            // recipe.
            slots[2] = new ye(yc.ingot, slots[2] == null ? 1 : slots[2].b + 1);
            if (--slots[0].b <= 0) slots[0] = null;
        }
    }
}
