// Stand-in for the game engine's level data: the save version, name, seed and cheats switch, read from the save's level file.
package net.minecraft.core.world.save;

import java.io.File;
import java.io.IOException;

import com.mojang.nbt.CompoundTag;

public class LevelData {
	public static final String FILE_NAME = "level.dat";

	public final CompoundTag tag;

	public LevelData(CompoundTag tag) {
		this.tag = tag;
	}

	public LevelData(File saveDir) throws IOException {
		this(CompoundTag.read(new File(saveDir, FILE_NAME)));
	}

	public int getSaveVersion() {
		return this.tag.getInt("version");
	}

	public long getRandomSeed() {
		return this.tag.getLong("seed");
	}

	public boolean getCheatsEnabled() {
		return this.tag.getInt("cheats") != 0;
	}
}
