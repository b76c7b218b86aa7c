// Stand-in for the game engine's entity renderers: holds the item renderer; draws nothing.
package net.minecraft.client.render;

public class EntityRenderDispatcher {
	public static EntityRenderDispatcher instance = new EntityRenderDispatcher();

	public ItemRenderer itemRenderer;
}
