// Stand-in for the game engine's achievements screen.
package net.minecraft.client.gui.achievements;

import net.minecraft.client.gui.Screen;
import net.minecraft.core.achievement.stat.StatsCounter;

public class AchievementsScreen extends Screen {
	public AchievementsScreen(Screen parent, StatsCounter stats) {
	}
}
