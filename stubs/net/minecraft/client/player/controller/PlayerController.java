// Stand-in for the game engine's single-player controller: makes the player, and keeps which block is being broken and what was last hit; a use places one of the held stack.
package net.minecraft.client.player.controller;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.LocalPlayer;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.world.World;

/**
 * Records calls instead of changing the world, unlike the real controller. Breaking only tracks
 * the target block, attack only remembers the entity, a swing only counts, and a use on a block
 * takes one from the stack without placing anything.
 */
public class PlayerController {
	protected final Minecraft mc;
	public boolean isDestroyingBlock;
	public int destroyX, destroyY, destroyZ;
	public Object lastAttacked;
	public int swings;

	public PlayerController(Minecraft mc) {
		this.mc = mc;
	}

	public Player createPlayer(World world) {
		return new LocalPlayer(this.mc, world, this.mc.session.username);
	}

	public void startDestroyBlock(int x, int y, int z, Side side, double xPlaced, double yPlaced, boolean repeat) {
		this.isDestroyingBlock = true;
		this.destroyX = x;
		this.destroyY = y;
		this.destroyZ = z;
	}

	public void continueDestroyBlock(int x, int y, int z, Side side, double xPlaced, double yPlaced) {
		if (!this.isDestroyingBlock || x != this.destroyX || y != this.destroyY || z != this.destroyZ) {
			this.startDestroyBlock(x, y, z, side, xPlaced, yPlaced, false);
		}
	}

	public void stopDestroyBlock(boolean isDestroying) {
		this.isDestroyingBlock = false;
	}

	public boolean useItemOn(LocalPlayer player, World world, ItemStack stack, int x, int y, int z, Side side, double xPlaced, double yPlaced) {
		if (stack == null || stack.stackSize <= 0) {
			return false;
		}
		stack.stackSize--;
		return true;
	}

	public boolean useItem(LocalPlayer player, World world, ItemStack stack) {
		return false;
	}

	public void swingItem(boolean animate) {
		this.swings++;
	}

	public void attack(LocalPlayer player, Object entity) {
		this.lastAttacked = entity;
	}

	public boolean interact(LocalPlayer player, Object entity) {
		return false;
	}

	public void render(float partialTicks) {
	}

	public void tick() {
	}

	public void initWorld(World world) {
	}

	public void initPlayer(LocalPlayer player) {
	}

	public void adjustPlayer(LocalPlayer player) {
	}
}
