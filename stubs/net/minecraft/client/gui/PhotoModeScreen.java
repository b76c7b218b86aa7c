// Stand-in for the game engine's photo mode screen.
package net.minecraft.client.gui;

public class PhotoModeScreen extends Screen {
}
