// Stand-in for the game engine's facing directions, worked out from a player's rotation.
package net.minecraft.core.util.helper;

import net.minecraft.core.entity.player.Player;

public enum Direction {
	NONE, UP, DOWN, NORTH, SOUTH, WEST, EAST;

	public static Direction getHorizontalDirection(Player player) {
		return new Direction[]{SOUTH, WEST, NORTH, EAST}[Math.floorMod(Math.round(player.yRot / 90.0F), 4)];
	}

	public static Direction getVerticalDirection(Player player) {
		return player.xRot > 45.0F ? DOWN : player.xRot < -45.0F ? UP : NONE;
	}

	public static Direction getDirection(Player player) {
		Direction vertical = getVerticalDirection(player);
		return vertical != NONE ? vertical : getHorizontalDirection(player);
	}
}
