// Stand-in for the game engine's item model registry: there are no items here.
package net.minecraft.client.render.item.model;

public class ItemModelDispatcher {
	private static final ItemModelDispatcher instance = new ItemModelDispatcher();

	public static ItemModelDispatcher getInstance() {
		return instance;
	}
}
