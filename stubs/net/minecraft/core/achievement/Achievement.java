// Stand-in for the game engine's achievement: a statistic with a description that can be formatted.
package net.minecraft.core.achievement;

import java.util.function.Function;

import net.minecraft.core.achievement.stat.Stat;

public class Achievement extends Stat {
	public Function<String, String> descriptionFormatter = s -> s;

	public Achievement(String id) {
		super(id);
	}

	public void setDescriptionFormatter(Function<String, String> formatter) {
		this.descriptionFormatter = formatter;
	}
}
