// Stand-in for the game engine's guidebook screen.
package net.minecraft.client.gui;

public class GuidebookScreen extends Screen {
}
