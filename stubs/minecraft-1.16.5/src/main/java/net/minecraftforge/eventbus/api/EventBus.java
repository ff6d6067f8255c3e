// Stand-in for Forge's EventBus.
package net.minecraftforge.eventbus.api;

import standin.Bus;

public class EventBus extends Bus {
    public EventBus() { super(SubscribeEvent.class); }

    public boolean post(Object event) { return post(event, e -> e instanceof Event c && c.isCanceled()); }
}
