// Stand-in for the game engine's first-person camera.
package net.minecraft.client.render.camera;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.LocalPlayer;

public class EntityCameraFirstPerson implements ICamera {
	public EntityCameraFirstPerson(Minecraft mc, LocalPlayer player) {
	}
}
