// Stand-in for the game engine's achievement list: the ones the client names.
package net.minecraft.core.achievement;

public class Achievements {
	public static final Achievement OPEN_INVENTORY = new Achievement("achievement.openInventory");
	public static final Achievement OPEN_GUIDEBOOK = new Achievement("achievement.openGuidebook");
	public static final Achievement FAST_TRAVEL = new Achievement("achievement.fastTravel");
}
