// Stand-in for the game engine's per-dimension save data: the dimension's world type.
package net.minecraft.core.world.save;

import net.minecraft.core.world.type.WorldType;

public class DimensionData {
	public WorldType worldType;

	public DimensionData(WorldType worldType) {
		this.worldType = worldType;
	}

	public void setWorldType(WorldType worldType) {
		this.worldType = worldType;
	}
}
