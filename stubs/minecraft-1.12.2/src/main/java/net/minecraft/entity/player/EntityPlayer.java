// Stand-in for Minecraft 1.12.2's EntityPlayer.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.*;
import net.minecraft.world.World;

public class EntityPlayer extends EntityLivingBase {
    public int field_71067_cb, field_71090_bL;
    /**
     * Minecraft's constructor also takes a GameProfile.
     */
    public EntityPlayer(World world) { super(world, new ItemStack(new Item("iron_pickaxe"), 1)); }
}
