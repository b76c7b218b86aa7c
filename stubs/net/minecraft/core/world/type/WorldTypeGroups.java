// Stand-in for the game engine's world type groups: a group names the world type of each dimension.
package net.minecraft.core.world.type;

import java.util.Map;

import net.minecraft.core.world.Dimension;

public class WorldTypeGroups {
	public static class Group {
		private final Map<Dimension, WorldType> types;

		public Group(Map<Dimension, WorldType> types) {
			this.types = types;
		}

		public WorldType get(Dimension dimension) {
			return this.types.get(dimension);
		}
	}
}
