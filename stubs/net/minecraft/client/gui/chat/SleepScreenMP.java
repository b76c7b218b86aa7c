// Stand-in for the game engine's sleeping screen on a server.
package net.minecraft.client.gui.chat;

import net.minecraft.client.gui.Screen;

public class SleepScreenMP extends Screen {
}
