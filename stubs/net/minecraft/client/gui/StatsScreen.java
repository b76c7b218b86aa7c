// Stand-in for the game engine's statistics screen.
package net.minecraft.client.gui;

import net.minecraft.core.achievement.stat.StatsCounter;

public class StatsScreen extends Screen {
	public StatsScreen(Screen parent, StatsCounter stats) {
	}
}
