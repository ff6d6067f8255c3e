// Replacement for MidnightLib's MidnightConfig: keeps a mod's static @Entry int fields in <config dir>/<modid>.json.
package eu.midnightdust.lib.config;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.fabricmc.loader.api.FabricLoader;

public abstract class MidnightConfig {
    private static final Map<String, Class<?>> CONFIGS = new ConcurrentHashMap<>();

    /**
     * Only int fields with category, min and max all required are handled here; MidnightLib's
     * Entry gives defaults, has double bounds and takes other field types.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Entry {
        String category();

        int min();

        int max();
    }

    /** Reads the file into the entries, clamped; writes it back when it or an entry is missing or unreadable. */
    public static void init(String modid, Class<?> config) {
        CONFIGS.put(modid, config);
        JsonObject json = new JsonObject();
        try (Reader in = Files.newBufferedReader(path(modid))) {
            json = JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            // No file, or not a JSON object: every entry counts as missing.
        }
        boolean missing = false;
        for (Field field : config.getFields()) {
            Entry entry = field.getAnnotation(Entry.class);
            if (entry != null) {
                try {
                    field.setInt(null, Math.max(entry.min(), Math.min(entry.max(), json.get(field.getName()).getAsInt())));
                } catch (Exception e) {
                    missing = true;
                }
            }
        }
        if (missing) {
            write(modid);
        }
    }

    public static void write(String modid) {
        JsonObject json = new JsonObject();
        try {
            for (Field field : CONFIGS.get(modid).getFields()) {
                if (field.isAnnotationPresent(Entry.class)) {
                    json.addProperty(field.getName(), field.getInt(null));
                }
            }
            Files.createDirectories(path(modid).getParent());
            Files.writeString(path(modid), new GsonBuilder().setPrettyPrinting().create().toJson(json));
        } catch (IOException | IllegalAccessException e) {
            throw new IllegalStateException("Cannot write " + path(modid), e);
        }
    }

    private static Path path(String modid) {
        return FabricLoader.getInstance().getConfigDir().resolve(modid + ".json");
    }
}
