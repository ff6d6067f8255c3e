package dev.garmenex.xcraft.forge.ancient;

import dev.garmenex.xcraft.forge.Commands;
import dev.garmenex.xcraft.forge.TestCapture;
import dev.garmenex.xcraft.forge.Xcraft;

import java.util.List;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.ForgeChunkManager;

import unnamed.abp;
import unnamed.abw;
import unnamed.aqz;
import unnamed.asg;
import unnamed.asp;
import unnamed.jv;
import unnamed.jw;
import unnamed.ku;
import unnamed.nb;
import unnamed.oa;
import unnamed.rr;
import unnamed.t;
import unnamed.yc;
import unnamed.ye;

/**
 * Debug self-test that measures the furnace, mob loot, ore and xp multipliers
 * in the running game.
 */
public class SelfTest implements Commands.Test, ForgeChunkManager.LoadingCallback {

	private static final int XP_ORB = 7;

	private final Object mod;
	private int[] furnace;
	private ForgeChunkManager.Ticket ticket;

	SelfTest(Object mod) {
		this.mod = mod;
		// The callback must be registered before any ticket is requested.
		ForgeChunkManager.setForcedChunkLoadingCallback(mod, this);
	}

	@Override
	public void ticketsLoaded(List<ForgeChunkManager.Ticket> tickets, abw world) {
		// Tickets restored from an earlier session are released, so no stale chunk stays
		// force-loaded.
		for (ForgeChunkManager.Ticket old : tickets) ForgeChunkManager.releaseTicket(old);
	}

	@Override
	public String run() {
		try {
			// Always tests in the first world in b.
			abw world = MinecraftServer.F().b[0];
			t spawn = world.K();
			int x = spawn.a;
			int z = spawn.c;
			int y = world.i(x, z) + 1;

			// The furnace is kept across test runs: smelting takes time, so its
			// output is read on the next run rather than the first.
			int smelted = furnace(world, x + 3, y, z);

			// The cow is spawned into the world and killed so its drops go through the events.
			TestCapture.begin();
			rr cow = new rr(world);
			cow.b(x + 0.5, y, z + 0.5, 0, 0);
			world.d(cow);
			cow.a(nb.i, 1000.0F);
			int[] mob = TestCapture.end();

			// Ore is harvested by a fake player.
			TestPlayer player = new TestPlayer(world);
			TestCapture.begin();
			aqz.N.a(world, player, x, y, z - 3, 0);
			int[] ore = TestCapture.end();

			// The xp stage has the player collect a single orb carrying exactly XP_ORB.
			int before = player.bI;
			oa orb = new oa(world, x + 0.5, y, z + 0.5, XP_ORB);
			world.d(orb);
			orb.c = 0;
			// Clear the pickup delays so the orb is collected at once.
			player.bv = 0;
			orb.b_(player);
			int xp = player.bI - before;

			return TestCapture.format(smelted, mob, ore, xp, XP_ORB);
		} catch (RuntimeException e) {
			// Capture is ended so a failed run does not leave it recording later drops.
			TestCapture.end();
			Xcraft.error("xcraft test failed", e);
			return "xcraft-test error " + e;
		}
	}

	private int furnace(abw world, int x, int y, int z) {
		// A new furnace is placed when none is remembered or the remembered tile is no longer asg.
		if (furnace != null) {
			asp tile = world.r(furnace[0], furnace[1], furnace[2]);
			// Released every run, so a furnace holds its chunk for one run only.
			if (ticket != null) ForgeChunkManager.releaseTicket(ticket);
			ticket = null;
			if (tile instanceof asg) {
				ye output = ((asg) tile).a(2);
				return output == null ? 0 : output.b;
			}
		}
		world.c(x, y, z, aqz.aG.cF);
		asg tile = (asg) world.r(x, y, z);
		tile.a(0, new ye(aqz.M, 16));
		tile.a(1, new ye(yc.o, 4));
		furnace = new int[] {x, y, z};

		// The furnace's chunk is force-loaded so it keeps smelting until the next run.
		ticket = ForgeChunkManager.requestTicket(mod, world, ForgeChunkManager.Type.NORMAL);
		// With a null ticket the chunk is not force-loaded. Chunk coordinates use x >> 4, so x =
		// -5 gives -1.
		if (ticket != null) ForgeChunkManager.forceChunk(ticket, new abp(x >> 4, z >> 4));
		return 0;
	}

	/** A fake player whose stat updates are ignored. */
	private static final class TestPlayer extends jv {

		TestPlayer(abw world) {
			super(MinecraftServer.F(), world, "xcraft-test", new jw(world));
		}

		@Override
		public void a(ku stat, int amount) {
		}

	}

}
