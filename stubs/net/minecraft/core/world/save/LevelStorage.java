// Stand-in for the game engine's save folder of one world: its level data and the data of each dimension, in plain files.
package net.minecraft.core.world.save;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import com.mojang.nbt.CompoundTag;
import net.minecraft.core.world.Dimension;
import net.minecraft.core.world.chunk.IChunkLoader;
import net.minecraft.core.world.type.WorldType;

public class LevelStorage {
	public final File saveDir;
	public final int saveVersion;

	public LevelStorage(File saveDir, int saveVersion) {
		this.saveDir = saveDir;
		this.saveVersion = saveVersion;
	}

	public IChunkLoader getChunkLoader(Dimension dimension) {
		return () -> false;
	}

	public DimensionData getDimensionData(int dimensionId) {
		try {
			return new DimensionData(WorldType.TYPES.get(CompoundTag.read(this.dimensionFile(dimensionId)).getProperty("worldType")));
		} catch (IOException e) {
			return null;
		}
	}

	public void saveDimensionData(int dimensionId, DimensionData data) {
		CompoundTag tag = new CompoundTag();
		tag.setProperty("worldType", data.worldType.name);
		this.write(tag, this.dimensionFile(dimensionId));
	}

	public void saveLevelDataRaw(CompoundTag levelData) {
		this.write(levelData, new File(this.saveDir, LevelData.FILE_NAME));
	}

	private File dimensionFile(int dimensionId) {
		return new File(this.saveDir, "dimensions/" + dimensionId + ".dat");
	}

	private void write(CompoundTag tag, File file) {
		try {
			tag.write(file);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
