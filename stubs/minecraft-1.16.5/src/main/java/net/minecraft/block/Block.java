// Stand-in for Minecraft 1.16.5's Block: drops one item (null: itself), itself with silk touch.
package net.minecraft.block;

import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.*;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class Block {
    private final Item item;
    private final Item drop;

    public Block(String name, Item drop) {
        item = new Item(name);
        this.drop = drop;
    }

    public Item func_199767_j() { return item; }

    public String getRegistryName() { return "minecraft:" + item.name(); }

    public BlockState func_176223_P() { return new BlockState(this); }

    public static List<ItemStack> func_220077_a(BlockState state, World world, BlockPos pos, TileEntity tile,
            Entity entity, ItemStack tool) {
        Block block = state.func_177230_c();
        // One stack of the block or its drop, where Minecraft rolls the loot table.
        return List.of(new ItemStack(tool.silkTouch || block.drop == null ? block.item : block.drop));
    }

    public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
        // Spawns at the origin with no doTileDrops check, unlike Minecraft.
        world.func_217376_c(new ItemEntity(world, 0, 0, 0, stack));
    }

    public void func_180657_a(World world, PlayerEntity player, BlockPos pos, BlockState state, TileEntity tile,
            ItemStack tool) {
        func_220077_a(state, world, pos, tile, player, tool).forEach(s -> func_180635_a(world, pos, s));
    }
}
