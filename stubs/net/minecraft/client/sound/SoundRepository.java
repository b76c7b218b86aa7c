// Stand-in for the game engine's sound files: there are none to index here.
package net.minecraft.client.sound;

import net.minecraft.client.Minecraft;

public class SoundRepository {
	public static void initialize(Minecraft mc) {
	}
}
