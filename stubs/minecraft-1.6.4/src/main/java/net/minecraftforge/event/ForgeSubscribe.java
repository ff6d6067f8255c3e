// Stand-in for Forge 1.6.4's @ForgeSubscribe.
package net.minecraftforge.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ForgeSubscribe {
    /**
     * Unlike Forge's annotation, this one has no receiveCanceled element.
     */
    EventPriority priority() default EventPriority.NORMAL;
}
