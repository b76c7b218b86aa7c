// Stand-in for the game engine's sound: there is no sound device here, so it plays nothing.
package net.minecraft.client.sound;

import net.minecraft.client.entity.player.LocalPlayer;
import net.minecraft.client.option.GameSettings;

public class SoundEngine {
	public void init(GameSettings settings) {
	}

	public void destroy() {
	}

	public void updateListener(LocalPlayer player, float partialTicks) {
	}

	public void setMuted(boolean muted) {
	}

	public void stopMusic() {
	}
}
