// Stand-in for modern Forge's RegisterCommandsEvent, posted on its own BUS each time the server builds its commands.
package net.minecraftforge.event;

import com.mojang.brigadier.CommandDispatcher;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.class_2168;

/**
 * Unlike Forge's event, this one gives only the dispatcher, with no command selection or build
 * context.
 */
public class RegisterCommandsEvent {
    public static final Bus BUS = new Bus();
    private final CommandDispatcher<class_2168> dispatcher;

    public RegisterCommandsEvent(CommandDispatcher<class_2168> dispatcher) {
        this.dispatcher = dispatcher;
    }

    public CommandDispatcher<class_2168> getDispatcher() {
        return dispatcher;
    }

    public static final class Bus {
        private final List<Consumer<RegisterCommandsEvent>> listeners = new ArrayList<>();

        public void addListener(Consumer<RegisterCommandsEvent> listener) {
            listeners.add(listener);
        }

        public void post(RegisterCommandsEvent event) {
            listeners.forEach(listener -> listener.accept(event));
        }
    }
}
