// Stand-in for the game engine's game-over screen.
package net.minecraft.client.gui;

public class GameOverScreen extends Screen {
}
