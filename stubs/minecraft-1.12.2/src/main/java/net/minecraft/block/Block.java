// Stand-in for Minecraft 1.12.2's Block, which is its own only state here.
package net.minecraft.block;

import java.util.*;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.*;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;

public class Block {
    public static final RegistryNamespaced field_149771_c = new RegistryNamespaced();
    public final Item item;
    private Item drop;

    public Block(String name, Item drop) {
        field_149771_c.put(name, this);
        item = new Item(name);
        this.drop = drop == null ? item : drop;
    }

    public Block func_176223_P() { return this; }
    public Block func_177230_c() { return this; }

    public void func_180657_a(World world, EntityPlayer player, BlockPos pos, Block state, TileEntity tile, ItemStack tool) {
        // Always one stack of one item, with no fortune or quantity roll as in Minecraft.
        List<ItemStack> drops = new ArrayList<>(List.of(new ItemStack(tool.silkTouch ? item : drop, 1)));
        MinecraftForge.EVENT_BUS.post(new BlockEvent.HarvestDropsEvent(state, drops, player, tool.silkTouch), e -> false);
        // Items join at the origin, not at pos as in Minecraft.
        drops.forEach(stack -> world.func_72838_d(new EntityItem(world, 0, 0, 0, stack)));
    }
}
