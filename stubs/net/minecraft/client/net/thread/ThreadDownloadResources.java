// Stand-in for the game engine's resource download thread: there is no network here, so it downloads nothing and ends.
package net.minecraft.client.net.thread;

import java.io.File;

import net.minecraft.client.Minecraft;

public class ThreadDownloadResources extends Thread {
	public ThreadDownloadResources(File gameDir, Minecraft mc) {
		super("Resource download thread");
	}
}
