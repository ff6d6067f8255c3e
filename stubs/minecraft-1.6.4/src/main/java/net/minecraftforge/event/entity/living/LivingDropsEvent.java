// Stand-in for Forge 1.6.4's LivingDropsEvent.
package net.minecraftforge.event.entity.living;

import java.util.List;
import unnamed.Living;
import unnamed.ss;

/**
 * Not cancelable, unlike Forge's.
 */
public class LivingDropsEvent {
    public final Living entityLiving;
    public final List<ss> drops;

    public LivingDropsEvent(Living entityLiving, List<ss> drops) {
        this.entityLiving = entityLiving;
        this.drops = drops;
    }
}
