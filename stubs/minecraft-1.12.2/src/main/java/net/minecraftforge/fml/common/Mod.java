// Stand-in for FML 1.12.2's @Mod.
package net.minecraftforge.fml.common;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String modid();
    /**
     * name, version and acceptableRemoteVersions have no defaults here, unlike Forge.
     */
    String name();
    String version();
    String acceptableRemoteVersions();

    @Retention(RetentionPolicy.RUNTIME)
    @interface EventHandler {}
}
