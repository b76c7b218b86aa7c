// Stand-in for the game engine's in-game HUD: keeps its chat lines and the held-item tooltip; draws nothing.
package net.minecraft.client.gui.hud;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

public class IngameHud {
	public final List<String> chatMessages = new ArrayList<>();
	public TooltipElement heldItemTooltipElement = new TooltipElement();

	public IngameHud(Minecraft mc) {
	}

	public void addChatMessage(String message) {
		this.chatMessages.add(message);
	}

	public void clearChatMessages() {
		this.chatMessages.clear();
	}

	public void updateTick() {
	}
}
