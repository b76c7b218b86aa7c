// Stand-in for the game engine's save format of one save version.
package net.minecraft.core.world.save;

import com.mojang.nbt.CompoundTag;

public interface ISaveFormat {
	int getSaveVersion();

	String getFormatName();

	LevelStorage getSaveHandler(String worldDirName, boolean multiplayer);

	CompoundTag getLevelDataRaw(String worldDirName);
}
