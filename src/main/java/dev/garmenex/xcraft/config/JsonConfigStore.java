package dev.garmenex.xcraft.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import dev.garmenex.xcraft.Xcraft;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.EnumMap;
import java.util.Map;

/**
 * Plain JSON-file backed {@link ConfigStore}, used when MidnightLib isn't present.
 */
public final class JsonConfigStore implements ConfigStore {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private final Path path;
    /**
     * Every key is filled in the constructor, so get never unboxes a missing entry.
     */
    private final Map<Multiplier, Integer> values = new EnumMap<>(Multiplier.class);

    /**
     * Creates a store backed by {@code path}.
     *
     * @param path the JSON file to read/write
     */
    public JsonConfigStore(Path path) {
        this.path = path;
        for (Multiplier multiplier : Multiplier.values()) {
            values.put(multiplier, 1);
        }
    }

    @Override
    public int get(Multiplier multiplier) {
        return values.get(multiplier);
    }

    @Override
    public void set(Multiplier multiplier, int value) {
        values.put(multiplier, value);
    }

    @Override
    public void load() {
        if (Files.exists(path)) {
            try (Reader reader = Files.newBufferedReader(path)) {
                // getAsJsonObject throws IllegalStateException when the top level is not an
                // object; that case is caught below.
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                for (Multiplier multiplier : Multiplier.values()) {
                    JsonElement value = json.get(multiplier.key);
                    // Absent or non-primitive keys keep their current value. A non-numeric string
                    // throws NumberFormatException from getAsInt.
                    if (value != null && value.isJsonPrimitive()) {
                        values.put(multiplier, value.getAsInt());
                    }
                }
            } catch (IOException | JsonParseException | IllegalStateException | NumberFormatException e) {
                Xcraft.LOGGER.error("Failed to read {}, keeping current values", path, e);
                // The file is left as written, so a hand edit with a mistake is not lost.
                return;
            }
        }
        // Rewrite so missing or invalid keys are filled in with the current values.
        save();
    }

    @Override
    public void save() {
        JsonObject json = new JsonObject();
        for (Multiplier multiplier : Multiplier.values()) {
            // Values are written raw; clamping happens only in XcraftConfig.get.
            json.addProperty(multiplier.key, values.get(multiplier));
        }
        try {
            // Creating the directory lets the first save succeed on a fresh install.
            Files.createDirectories(path.getParent());
            try (Writer writer = Files.newBufferedWriter(path)) {
                GSON.toJson(json, writer);
            }
        } catch (IOException e) {
            Xcraft.LOGGER.error("Failed to write {}", path, e);
        }
    }
}
