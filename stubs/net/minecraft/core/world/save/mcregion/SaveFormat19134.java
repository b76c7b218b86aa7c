// Stand-in for the game engine's save format 19134: a folder under saves/ with a plain level file.
package net.minecraft.core.world.save.mcregion;

import java.io.File;
import java.io.IOException;

import com.mojang.nbt.CompoundTag;
import net.minecraft.core.world.save.ISaveFormat;
import net.minecraft.core.world.save.LevelData;
import net.minecraft.core.world.save.LevelStorage;

public class SaveFormat19134 implements ISaveFormat {
	private final File savesDir;

	public SaveFormat19134(File savesDir) {
		this.savesDir = savesDir;
	}

	@Override
	public int getSaveVersion() {
		return 19134;
	}

	@Override
	public String getFormatName() {
		return "save format " + this.getSaveVersion();
	}

	@Override
	public LevelStorage getSaveHandler(String worldDirName, boolean multiplayer) {
		return new LevelStorage(new File(this.savesDir, worldDirName), this.getSaveVersion());
	}

	@Override
	public CompoundTag getLevelDataRaw(String worldDirName) {
		try {
			return new LevelData(new File(this.savesDir, worldDirName)).tag;
		} catch (IOException e) {
			return null;
		}
	}
}
