// Stand-in for the game engine's player on a server: the connection it sends through.
package net.minecraft.client.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.net.handler.ClientPacketHandler;
import net.minecraft.core.world.World;

public class MultiplayerLocalPlayer extends LocalPlayer {
	public ClientPacketHandler sendQueue;

	public MultiplayerLocalPlayer(Minecraft mc, World world, String username, ClientPacketHandler sendQueue) {
		super(mc, world, username);
		this.sendQueue = sendQueue;
	}
}
