package dev.garmenex.xcraft;

import com.mojang.brigadier.CommandDispatcher;

import dev.garmenex.xcraft.command.XcraftCommand;
import dev.garmenex.xcraft.config.XcraftConfig;

import java.nio.file.Path;

import net.minecraft.class_2168;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common entry point for xCraft.
 */
public final class Xcraft {
    public static final String MOD_ID = "xcraft";
    public static final String MOD_VERSION = "2.1.0";
    public static final Logger LOGGER = LoggerFactory.getLogger("xCraft");

    private Xcraft() {
    }

    /**
     * Loads the configuration.
     *
     * @param configDir the game's config directory
     */
    public static void init(Path configDir) {
        // The config must load before the log line, because usingMidnightLib() and summary() read
        // the store it creates.
        XcraftConfig.init(configDir);
        LOGGER.info("xCraft {} loaded ({} config): {}", MOD_VERSION,
                XcraftConfig.usingMidnightLib() ? "MidnightLib" : "JSON", XcraftConfig.summary());
    }

    /**
     * Registers the {@code /xcraft} command tree.
     *
     * @param dispatcher the server command dispatcher
     */
    public static void registerCommands(CommandDispatcher<class_2168> dispatcher) {
        // Called from CommandsMixin once the dispatcher exists, so it runs each time that owner is
        // constructed.
        XcraftCommand.register(dispatcher);
    }
}
