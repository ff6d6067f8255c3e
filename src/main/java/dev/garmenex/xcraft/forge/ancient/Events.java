/*
 * Multiplies mob loot, ore drops and experience orbs from two Forge handlers at LOW priority.
 * onLivingDrops splits each eligible drop's stack.b with Xcraft.split and adds the extra parts as
 * new ss entities at the drop's position. onJoinWorld treats oa entities one way and ss entities
 * another. Each oa gets its amount rewritten through a reflected int field, found once and cached
 * in xpValue. An ss that appears within a block of an ore being harvested in OreHarvest is split
 * the same way as mob loot. The spawningExtra flag keeps copies added by multiplyOreDrop from
 * being multiplied again.
 */
package dev.garmenex.xcraft.forge.ancient;

import dev.garmenex.xcraft.forge.Config;
import dev.garmenex.xcraft.forge.TestCapture;
import dev.garmenex.xcraft.forge.Xcraft;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.event.EventPriority;
import net.minecraftforge.event.ForgeSubscribe;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

import unnamed.aqz;
import unnamed.by;
import unnamed.oa;
import unnamed.ss;
import unnamed.uf;
import unnamed.yc;
import unnamed.ye;

public class Events {

	/**
	 * Set as a boolean in each orb's getEntityData(), so an orb is multiplied at most once even if
	 * it joins a world again.
	 */
	private static final String MULTIPLIED = "xcraftMultiplied";

	private static Field xpValue;
	/**
	 * True only while multiplyOreDrop adds copies; its finally block always resets it.
	 */
	private static boolean spawningExtra;

	@ForgeSubscribe(priority = EventPriority.LOW)
	public void onLivingDrops(LivingDropsEvent event) {
		int multiplier = Config.mobs();
		// A multiplier of 1 or less changes nothing, and drops of uf entities are left as they
		// are.
		if (multiplier <= 1 || event.entityLiving instanceof uf) return;

		// Holds whatever n(slot) returns for slots 0 to 4, so drops that are these very objects
		// are not multiplied.
		List<ye> equipment = new ArrayList<ye>();
		for (int slot = 0; slot < 5; slot++) {
			equipment.add(event.entityLiving.n(slot));
		}

		// Copies are gathered here and added after the loop, because adding to event.drops inside
		// the for-each would change the list while it is being iterated.
		List<ss> extra = new ArrayList<ss>();
		for (ss drop : event.drops) {
			ye stack = stackOf(drop);
			if (stack == null || stack.b <= 0 || containsSame(equipment, stack)) continue;
			Xcraft.debug("mob loot x" + multiplier + ": " + stack.b + " -> " + stack.b * multiplier);
			// If split returns three parts, the original stack keeps parts[0] and two copies carry
			// parts[1] and parts[2].
			int[] parts = Xcraft.split(stack.b, multiplier, stack.e());
			stack.b = parts[0];
			for (int i = 1; i < parts.length; i++) {
				ye copy = stack.m();
				copy.b = parts[i];
				ss item = new ss(drop.q, drop.u, drop.v, drop.w, copy);
				item.b = 10;
				extra.add(item);
			}
		}
		event.drops.addAll(extra);
	}

	@ForgeSubscribe(priority = EventPriority.LOW)
	public void onJoinWorld(EntityJoinWorldEvent event) {
		if (event.world.I) return;

		if (event.entity instanceof oa) {
			multiplyOrb((oa) event.entity);
		} else if (event.entity instanceof ss && !spawningExtra) {
			ss item = (ss) event.entity;

			aqz ore = OreHarvest.harvestingOre(item.u, item.v, item.w);
			if (ore != null && OreHarvest.multiplies(ore, stackOf(item))) {
				multiplyOreDrop(item);
			}

			// While a capture is active, every ss that joins is recorded, whether or not it was
			// multiplied.
			if (TestCapture.active()) record(stackOf(item));
		}
	}

	private static void multiplyOreDrop(ss item) {
		ye stack = stackOf(item);
		int multiplier = Config.ores();
		Xcraft.debug("ore x" + multiplier + ": " + stack.b);
		int[] parts = Xcraft.split(stack.b, multiplier, stack.e());
		stack.b = parts[0];
		spawningExtra = true;
		try {
			for (int i = 1; i < parts.length; i++) {
				ye copy = stack.m();
				copy.b = parts[i];
				ss extra = new ss(item.q, item.u, item.v, item.w, copy);
				// Each copy takes the original's b value instead of a fixed one.
				extra.b = item.b;
				item.q.d(extra);
				if (TestCapture.active()) record(copy);
			}
		} finally {
			spawningExtra = false;
		}
	}

	private static void multiplyOrb(oa orb) {
		by data = orb.getEntityData();
		// The flag is written before the reflection runs, so an orb whose write fails is not tried
		// again.
		if (Config.xp() <= 1 || data.n(MULTIPLIED)) return;
		data.a(MULTIPLIED, true);
		try {
			// Any failure, including the IllegalStateException from xpValue, is logged and the orb
			// keeps its amount.
			xpValue(orb).setInt(orb, Xcraft.multiplyXp(orb.c()));
		} catch (Exception e) {
			Xcraft.error("Could not multiply an XP orb", e);
		}
	}

	/** The single int field oa keeps its xp amount in. Resolved once, by trial:
	 *  writing each candidate and watching what c() reports back. */
	private static Field xpValue(oa orb) throws IllegalAccessException {
		if (xpValue != null) return xpValue;
		// Candidates are non-static int fields that currently hold c()'s value. If c() is 7, such
		// a field is set to 12352; if c() then reports 12352, that field is the right one. The old
		// value is restored either way.
		int value = orb.c();
		for (Field field : oa.class.getDeclaredFields()) {
			if (field.getType() != int.class || Modifier.isStatic(field.getModifiers())) continue;
			field.setAccessible(true);
			if (field.getInt(orb) != value) continue;
			field.setInt(orb, value + 12345);
			boolean match = orb.c() == value + 12345;
			field.setInt(orb, value);
			if (match) return xpValue = field;
		}
		throw new IllegalStateException("no xpValue field in " + oa.class.getName());
	}

	private static void record(ye stack) {
		if (stack == null) return;
		yc item = stack.b();
		// Capture category: BEEF for yc.bk, LEATHER for yc.aH, OTHER for anything else.
		TestCapture.record(item == yc.bk ? TestCapture.BEEF : item == yc.aH ? TestCapture.LEATHER : TestCapture.OTHER, stack.b);
	}

	static ye stackOf(ss item) {
		return item.d();
	}

	// Matches by reference, not by content.
	private static boolean containsSame(List<ye> stacks, ye stack) {
		for (ye s : stacks) if (s == stack) return true;
		return false;
	}

}
