// Stand-in for Minecraft 1.12.2's block registry, by name.
package net.minecraft.util.registry;

import java.util.HashMap;
import net.minecraft.block.Block;

public class RegistryNamespaced extends HashMap<String, Block> {
    public String func_177774_c(Block block) { return block.item.name(); }
}
