// Stand-in for FML 1.12.2's FMLServerStartingEvent.
package net.minecraftforge.fml.common.event;

import java.util.Map;
import net.minecraft.command.CommandBase;

public record FMLServerStartingEvent(Map<String, CommandBase> commands) {
    public void registerServerCommand(CommandBase command) { commands.put(command.func_71517_b(), command); }
}
