// Stand-in for modern Forge's FMLPaths: the config folder is config/ of the run folder.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;
import java.nio.file.Paths;

public enum FMLPaths {
    CONFIGDIR;

    public Path get() {
        return Paths.get("config").toAbsolutePath();
    }
}
