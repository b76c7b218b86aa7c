// Stand-in for the game engine's chunk provider of a single-player world: its world, loader and generator, and the chunk the player is over; it keeps no chunks.
package net.minecraft.client.world.chunk.provider;

import net.minecraft.core.world.World;
import net.minecraft.core.world.chunk.IChunkLoader;
import net.minecraft.core.world.chunk.provider.IChunkProvider;
import net.minecraft.core.world.type.ChunkGenerator;

public class ChunkProviderStatic implements IChunkProvider {
	public final World world;
	public final IChunkLoader chunkLoader;
	public final ChunkGenerator generator;
	public int currentChunkX, currentChunkZ;

	public ChunkProviderStatic(World world, IChunkLoader chunkLoader, ChunkGenerator generator) {
		this.world = world;
		this.chunkLoader = chunkLoader;
		this.generator = generator;
	}

	@Override
	public void setCurrentChunkOver(int x, int z) {
		this.currentChunkX = x;
		this.currentChunkZ = z;
	}

	@Override
	public void unloadAllChunks() {
	}

	@Override
	public String toString() {
		return "ChunkProviderStatic: " + this.generator.worldType.name + ", over chunk " + this.currentChunkX + ", " + this.currentChunkZ;
	}
}
