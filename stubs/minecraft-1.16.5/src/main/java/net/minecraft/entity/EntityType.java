// Stand-in for Minecraft 1.16.5's EntityType.
package net.minecraft.entity;

import net.minecraft.entity.passive.CowEntity;
import net.minecraft.world.World;

public class EntityType {
    public static final EntityType field_200796_j = new EntityType();

    public CowEntity func_200721_a(World world) { return new CowEntity(world); }
}
