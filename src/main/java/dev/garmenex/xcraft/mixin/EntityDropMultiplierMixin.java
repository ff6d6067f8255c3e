/*
 * Replaces the Consumer passed as the third argument to method_51880 inside method_72396. Each
 * stack sent there then goes through MultiplierUtil.multiply with the MOBS multiplier before it
 * reaches the original consumer.
 */
package dev.garmenex.xcraft.mixin;

import dev.garmenex.xcraft.MultiplierUtil;
import dev.garmenex.xcraft.config.Multiplier;
import dev.garmenex.xcraft.config.XcraftConfig;

import java.util.function.Consumer;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(class_1309.class)
public abstract class EntityDropMultiplierMixin {
	@ModifyArg(
		method = "method_72396(Lnet/minecraft/class_3218;Lnet/minecraft/class_1282;ZLnet/minecraft/class_5321;Ljava/util/function/Consumer;)V",
		at = @At(
			value = "INVOKE",
			target = "Lnet/minecraft/class_52;method_51880(Lnet/minecraft/class_8567;JLjava/util/function/Consumer;)V"
		),
		index = 2
	)
	private Consumer<class_1799> xcraft$multiplyMobDrops(Consumer<class_1799> output) {
		// Player drops are never multiplied
		if ((Object) this instanceof class_1657) {
			return output;
		}

		int multiplier = XcraftConfig.get(Multiplier.MOBS);
		if (multiplier <= 1) {
			return output;
		}

		// The lambda captures the multiplier read once above, so every stack in this call uses the
		// same value.
		return stack -> MultiplierUtil.multiply(stack, multiplier, output);
	}
}
