// Stand-in for the game engine's font: draws nothing.
package net.minecraft.client.render;

public class Font {
}
