// Stand-in for Minecraft 1.12.2's EntityXPOrb.
package net.minecraft.entity.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerPickupXpEvent;

public class EntityXPOrb {
    public int field_70530_e, field_70532_c;
    public EntityXPOrb(World world, double x, double y, double z, int value) { field_70530_e = value; }

    public void func_70100_b_(EntityPlayer player) {
        MinecraftForge.EVENT_BUS.post(new PlayerPickupXpEvent(this), e -> false);
        // Adds the whole value at once, with no pickup delay as Minecraft has.
        player.field_71067_cb += field_70530_e;
    }
}
