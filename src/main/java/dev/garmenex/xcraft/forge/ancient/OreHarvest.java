package dev.garmenex.xcraft.forge.ancient;

import dev.garmenex.xcraft.forge.Config;

import unnamed.apr;
import unnamed.aqc;
import unnamed.aqz;
import unnamed.uf;
import unnamed.ye;

/**
 * Remembers the block a player is currently harvesting, so item drops spawning
 * around it can be recognised as ore drops.
 */
public final class OreHarvest {

	/** Whether this Forge has BlockEvent.HarvestDropsEvent. */
	public static final boolean HAS_HARVEST_EVENT = OreHarvest.class.getClassLoader()
			.getResource("net/minecraftforge/event/world/BlockEvent$HarvestDropsEvent.class") != null;

	/** Whether the xcraft.oreHook system property is set, i.e. block harvesting is hooked. */
	public static final boolean HOOKED = Boolean.getBoolean("xcraft.oreHook");

	/**
	 * One harvest is tracked at a time; begin overwrites any harvest not yet ended.
	 */
	private static aqz block;
	private static uf player;
	private static int x;
	private static int y;
	private static int z;

	private OreHarvest() {
	}

	public static void begin(aqz harvested, uf harvester, int blockX, int blockY, int blockZ) {
		block = harvested;
		player = harvester;
		x = blockX;
		y = blockY;
		z = blockZ;
	}

	public static void end() {
		block = null;
		// x, y and z are kept, but are only read while block and player are set.
		player = null;
	}

	/** The ore being harvested if an item spawns next to it, or null. */
	static aqz harvestingOre(double itemX, double itemY, double itemZ) {
		if (block == null || player == null) return null;
		// Ore multiplier of 1 or less means no drop counts as an ore drop.
		if (Config.ores() <= 1) return null;
		if (!isOre(block)) return null;
		// Only items within a block of the harvested block's centre count.
		boolean near = Math.abs(itemX - (x + 0.5)) < 1.0
				&& Math.abs(itemY - (y + 0.5)) < 1.0
				&& Math.abs(itemZ - (z + 0.5)) < 1.0;
		return near ? block : null;
	}

	/** Whether a drop of this ore is multiplied: any non-empty stack that is not the ore block itself. */
	static boolean multiplies(aqz ore, ye stack) {
		return stack != null && stack.b > 0 && stack.d != ore.cF;
	}

	/** Ore block classes, or an unlocalised name that marks an ore. */
	static boolean isOre(aqz block) {
		// name may be null, so it is checked before the string tests.
		String name = block.a();
		return block instanceof apr
				|| block instanceof aqc
				|| name != null && (name.startsWith("tile.ore")
						|| name.endsWith("Ore")
						|| name.equals("tile.netherquartz"));
	}

}
