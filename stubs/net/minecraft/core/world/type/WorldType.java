// Stand-in for the game engine's world type: a name, whether one may respawn in it, and its chunk generator.
package net.minecraft.core.world.type;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.world.World;

public class WorldType {
	public static final Map<String, WorldType> TYPES = new HashMap<>();
	public static final WorldType OVERWORLD = new WorldType("overworld", true);
	public static final WorldType NETHER = new WorldType("nether", false);

	public final String name;
	private final boolean mayRespawn;

	public WorldType(String name, boolean mayRespawn) {
		this.name = name;
		this.mayRespawn = mayRespawn;
		TYPES.put(name, this);
	}

	public ChunkGenerator createChunkGenerator(World world) {
		return new ChunkGenerator(world, this);
	}

	public boolean mayRespawn() {
		return this.mayRespawn;
	}
}
