// Stand-in for Minecraft 1.16.5's Entity.
package net.minecraft.entity;

import net.minecraft.world.World;

public class Entity {
    public final World field_70170_p;

    public Entity(World world) { field_70170_p = world; }

    /**
     * Ignores its arguments here; Minecraft's Entity stores this position and rotation.
     */
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) { }

    public void func_82149_j(Entity entity) { }
}
