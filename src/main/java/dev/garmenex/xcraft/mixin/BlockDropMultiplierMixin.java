/*
 * Multiplies the item stacks returned by the static method_9609, but only when the state counts as
 * ore and the ORES multiplier is above 1. The RETURN injection reads the finished list and leaves
 * it alone if any stack is the block's own item. Otherwise it replaces the result with a new list
 * filled by passing every stack to MultiplierUtil.multiply. A state counts as ore if it has either
 * "ores" tag or its registry id path ends in "_ore".
 */
package dev.garmenex.xcraft.mixin;

import dev.garmenex.xcraft.MultiplierUtil;
import dev.garmenex.xcraft.config.Multiplier;
import dev.garmenex.xcraft.config.XcraftConfig;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_2248.class)
public abstract class BlockDropMultiplierMixin {
	/**
	 * Both tag keys are built once at class load and reused by every ore check.
	 */
	@Unique
	private static final class_6862<class_2248> XCRAFT_C_ORES =
		class_6862.method_40092(class_7924.field_41254, xcraft$id("c", "ores"));
	@Unique
	private static final class_6862<class_2248> XCRAFT_FORGE_ORES =
		class_6862.method_40092(class_7924.field_41254, xcraft$id("forge", "ores"));

	/**
	 * cancellable = true is what allows cir.setReturnValue below to replace the result.
	 */
	@Inject(method = "method_9609(Lnet/minecraft/class_2680;Lnet/minecraft/class_3218;Lnet/minecraft/class_2338;Lnet/minecraft/class_2586;Lnet/minecraft/class_1297;Lnet/minecraft/class_1799;)Ljava/util/List;", at = @At("RETURN"), cancellable = true)
	private static void xcraft$multiplyOreDrops(class_2680 state, class_3218 world, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool, CallbackInfoReturnable<List<class_1799>> cir) {
		int multiplier = XcraftConfig.get(Multiplier.ORES);
		// The multiplier is tested first, so a value of 0 or 1 returns before any ore lookup.
		if (multiplier <= 1 || !xcraft$isOre(state)) {
			return;
		}

		List<class_1799> drops = cir.getReturnValue();
		class_1792 blockItem = state.method_26204().method_8389();
		// The block dropped itself (e.g. silk touch), so leave the drops alone
		for (class_1799 drop : drops) {
			if (drop.method_31574(blockItem)) {
				return;
			}
		}

		// The capacity is only a size hint: three stacks with multiplier 4 reserve 12 slots.
		List<class_1799> multiplied = new ArrayList<>(drops.size() * multiplier);
		for (class_1799 drop : drops) {
			MultiplierUtil.multiply(drop, multiplier, multiplied::add);
		}
		cir.setReturnValue(multiplied);
	}

	@Unique
	private static boolean xcraft$isOre(class_2680 state) {
		// The tags are checked first, and a path such as "deepslate_iron_ore" still passes through
		// the suffix test when the block has neither tag.
		return state.method_26164(XCRAFT_C_ORES)
			|| state.method_26164(XCRAFT_FORGE_ORES)
			|| class_7923.field_41175.method_10221(state.method_26204()).method_12832().endsWith("_ore");
	}

	@Unique
	private static class_2960 xcraft$id(String namespace, String path) {
		return class_2960.method_60655(namespace, path);
	}
}
