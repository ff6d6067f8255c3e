/*
 * Rebuilds event.drops only for harvests with a harvester, without silk touch, of blocks that
 * OreHarvest.isOre accepts. A stack that OreHarvest.multiplies accepts is replaced by one copy per
 * part from Xcraft.split. Other stacks stay unchanged and keep their order.
 */
package dev.garmenex.xcraft.forge.ancient;

import dev.garmenex.xcraft.forge.Config;
import dev.garmenex.xcraft.forge.Xcraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.event.EventPriority;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.world.BlockEvent;

import unnamed.ye;

/** Multiplies ore drops through BlockEvent.HarvestDropsEvent, which carries every drop at once. */
public class HarvestEvents {

	@ForgeSubscribe(priority = EventPriority.LOW)
	public void onHarvestDrops(BlockEvent.HarvestDropsEvent event) {
		int multiplier = Config.ores();
		if (multiplier <= 1 || event.harvester == null || event.isSilkTouching || !OreHarvest.isOre(event.block)) return;

		List<ye> out = new ArrayList<ye>();
		for (ye stack : event.drops) {
			if (!OreHarvest.multiplies(event.block, stack)) {
				out.add(stack);
				continue;
			}
			Xcraft.debug("ore x" + multiplier + ": " + stack.b);
			// Unlike Events, every part, the first one included, becomes a fresh copy; the
			// original stack is dropped.
			for (int part : Xcraft.split(stack.b, multiplier, stack.e())) {
				ye copy = stack.m();
				copy.b = part;
				out.add(copy);
			}
		}

		// Clearing and refilling keeps the same list object that the event holds.
		event.drops.clear();
		event.drops.addAll(out);
	}

}
