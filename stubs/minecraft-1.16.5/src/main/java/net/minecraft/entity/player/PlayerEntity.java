// Stand-in for Minecraft 1.16.5's PlayerEntity.
package net.minecraft.entity.player;

import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {
    private final boolean creative;
    public int field_71067_cb;
    public int field_71090_bL;

    public PlayerEntity(World world, boolean creative) {
        super(world);
        this.creative = creative;
    }

    /**
     * Fixed here; Minecraft's follows the game mode.
     */
    public boolean func_184812_l_() { return creative; }
}
