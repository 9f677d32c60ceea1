// Stand-in for Minecraft's server: only its command manager.
package net.minecraft.server;

import unnamed.x;

public class MinecraftServer {
	private final x commandManager = new x();

	public x E() {
		return commandManager;
	}
}
