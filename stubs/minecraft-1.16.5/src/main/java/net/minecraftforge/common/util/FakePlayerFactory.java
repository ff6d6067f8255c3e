// Stand-in for Forge 1.16.5's FakePlayerFactory.
package net.minecraftforge.common.util;

import net.minecraft.world.server.ServerWorld;

public class FakePlayerFactory {
    public static FakePlayer getMinecraft(ServerWorld world) { return new FakePlayer(world); }
}
