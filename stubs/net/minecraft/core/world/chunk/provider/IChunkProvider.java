// Stand-in for the game engine's chunk provider of a world.
package net.minecraft.core.world.chunk.provider;

public interface IChunkProvider {
	void setCurrentChunkOver(int x, int z);

	void unloadAllChunks();
}
