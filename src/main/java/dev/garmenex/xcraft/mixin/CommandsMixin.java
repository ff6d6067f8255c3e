/*
 * Appends the xcraft command tree to the dispatcher held by class_2170, so the commands exist on
 * every instance that is constructed.
 */
package dev.garmenex.xcraft.mixin;

import com.mojang.brigadier.CommandDispatcher;

import dev.garmenex.xcraft.Xcraft;

import net.minecraft.class_2168;
import net.minecraft.class_2170;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Registers the {@code /xcraft} commands into the server's command dispatcher.
 */
@Mixin(class_2170.class)
public abstract class CommandsMixin {
    @Shadow
    @Final
    private CommandDispatcher<class_2168> field_9832;

    /**
     * Injecting at TAIL runs after the constructor body, so field_9832 is already assigned and any
     * registration done in that body has finished.
     */
    @Inject(method = "<init>", at = @At("TAIL"))
    private void xcraft$registerCommands(CallbackInfo ci) {
        Xcraft.registerCommands(field_9832);
    }
}
