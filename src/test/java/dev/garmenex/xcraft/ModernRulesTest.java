/*
 * Tests the config store and MultiplierUtil directly, without a server: JsonConfigStore against
 * files in a JUnit temp folder, and MultiplierUtil.multiply with a callback that collects each
 * produced stack's text.
 */
package dev.garmenex.xcraft;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import dev.garmenex.xcraft.config.JsonConfigStore;
import dev.garmenex.xcraft.config.Multiplier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

// The rules under the modern hooks: the JSON store and MultiplierUtil.
class ModernRulesTest {
    @Test
    void jsonStoreKeepsValuesForInvalidKeysAndRewritesTheFile(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("xcraft.json");
        // The array is not a valid int, so mobs keeps its value 1 while ores takes 4, and load
        // rewrites the file with all four keys.
        Files.writeString(file, "{\"oreDropMultiplier\": 4, \"entityDropMultiplier\": [2]}");
        JsonConfigStore store = new JsonConfigStore(file);
        store.load();
        assertEquals(4, store.get(Multiplier.ORES));
        assertEquals(1, store.get(Multiplier.MOBS));
        JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        assertEquals(Set.of("oreDropMultiplier", "entityDropMultiplier", "xpMultiplier", "furnaceSpeedMultiplier"),
                json.keySet());
        assertEquals(1, json.get("entityDropMultiplier").getAsInt());
        // an unreadable value aborts the read: the current values stay and the file is left as written
        Files.writeString(file, "{\"oreDropMultiplier\": \"many\"}");
        store.load();
        assertEquals(4, store.get(Multiplier.ORES));
        assertEquals("{\"oreDropMultiplier\": \"many\"}", Files.readString(file));
    }

    @Test
    void multiplySplitsAtTheMaxStackSize() {
        List<String> out = new ArrayList<>();
        // 10 coal x20 is 200 items, split at the 64 max stack into 64, 64, 64 and 8; a single
        // sword x2 comes out as two separate stacks of 1.
        MultiplierUtil.multiply(new class_1799(class_1792.of("coal"), 10), 20, stack -> out.add(stack.toString()));
        MultiplierUtil.multiply(new class_1799(class_1792.of("iron_sword"), 1), 2, stack -> out.add(stack.toString()));
        assertEquals(List.of("64 coal", "64 coal", "64 coal", "8 coal", "1 iron_sword", "1 iron_sword"), out);
    }
}
