// Stand-in for the game engine's main menu.
package net.minecraft.client.gui;

public class MainMenuScreen extends Screen {
}
