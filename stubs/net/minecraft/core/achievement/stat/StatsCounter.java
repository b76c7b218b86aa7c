// Stand-in for the game engine's statistics: counts kept in memory and saved to a file in the game folder; the stats server cannot be reached.
package net.minecraft.core.achievement.stat;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.nbt.CompoundTag;
import net.minecraft.core.player.Session;

public class StatsCounter {
	public final Map<String, Integer> counts = new LinkedHashMap<>();
	private final File file;

	public StatsCounter(Session session, File gameDir) {
		this.file = new File(gameDir, "stats/stats_" + session.username + ".dat");
		try {
			CompoundTag.read(this.file).forEach((id, count) -> this.counts.put((String) id, Integer.parseInt((String) count)));
		} catch (IOException e) {
			// no stats saved yet
		}
	}

	public void add(Stat stat, int amount) {
		this.counts.merge(stat.id, amount, Integer::sum);
	}

	public void fetchStats() {
	}

	public void saveStats() {
		CompoundTag tag = new CompoundTag();
		this.counts.forEach(tag::putInt);
		try {
			tag.write(this.file);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public void tick() {
	}
}
