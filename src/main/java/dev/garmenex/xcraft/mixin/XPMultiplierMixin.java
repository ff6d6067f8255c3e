/*
 * Scales the int passed as the second argument to method_35051 inside method_5694 by the XP
 * multiplier; a multiplier of 1 leaves it unchanged.
 */
package dev.garmenex.xcraft.mixin;

import dev.garmenex.xcraft.config.Multiplier;
import dev.garmenex.xcraft.config.XcraftConfig;

import net.minecraft.class_1303;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(class_1303.class)
public abstract class XPMultiplierMixin {
	@ModifyArg(method = "method_5694", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1303;method_35051(Lnet/minecraft/class_3222;I)I"), index = 1)
	private int xcraft$multiplyXp(int value) {
		// Multiply in long space and clamp to avoid int overflow
		return (int) Math.min(Integer.MAX_VALUE, value * (long) XcraftConfig.get(Multiplier.XP));
	}
}
