// Stand-in for the game engine's subtitle tracker: there is no sound here to subtitle.
package net.minecraft.client.gui.subtitles;

public class SubtitleTracker {
	public void tick() {
	}
}
