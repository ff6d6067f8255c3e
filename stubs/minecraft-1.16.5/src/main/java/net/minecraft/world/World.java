// Stand-in for Minecraft 1.16.5's World.
package net.minecraft.world;

import java.util.*;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public abstract class World {
    public boolean field_72995_K;
    public final List<TileEntity> field_147482_g = new ArrayList<>();
    public final List<Entity> entities = new ArrayList<>();

    public boolean func_175667_e(BlockPos pos) { return true; }

    public TileEntity func_175625_s(BlockPos pos) { return null; } // no mined block has one

    public BlockPos func_241135_u_() { return new BlockPos(0, 64, 0); }

    /**
     * Adds the entity whatever listeners do; Forge skips it when EntityJoinWorldEvent is canceled.
     */
    public void func_217376_c(Entity entity) {
        MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity));
        entities.add(entity);
    }
}
