// Stand-in for the game engine's save converter from one save version to another.
package net.minecraft.core.world.save;

import java.io.File;

import com.mojang.nbt.CompoundTag;
import net.minecraft.client.render.LoadingScreenRenderer;

public interface ISaveConverter {
	int fromVersion();

	int toVersion();

	void convertSave(CompoundTag levelData, File savesDir, String worldDirName, LoadingScreenRenderer progress);
}
