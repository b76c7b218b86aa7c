// Stand-in for the game engine's gamemodes: survival, and creative, in which a player may fly.
package net.minecraft.core.player.gamemode;

public class Gamemode {
	public static final Gamemode survival = new Gamemode(false);
	public static final Gamemode creative = new Gamemode(true);

	private final boolean canFly;

	private Gamemode(boolean canFly) {
		this.canFly = canFly;
	}

	public boolean canPlayerFly() {
		return this.canFly;
	}
}
