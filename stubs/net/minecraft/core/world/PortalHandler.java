// Stand-in for the game engine's portal placement: there is no terrain to build a portal in, so the player stays where the client put them.
package net.minecraft.core.world;

import net.minecraft.core.entity.player.Player;

public class PortalHandler {
	public void teleportEntity(World world, Player player, Dimension from, Dimension to) {
	}
}
