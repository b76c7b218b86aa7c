// Stand-in for the game engine's screen shown when the original game is not installed.
package net.minecraft.client.gui;

public class MissingMinecraftScreen extends Screen {
}
