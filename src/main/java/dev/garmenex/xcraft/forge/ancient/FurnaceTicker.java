/*
 * A server tick handler runs at the end of each WORLD tick. When Config.furnace() is above 1, it
 * walks world.g and gives every asg whose r() is false a new c from Xcraft.boostCookTime(a, c,
 * 200).
 */
package dev.garmenex.xcraft.forge.ancient;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;

import dev.garmenex.xcraft.forge.Config;
import dev.garmenex.xcraft.forge.ServerThread;
import dev.garmenex.xcraft.forge.Xcraft;

import java.util.EnumSet;
import java.util.List;

import unnamed.abw;
import unnamed.asg;

public class FurnaceTicker implements ITickHandler {

	@Override
	public void tickStart(EnumSet<TickType> type, Object... data) {
	}

	@Override
	public void tickEnd(EnumSet<TickType> type, Object... data) {
		// ServerThread.tick runs in debug builds on every tick, even when furnaces are not
		// boosted.
		if (Xcraft.DEBUG) ServerThread.tick();

		if (Config.furnace() <= 1 || data.length == 0 || !(data[0] instanceof abw)) return;
		abw world = (abw) data[0];
		if (world.I) return;

		List<?> tiles = world.g;
		for (int i = 0; i < tiles.size(); i++) {
			Object tile = tiles.get(i);
			if (tile instanceof asg && !((asg) tile).r()) boost((asg) tile);
		}
	}

	static void boost(asg furnace) {
		furnace.c = Xcraft.boostCookTime(furnace.a, furnace.c, 200);
	}

	@Override
	public EnumSet<TickType> ticks() {
		return EnumSet.of(TickType.WORLD);
	}

	@Override
	public String getLabel() {
		return "xCraft furnaces";
	}

}
