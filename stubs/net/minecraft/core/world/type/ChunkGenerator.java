// Stand-in for the game engine's chunk generator: the world and world type it generates for; it generates no terrain.
package net.minecraft.core.world.type;

import net.minecraft.core.world.World;

public class ChunkGenerator {
	public final World world;
	public final WorldType worldType;

	public ChunkGenerator(World world, WorldType worldType) {
		this.world = world;
		this.worldType = worldType;
	}
}
