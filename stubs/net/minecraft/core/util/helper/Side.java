// Stand-in for the game engine's block sides, each on its axis.
package net.minecraft.core.util.helper;

public enum Side {
	BOTTOM(Axis.Y), TOP(Axis.Y), NORTH(Axis.Z), SOUTH(Axis.Z), WEST(Axis.X), EAST(Axis.X);

	private final Axis axis;

	Side(Axis axis) {
		this.axis = axis;
	}

	public Axis getAxis() {
		return this.axis;
	}
}
