// Stand-in for Forge 1.12.2's DimensionManager.
package net.minecraftforge.common;

import net.minecraft.world.WorldServer;

public class DimensionManager {
    private static final WorldServer WORLD = new WorldServer();
    /**
     * Every id gives the same world; Forge gives null for an unloaded dimension.
     */
    public static WorldServer getWorld(int id) { return WORLD; }
}
