// Stand-in for Forge 1.6.4's EventBus.
package net.minecraftforge.event;

import standin.Bus;

public class EventBus {
    private final Bus bus = new Bus(ForgeSubscribe.class);

    public void register(Object target) {
        bus.register(target);
    }

    // Takes Object: the "old" Forge lacks an event class its callers name.
    public void post(Object event) {
        bus.post(event, e -> false);
    }
}
