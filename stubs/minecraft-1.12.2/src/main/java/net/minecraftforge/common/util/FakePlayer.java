// Stand-in for Forge 1.12.2's FakePlayer.
package net.minecraftforge.common.util;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.WorldServer;

public class FakePlayer extends EntityPlayer {
    /**
     * Forge's also needs a GameProfile.
     */
    public FakePlayer(WorldServer world) { super(world); }
}
