package dev.garmenex.xcraft.forge.ml;

import dev.garmenex.xcraft.forge.Commands;
import dev.garmenex.xcraft.forge.TestCapture;
import dev.garmenex.xcraft.forge.Xcraft;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.passive.CowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * Headless self-test behind {@code /xcraft test}, run on the server thread.
 *
 * <p>Kills a cow, breaks a coal ore with a fake player holding a pickaxe and lets
 * the fake player pick up one XP orb, then reports the captured drops and the XP
 * gained in a single line.</p>
 */
public class SelfTest implements Commands.Test {
    // XP value of the test orb.
    private static final int XP_ORB = 7;

    @Override
    public String run() {
        try {
            // Uses the first world the server lists. With none, next() throws, and the catch below
            // reports it.
            ServerWorld world = (ServerWorld) ServerLifecycleHooks.getCurrentServer().func_212370_w().iterator().next();
            BlockPos spawn = world.func_241135_u_();
            double x = spawn.func_177958_n() + 0.5;
            double y = spawn.func_177956_o() + 1;
            double z = spawn.func_177952_p() + 0.5;

            // mobs: spawn a cow and kill it, counting the item entities it drops.
            TestCapture.begin();
            CowEntity cow = (CowEntity) EntityType.field_200796_j.func_200721_a(world);
            cow.func_70012_b(x, y, z, 0.0F, 0.0F);
            world.func_217376_c(cow);
            // The kill is synchronous, so the cow's drops are recorded before end() on the next
            // line.
            cow.func_70097_a(DamageSource.field_76380_i, 1000.0F);
            int[] mob = TestCapture.end();

            FakePlayer player = FakePlayerFactory.getMinecraft(world);
            ItemStack pickaxe = new ItemStack(Items.field_151035_b);
            player.func_184611_a(Hand.MAIN_HAND, pickaxe);

            // ores: post a real BreakEvent and harvest only if no handler cancelled it.
            BlockPos pos = spawn.func_177981_b(3);
            TestCapture.begin();
            BlockState coalOre = Blocks.field_150365_q.func_176223_P();
            // post() returns true when a handler cancelled the break. In that case the harvest is
            // skipped, and the ore capture stays at zero.
            if (!MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, pos, coalOre, player))) {
                // Spawns the harvest drops directly. The block actually at pos is not changed.
                Blocks.field_150365_q.func_180657_a(world, player, pos, coalOre, null, pickaxe);
            }
            int[] ore = TestCapture.end();

            // FakePlayerFactory hands out a shared player per world, so the pickaxe is taken back
            // after the ore step.
            player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);

            // xp: one orb touched by the fake player, going through the PickupXp event.
            int before = player.field_71067_cb;
            ExperienceOrbEntity orb = new ExperienceOrbEntity(world, x, y, z, XP_ORB);
            // Clear the orb's pickup delay and the player's XP cooldown so the touch is accepted.
            orb.field_70532_c = 0;
            player.field_71090_bL = 0;
            orb.func_70100_b_(player);
            // The XP gain is measured as the difference in the player's total experience across
            // the touch.
            int xp = player.field_71067_cb - before;

            // -1 marks the furnace as not measured, since this test has no furnace step.
            return TestCapture.format(-1, mob, ore, xp, XP_ORB);
        } catch (RuntimeException e) {
            // Closes any open capture, so recording does not continue into normal gameplay after a
            // failure.
            TestCapture.end();
            Xcraft.error("xcraft test failed", e);
            return "xcraft-test error " + e;
        }
    }
}
