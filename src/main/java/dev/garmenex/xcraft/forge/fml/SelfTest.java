package dev.garmenex.xcraft.forge.fml;

import dev.garmenex.xcraft.forge.Commands;
import dev.garmenex.xcraft.forge.TestCapture;
import dev.garmenex.xcraft.forge.Xcraft;

import java.util.List;

import net.minecraft.entity.item.EntityXPOrb;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.ForgeChunkManager;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.FakePlayerFactory;

/**
 * Debug-only self-test. Reads a furnace set up by the previous run, kills a cow, breaks an ore
 * block and picks up an xp orb, then reports the captured counts.
 *
 * <p>The furnace chunk is kept loaded with a forced-chunk ticket until the next run reads it.
 */
public class SelfTest implements Commands.Test, ForgeChunkManager.LoadingCallback {
    // fixed orb value for the xp check
    private static final int XP_ORB = 7;

    private final Object mod;
    /**
     * Null until the first run places a furnace; every later run reads from these coordinates.
     */
    private int[] furnace; // {x, y, z}
    private ForgeChunkManager.Ticket ticket;

    SelfTest(Object mod) {
        this.mod = mod;
        // Registering the callback before any requestTicket call lets this mod hold forced-chunk
        // tickets.
        ForgeChunkManager.setForcedChunkLoadingCallback(mod, this);
    }

    @Override
    public void ticketsLoaded(List<ForgeChunkManager.Ticket> tickets, World world) {
        // drop tickets left over from an earlier session
        for (ForgeChunkManager.Ticket old : tickets) ForgeChunkManager.releaseTicket(old);
    }

    @Override
    public String run() {
        try {
            // All positions are taken from the overworld spawn, one block above it.
            WorldServer world = DimensionManager.getWorld(0);
            BlockPos spawn = world.func_175694_M();
            int bx = spawn.func_177958_n();
            int by = spawn.func_177956_o() + 1;
            int bz = spawn.func_177952_p();
            double x = bx + 0.5, y = by, z = bz + 0.5;

            // The first run places the furnace and returns 0. The smelted count shows up on a
            // later run, after the furnace has had time to work.
            int smelted = furnace(world, bx + 3, by, bz);

            // mob drops, captured as they join the world
            TestCapture.begin();
            EntityCow cow = new EntityCow(world);
            cow.func_70012_b(x, y, z, 0, 0);
            world.func_72838_d(cow);
            // Damage of 1000 kills the cow, so its drops join the world between begin and end.
            cow.func_70097_a(DamageSource.field_76380_i, 1000);
            int[] mob = TestCapture.end();

            // ore drops, harvested by a fake player
            FakePlayer player = FakePlayerFactory.getMinecraft(world);
            TestCapture.begin();
            BlockPos pos = new BlockPos(bx, by, bz - 3);
            Blocks.field_150365_q.func_180657_a(world, player, pos, Blocks.field_150365_q.func_176223_P(), null, ItemStack.field_190927_a);
            int[] ore = TestCapture.end();

            // experience, to the fake player
            int before = player.field_71067_cb;
            EntityXPOrb orb = new EntityXPOrb(world, x, y, z, XP_ORB);
            orb.field_70532_c = 0;       // no pickup delay
            player.field_71090_bL = 0;   // eligible for pickup
            orb.func_70100_b_(player);
            int xp = player.field_71067_cb - before;

            return TestCapture.format(smelted, mob, ore, xp, XP_ORB);
        } catch (RuntimeException e) {
            // Capture is ended here too, so a failure does not leave onJoinWorld recording.
            TestCapture.end();
            Xcraft.error("xcraft test failed", e);
            return "xcraft-test error " + e;
        }
    }

    private int furnace(WorldServer world, int x, int y, int z) {
        if (furnace != null) {
            // read what the furnace placed by the previous run has smelted
            TileEntity tile = world.func_175625_s(new BlockPos(furnace[0], furnace[1], furnace[2]));
            // The ticket is released once the furnace has been read, so its chunk is no longer
            // forced.
            if (ticket != null) ForgeChunkManager.releaseTicket(ticket);
            ticket = null;
            // Returns 0 if the furnace block has been removed.
            if (!(tile instanceof TileEntityFurnace)) return 0;
            ItemStack output = ((TileEntityFurnace) tile).func_70301_a(2);
            return output.func_190916_E();
        }

        BlockPos pos = new BlockPos(x, y, z);
        world.func_175656_a(pos, Blocks.field_150460_al.func_176223_P());
        TileEntityFurnace tile = (TileEntityFurnace) world.func_175625_s(pos);
        tile.func_70299_a(0, new ItemStack(Blocks.field_150366_p, 16));  // input
        tile.func_70299_a(1, new ItemStack(Items.field_151044_h, 4));    // fuel

        furnace = new int[]{x, y, z};
        ticket = ForgeChunkManager.requestTicket(mod, world, ForgeChunkManager.Type.NORMAL);
        // x >> 4 gives chunk coordinates and floors negative values, so x=35 gives 2 and x=-1
        // gives -1. If the ticket is null, the chunk is not forced.
        if (ticket != null) ForgeChunkManager.forceChunk(ticket, new ChunkPos(x >> 4, z >> 4));
        return 0;
    }
}
