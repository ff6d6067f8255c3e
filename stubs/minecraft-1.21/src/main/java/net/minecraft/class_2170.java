// Stand-in for Minecraft 1.21's CommandManager (with Forge's RegisterCommandsEvent posted once it is built).
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import net.minecraftforge.event.RegisterCommandsEvent;

public class class_2170 {
    private final CommandDispatcher<class_2168> field_9832;

    /**
     * No built-in commands are registered here, so only RegisterCommandsEvent listeners add any;
     * Minecraft's manager registers its full set.
     */
    class_2170() {
        field_9832 = new CommandDispatcher<>();
        RegisterCommandsEvent.BUS.post(new RegisterCommandsEvent(field_9832));
    }

    CommandDispatcher<class_2168> dispatcher() {
        return field_9832;
    }

    public static LiteralArgumentBuilder<class_2168> method_9247(String name) {
        return LiteralArgumentBuilder.literal(name);
    }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }
}
