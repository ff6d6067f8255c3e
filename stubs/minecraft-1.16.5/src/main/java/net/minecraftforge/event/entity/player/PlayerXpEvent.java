// Stand-in for Forge 1.16.5's PlayerXpEvent.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.item.ExperienceOrbEntity;

public class PlayerXpEvent {
    public record PickupXp(ExperienceOrbEntity getOrb) {
    }
}
