// Stand-in for the game engine's sleeping screen in single player.
package net.minecraft.client.gui;

public class SleepScreenSP extends Screen {
}
