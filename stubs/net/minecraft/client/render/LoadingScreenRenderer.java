// Stand-in for the game engine's loading screen: keeps the title, stage and percentage it was last given; draws nothing.
package net.minecraft.client.render;

import net.minecraft.client.Minecraft;
import net.minecraft.core.world.Dimension;

public class LoadingScreenRenderer {
	public String title = "";
	public String stage = "";
	public int percentage;

	public LoadingScreenRenderer(Minecraft mc) {
	}

	public void updateLoadingBackground(Dimension dimension) {
	}

	public void progressStart(String title) {
		this.title = title;
	}

	public void progressStartNoAbort(String title) {
		this.title = title;
	}

	public void progressStage(String stage) {
		this.stage = stage;
	}

	public void progressStagePercentage(int percentage) {
		this.percentage = percentage;
	}

	public void progressStop() {
	}
}
