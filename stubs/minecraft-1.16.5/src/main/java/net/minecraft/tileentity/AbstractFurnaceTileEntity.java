// Stand-in for Minecraft 1.16.5's AbstractFurnaceTileEntity: fuelled for all its input, 200 ticks an item.
package net.minecraft.tileentity;

import net.minecraft.util.IIntArray;
import net.minecraft.util.math.BlockPos;

public class AbstractFurnaceTileEntity extends TileEntity {
    // 0 burn time, 2 cook time, 3 total cook time
    private final int[] data = {0, 0, 0, 200};
    private final IIntArray field_214013_b = new IIntArray() {
        public int func_221476_a(int index) { return data[index]; }

        public void func_221477_a(int index, int value) { data[index] = value; }
    };
    public int input;

    public AbstractFurnaceTileEntity(BlockPos pos, int input) {
        super(pos);
        this.input = input;
        data[0] = input * 200;
    }

    public void tick() {
        data[0]--;
        if (++data[2] >= data[3]) {
            data[2] = 0;
            input--;
        }
    }
}
