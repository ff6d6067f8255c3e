// Stand-in for Minecraft 1.6.4's server player (jv).
package unnamed;

import net.minecraft.server.MinecraftServer;

public class jv extends uf {
    public jv(MinecraftServer server, abw world, String name, jw manager) {
        super(world);
    }
}
