// Stand-in for the game engine's player: position (y at the feet), rotation, health, gamemode, dimension, spawn and death points, inventory and message history.
package net.minecraft.core.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.item.ItemStack;
import net.minecraft.core.player.gamemode.Gamemode;
import net.minecraft.core.util.phys.AABB;
import net.minecraft.core.world.World;
import net.minecraft.core.world.chunk.ChunkCoordinates;

public class Player {
	private static int nextId;

	public int id = nextId++;
	public World world;
	public String username;
	public double x, y, z;
	public float xRot, yRot;
	public float heightOffset = 0.0F;
	public AABB bb;
	public boolean noPhysics;
	public boolean removed;
	public int health = 20;
	public int dimension;
	public ChunkCoordinates dimensionEnterCoordinate;
	public List<String> messageHistory = new ArrayList<>();
	public Inventory inventory = new Inventory();
	private Gamemode gamemode = Gamemode.survival;
	private ChunkCoordinates playerSpawnCoordinate;
	private ChunkCoordinates lastDeathCoordinate;

	public Player(World world, String username) {
		this.world = world;
		this.username = username;
		this.dimension = world.dimension.id;
		this.moveTo(0.0, 0.0, 0.0, 0.0F, 0.0F);
	}

	/**
	 * This stub only checks that the height lies between 1 and 255, whereas the game also requires
	 * a bed block at those coordinates.
	 */
	public static ChunkCoordinates getValidBedSpawnCoordinates(World world, ChunkCoordinates bed) {
		return bed.y > 0 && bed.y < 256 ? bed : null;
	}

	public void moveTo(double x, double y, double z, float yRot, float xRot) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.yRot = yRot;
		this.xRot = xRot;
		this.bb = new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
	}

	public void resetPos() {
		ChunkCoordinates spawn = this.world.getSpawnPoint();
		this.moveTo(spawn.x + 0.5, spawn.y, spawn.z + 0.5, this.yRot, this.xRot);
	}

	public int getHealth() {
		return this.health;
	}

	public boolean isAlive() {
		return !this.removed && this.health > 0;
	}

	public Gamemode getGamemode() {
		return this.gamemode;
	}

	public void setGamemode(Gamemode gamemode) {
		this.gamemode = gamemode;
	}

	public ItemStack getHeldObject() {
		return this.inventory.getCurrentItem();
	}

	public void setHeldObject(ItemStack stack) {
		this.inventory.mainInventory[this.inventory.getCurrentItemIndex()] = stack;
	}

	public ChunkCoordinates getPlayerSpawnCoordinate() {
		return this.playerSpawnCoordinate;
	}

	public void setPlayerSpawnCoordinate(ChunkCoordinates coordinates) {
		this.playerSpawnCoordinate = coordinates;
	}

	public ChunkCoordinates getLastDeathCoordinate() {
		return this.lastDeathCoordinate;
	}

	public void setLastDeathCoordinate(ChunkCoordinates coordinates) {
		this.lastDeathCoordinate = coordinates;
	}
}
