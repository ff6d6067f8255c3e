// Stand-in for Minecraft 1.12.2's World, all loaded; only furnaces have tile entities.
package net.minecraft.world;

import java.util.*;
import net.minecraft.block.Block;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public class World {
    public boolean field_72995_K;
    public final List<TileEntityFurnace> field_147482_g = new ArrayList<>();
    public final List<String> joined = new ArrayList<>();

    public boolean func_175667_e(BlockPos pos) { return true; }

    public TileEntityFurnace func_175625_s(BlockPos pos) {
        return field_147482_g.stream().filter(t -> t.func_174877_v().equals(pos)).findFirst().orElse(null);
    }

    /**
     * Keeps no block, only furnace tile entities, unlike Minecraft, where the block is stored and
     * can be read back.
     */
    public boolean func_175656_a(BlockPos pos, Block state) {
        field_147482_g.removeIf(t -> t.func_174877_v().equals(pos));
        if (state == Blocks.field_150460_al) field_147482_g.add(new TileEntityFurnace(pos));
        return true;
    }

    public boolean func_72838_d(Object entity) {
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity), e -> false);
        if (entity instanceof EntityItem item) joined.add(item.func_92059_d().toString());
        return true;
    }

    public BlockPos func_175694_M() { return new BlockPos(0, 64, 0); }
}
