// Stand-in for the game engine's statistic list: the ones the client names.
package net.minecraft.core.achievement.stat;

public class StatList {
	public static final Stat createWorldStat = new Stat("stat.createWorld");
	public static final Stat startGameStat = new Stat("stat.startGame");
	public static final Stat loadWorldStat = new Stat("stat.loadWorld");

	public static void init() {
	}
}
