// Stand-in for Fabric Loader's FabricLoader: the config folder is config/ of the run folder.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.nio.file.Paths;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public Path getConfigDir() {
        return Paths.get("config").toAbsolutePath();
    }
}
