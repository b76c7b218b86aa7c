// Stand-in for the Discord presence service thread: the service cannot be reached here, so it ends at once.
package net.minecraft.client.discord;

import net.minecraft.client.Minecraft;

public class RichPresenceHandlerThread extends Thread {
	public RichPresenceHandlerThread(Minecraft mc) {
		super("Rich presence thread");
	}
}
