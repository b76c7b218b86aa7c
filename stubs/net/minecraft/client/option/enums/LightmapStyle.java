// Stand-in for the game engine's lightmap styles.
package net.minecraft.client.option.enums;

public enum LightmapStyle {
	DISABLED, GRAY
}
