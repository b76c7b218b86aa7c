// Stand-in for the game engine's server connection: there is no network here, only the profiles of the players it knows.
package net.minecraft.client.net.handler;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.net.PlayerProfile;

public class ClientPacketHandler {
	public final Map<String, PlayerProfile> players = new HashMap<>();

	public PlayerProfile getPlayer(String username) {
		return this.players.get(username);
	}
}
