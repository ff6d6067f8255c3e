// Stand-in for Forge 1.12.2's EntityJoinWorldEvent.
package net.minecraftforge.event.entity;

public record EntityJoinWorldEvent(Object getEntity) {}
