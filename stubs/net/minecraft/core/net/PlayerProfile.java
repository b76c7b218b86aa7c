// Stand-in for the game engine's profile of a player on a server.
package net.minecraft.core.net;

public class PlayerProfile {
	public boolean isOperator;

	public PlayerProfile(boolean isOperator) {
		this.isOperator = isOperator;
	}
}
