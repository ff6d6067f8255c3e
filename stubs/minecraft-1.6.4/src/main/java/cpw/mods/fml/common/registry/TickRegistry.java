// Stand-in for FML 1.6.4's TickRegistry.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.relauncher.Side;
import java.util.ArrayList;
import java.util.List;

public class TickRegistry {
    public static final List<ITickHandler> SERVER = new ArrayList<>();

    /**
     * Ignores side; FML keeps client and server handlers apart.
     */
    public static void registerTickHandler(ITickHandler handler, Side side) {
        SERVER.add(handler);
    }
}
