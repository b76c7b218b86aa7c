// Stand-in for the game engine's player inventory: 36 slots, the selected slot and the hotbar row shown (offset 0, 9, 18 or 27).
package net.minecraft.core.entity.player;

import java.util.Arrays;

import net.minecraft.core.item.ItemStack;

public class Inventory {
	public ItemStack[] mainInventory = new ItemStack[36];
	public boolean locked;
	private int currentItem;
	private int hotbarOffset;

	public ItemStack getCurrentItem() {
		return this.mainInventory[this.currentItem];
	}

	public int getCurrentItemIndex() {
		return this.currentItem;
	}

	public void setCurrentItemIndex(int index, boolean force) {
		if (force || !this.locked) {
			this.currentItem = index;
		}
	}

	public void changeCurrentItem(int direction) {
		if (!this.locked) {
			this.currentItem = this.hotbarOffset + Math.floorMod(this.currentItem - this.hotbarOffset - Integer.signum(direction), 9);
		}
	}

	public boolean currentItemLocked() {
		return this.locked;
	}

	public int getHotbarOffset() {
		return this.hotbarOffset;
	}

	public void setHotbarOffset(int offset, boolean force) {
		if (force || !this.locked) {
			this.hotbarOffset = offset;
		}
	}

	public void transferAllContents(Inventory other) {
		this.mainInventory = other.mainInventory.clone();
		Arrays.fill(other.mainInventory, null);
	}
}
