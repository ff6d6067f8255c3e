// Stand-in for Forge 1.16.5's EntityJoinWorldEvent.
package net.minecraftforge.event.entity;

import net.minecraft.entity.Entity;

public record EntityJoinWorldEvent(Entity getEntity) {
}
