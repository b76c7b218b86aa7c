// Stand-in for the game engine's model viewer screen.
package net.minecraft.client.gui.modelviewer;

import net.minecraft.client.gui.Screen;

public class ModelViewerScreen extends Screen {
}
