// Stand-in for the game engine's terrain renderer: draws nothing.
package net.minecraft.client.render.terrain;

public class TerrainRenderer {
}
