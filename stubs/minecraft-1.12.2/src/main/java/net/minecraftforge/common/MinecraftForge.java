// Stand-in for Forge 1.12.2's MinecraftForge.
package net.minecraftforge.common;

import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import standin.Bus;

public class MinecraftForge {
    public static final Bus EVENT_BUS = new Bus(SubscribeEvent.class);
}
