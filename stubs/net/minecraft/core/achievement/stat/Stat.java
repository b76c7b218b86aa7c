// Stand-in for the game engine's statistic: a named count.
package net.minecraft.core.achievement.stat;

public class Stat {
	public final String id;

	public Stat(String id) {
		this.id = id;
	}

	@Override
	public String toString() {
		return this.id;
	}
}
