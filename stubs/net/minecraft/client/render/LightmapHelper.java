// Stand-in for the game engine's lightmap: on unless the lightmap style is DISABLED; there is no texture to set up here.
package net.minecraft.client.render;

import net.minecraft.client.Minecraft;
import net.minecraft.client.option.enums.LightmapStyle;

public class LightmapHelper {
	public static boolean isLightmapEnabled() {
		return Minecraft.getMinecraft(LightmapHelper.class).gameSettings.lightmapStyle.value != LightmapStyle.DISABLED;
	}

	public void setup() {
	}
}
