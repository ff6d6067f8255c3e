// Stand-in for Forge 1.16.5's RegisterCommandsEvent.
package net.minecraftforge.event;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.command.CommandSource;

public record RegisterCommandsEvent(CommandDispatcher<CommandSource> getDispatcher) {
}
