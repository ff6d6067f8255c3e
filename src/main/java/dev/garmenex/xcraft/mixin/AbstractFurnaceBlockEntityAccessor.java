/*
 * Exposes the furnace block entity's cooking progress (read and write), total cooking time and lit
 * time so FurnaceSpeedMultiplierMixin can adjust progress.
 */
package dev.garmenex.xcraft.mixin;

import net.minecraft.class_2609;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_2609.class)
public interface AbstractFurnaceBlockEntityAccessor {
    @Accessor("field_55576")
    int xcraft$getCookingProgress();

    @Accessor("field_55576")
    void xcraft$setCookingProgress(int cookingProgress);

    @Accessor("field_11988")
    int xcraft$getCookingTotalTime();

    @Accessor("field_55574")
    int xcraft$getLitTime();
}
