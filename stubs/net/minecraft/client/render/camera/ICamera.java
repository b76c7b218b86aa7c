// Stand-in for the game engine's camera.
package net.minecraft.client.render.camera;

public interface ICamera {
}
