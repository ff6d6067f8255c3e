// Stand-in for Forge 1.16.5's FakePlayer.
package net.minecraftforge.common.util;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

public class FakePlayer extends PlayerEntity {
    public FakePlayer(World world) { super(world, false); }
}
