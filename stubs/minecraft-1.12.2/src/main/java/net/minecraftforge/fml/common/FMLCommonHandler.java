// Stand-in for FML 1.12.2's FMLCommonHandler, whose bus is Forge's EVENT_BUS.
package net.minecraftforge.fml.common;

import net.minecraftforge.common.MinecraftForge;
import standin.Bus;

public class FMLCommonHandler {
    public static FMLCommonHandler instance() { return new FMLCommonHandler(); }
    public Bus bus() { return MinecraftForge.EVENT_BUS; }
}
