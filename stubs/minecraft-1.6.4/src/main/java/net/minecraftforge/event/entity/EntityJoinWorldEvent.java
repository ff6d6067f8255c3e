// Stand-in for Forge 1.6.4's EntityJoinWorldEvent.
package net.minecraftforge.event.entity;

import unnamed.Entity;
import unnamed.abw;

/**
 * Not cancelable, unlike Forge's.
 */
public class EntityJoinWorldEvent {
    public final Entity entity;
    public final abw world;

    public EntityJoinWorldEvent(Entity entity, abw world) {
        this.entity = entity;
        this.world = world;
    }
}
