// Stand-in for FML 1.12.2's FMLPreInitializationEvent.
package net.minecraftforge.fml.common.event;

import java.io.File;

public class FMLPreInitializationEvent {
    public File getModConfigurationDirectory() { return new File("config"); }
}
