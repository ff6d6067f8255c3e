// Stand-in for Minecraft 1.6.4's NBTTagCompound (by), booleans only.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class by {
    private final Map<String, Boolean> tags = new HashMap<>();

    public boolean n(String key) {
        return tags.getOrDefault(key, false);
    }

    public void a(String key, boolean value) {
        tags.put(key, value);
    }
}
