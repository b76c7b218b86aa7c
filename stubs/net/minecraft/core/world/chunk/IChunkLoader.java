// Stand-in for the game engine's chunk loader of a save.
package net.minecraft.core.world.chunk;

public interface IChunkLoader {
	boolean isSaving();
}
