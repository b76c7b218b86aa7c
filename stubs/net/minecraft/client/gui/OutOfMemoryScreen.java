// Stand-in for the game engine's out-of-memory screen.
package net.minecraft.client.gui;

public class OutOfMemoryScreen extends Screen {
}
