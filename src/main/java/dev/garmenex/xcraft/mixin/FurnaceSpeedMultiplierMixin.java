package dev.garmenex.xcraft.mixin;

import dev.garmenex.xcraft.config.Multiplier;
import dev.garmenex.xcraft.config.XcraftConfig;

import net.minecraft.class_2338;
import net.minecraft.class_2609;
import net.minecraft.class_2680;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hooks the furnace's server tick to speed up smelting.
 */
@Mixin(class_2609.class)
public abstract class FurnaceSpeedMultiplierMixin {
    /**
     * After the vanilla tick, adds {@code multiplier - 1} extra progress to compensate the one tick done.
     * Does nothing if the furnace isn't cooking/burning or the recipe completes this tick
     */
    @Inject(method = "method_31651", at = @At("TAIL"))
    private static void xcraft$speedUpSmelting(class_3218 level, class_2338 pos, class_2680 state,
                                               class_2609 furnace, CallbackInfo ci) {
        // The cast holds because AbstractFurnaceBlockEntityAccessor is mixed into the same target
        // class.
        xcraft$boost((AbstractFurnaceBlockEntityAccessor) furnace);
    }

    @Unique
    private static void xcraft$boost(AbstractFurnaceBlockEntityAccessor accessor) {
        // Read every tick, so command changes take effect immediately.
        int multiplier = XcraftConfig.get(Multiplier.FURNACE);
        if (multiplier <= 1) {
            return;
        } // Nothing to do anyway

        int progress = accessor.xcraft$getCookingProgress();
        int total = accessor.xcraft$getCookingTotalTime();
        // Skips a furnace that is idle, out of fuel, or one step from total, leaving the vanilla
        // tick to finish the recipe.
        if (progress <= 0 || progress >= total - 1 || accessor.xcraft$getLitTime() <= 0) {
            return; // not smelting this tick (idle / finished / out of fuel)
        }

        // Capped at total - 1 so the boost never reaches total itself. With ×4, 10/200 becomes 13,
        // and 197/200 becomes 199.
        accessor.xcraft$setCookingProgress(Math.min(progress + multiplier - 1, total - 1));
    }
}
