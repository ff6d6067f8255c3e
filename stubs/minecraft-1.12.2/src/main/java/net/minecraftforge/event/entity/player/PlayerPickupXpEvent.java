// Stand-in for Forge 1.12.2's PlayerPickupXpEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.item.EntityXPOrb;

public record PlayerPickupXpEvent(EntityXPOrb getOrb) {}
