// Stand-in for the game engine's save converters: one from 19133 to 19134, whose level data keeps its fields.
package net.minecraft.core.world.save;

import java.io.File;
import java.util.List;

import com.mojang.nbt.CompoundTag;
import net.minecraft.client.render.LoadingScreenRenderer;

public class SaveConverters {
	public static final List<ISaveConverter> saveConverters = List.of(new ISaveConverter() {
		@Override
		public int fromVersion() {
			return 19133;
		}

		@Override
		public int toVersion() {
			return 19134;
		}

		@Override
		public void convertSave(CompoundTag levelData, File savesDir, String worldDirName, LoadingScreenRenderer progress) {
			progress.progressStagePercentage(100);
		}
	});
}
