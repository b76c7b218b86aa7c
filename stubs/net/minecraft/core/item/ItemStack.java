// Stand-in for the game engine's item stack: an item id and how many.
package net.minecraft.core.item;

public class ItemStack {
	public final int itemID;
	public int stackSize;

	public ItemStack(int itemID, int stackSize) {
		this.itemID = itemID;
		this.stackSize = stackSize;
	}
}
