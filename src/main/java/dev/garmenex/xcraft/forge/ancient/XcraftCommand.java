/*
 * Registers the server command "xcraft" at permission level 2. It hands its arguments to
 * Commands.run and sends each reply back to the sender as cv.d(message).
 */
package dev.garmenex.xcraft.forge.ancient;

import dev.garmenex.xcraft.forge.Commands;

import unnamed.ab;
import unnamed.ad;
import unnamed.cv;
import unnamed.z;

public class XcraftCommand extends z {

	@Override
	public String c() {
		return "xcraft";
	}

	// Usage text.
	@Override
	public String c(ad sender) {
		return Commands.USAGE;
	}

	// Required permission level.
	@Override
	public int a() {
		return 2;
	}

	// Orders commands by name.
	@Override
	public int compareTo(Object other) {
		// Casts other to ab, so comparing against anything else throws ClassCastException.
		return c().compareTo(((ab) other).c());
	}

	@Override
	public void b(final ad sender, String[] args) {
		Commands.run(args, new Commands.Reply() {
			@Override
			public void send(String message) {
				sender.a(cv.d(message));
			}
		});
	}

}
