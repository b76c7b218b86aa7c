// Stand-in for the game engine's screen warning that a world could not go on.
package net.minecraft.client.gui;

public class ConflictWarningScreen extends Screen {
}
