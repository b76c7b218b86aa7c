// Stand-in for the game engine's ray hit: a block side or an entity, and where it was hit.
package net.minecraft.core.util.phys;

import net.minecraft.core.util.helper.Side;

public class HitResult {
	public enum HitType {
		TILE, ENTITY
	}

	public final HitType hitType;
	public int x, y, z;
	public Side side;
	public final Vec3 location;
	public Object entity;

	public HitResult(int x, int y, int z, Side side, Vec3 location) {
		this.hitType = HitType.TILE;
		this.x = x;
		this.y = y;
		this.z = z;
		this.side = side;
		this.location = location;
	}

	public HitResult(Object entity, Vec3 location) {
		this.hitType = HitType.ENTITY;
		this.entity = entity;
		this.location = location;
	}
}
