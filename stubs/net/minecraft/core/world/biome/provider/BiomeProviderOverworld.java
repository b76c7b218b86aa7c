// Stand-in for the game engine's overworld biome set-up: there is no terrain here.
package net.minecraft.core.world.biome.provider;

public class BiomeProviderOverworld {
	public static void init() {
	}
}
