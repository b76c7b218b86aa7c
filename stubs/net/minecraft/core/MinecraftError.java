// Stand-in for the game engine's error that ends the frame loop quietly.
package net.minecraft.core;

public class MinecraftError extends Error {
}
