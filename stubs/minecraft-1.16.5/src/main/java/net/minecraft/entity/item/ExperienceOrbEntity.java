// Stand-in for Minecraft 1.16.5's ExperienceOrbEntity.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerXpEvent;

public class ExperienceOrbEntity extends Entity {
    public int field_70530_e;
    public int field_70532_c;

    public ExperienceOrbEntity(World world, double x, double y, double z, int value) {
        super(world);
        field_70530_e = value;
    }

    /**
     * Adds the value even when PickupXp is canceled; Forge skips the pickup then.
     */
    public void func_70100_b_(PlayerEntity player) {
        MinecraftForge.EVENT_BUS.post(new PlayerXpEvent.PickupXp(this));
        player.field_71067_cb += field_70530_e;
    }
}
