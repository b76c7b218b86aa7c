// Stand-in for the game engine's save formats: the current one, 19134, and the one before it, 19133, in the same file layout.
package net.minecraft.core.world.save;

import java.io.File;

import net.minecraft.core.world.save.mcregion.SaveFormat19134;

public class SaveFormats {
	public static ISaveFormat createSaveFormat(int version, File savesDir) {
		if (version == 19134) {
			return new SaveFormat19134(savesDir);
		}
		if (version == 19133) {
			return new SaveFormat19134(savesDir) {
				@Override
				public int getSaveVersion() {
					return 19133;
				}
			};
		}
		return null;
	}
}
