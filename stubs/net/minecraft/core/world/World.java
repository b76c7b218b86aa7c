// Stand-in for the game engine's world: its save, level data, dimension, world type, chunk provider, spawn point and players, over flat solid ground below GROUND_LEVEL.
package net.minecraft.core.world;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.mojang.nbt.CompoundTag;
import net.minecraft.client.render.LoadingScreenRenderer;
import net.minecraft.core.Global;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.util.phys.AABB;
import net.minecraft.core.world.chunk.ChunkCoordinates;
import net.minecraft.core.world.chunk.provider.IChunkProvider;
import net.minecraft.core.world.save.DimensionData;
import net.minecraft.core.world.save.LevelData;
import net.minecraft.core.world.save.LevelStorage;
import net.minecraft.core.world.type.WorldType;

public class World {
	public static final int GROUND_LEVEL = 64;

	public final LevelStorage saveHandler;
	public final Dimension dimension;
	public boolean isClientSide;
	public boolean isNewWorld;
	public int lightningFlicker;
	public ChunkCoordinates spawnPoint = new ChunkCoordinates(0, GROUND_LEVEL, 0);
	public final List<Player> players = new ArrayList<>();
	private final LevelData levelData;
	private final WorldType worldType;
	private final IChunkProvider chunkProvider;

	public World(LevelStorage saveHandler, String name, long seed, Object unusedA, Object unusedB) {
		this(saveHandler, Dimension.OVERWORLD, readLevelData(saveHandler));
		if (this.levelData.tag.isEmpty()) {
			this.isNewWorld = true;
			this.levelData.tag.setProperty("name", name);
			this.levelData.tag.putLong("seed", seed);
		}
	}

	public World(World world, Dimension dimension) {
		this(world.saveHandler, dimension, world.levelData);
	}

	private World(LevelStorage saveHandler, Dimension dimension, LevelData levelData) {
		this.saveHandler = saveHandler;
		this.dimension = dimension;
		this.levelData = levelData;
		DimensionData data = saveHandler.getDimensionData(dimension.id);
		this.worldType = data != null ? data.worldType : dimension.defaultWorldType;
		this.chunkProvider = Global.accessor.createChunkProvider(this, saveHandler.getChunkLoader(dimension));
	}

	private static LevelData readLevelData(LevelStorage saveHandler) {
		try {
			return new LevelData(saveHandler.saveDir);
		} catch (IOException e) {
			return new LevelData(new CompoundTag());
		}
	}

	public WorldType getWorldType() {
		return this.worldType;
	}

	public IChunkProvider getChunkProvider() {
		return this.chunkProvider;
	}

	public LevelData getLevelData() {
		return this.levelData;
	}

	public int getBlockId(int x, int y, int z) {
		return y < GROUND_LEVEL ? 1 : 0;
	}

	public List<AABB> getCubes(Player player, AABB box) {
		List<AABB> cubes = new ArrayList<>();
		for (int x = MathHelper.floor(box.minX); x < box.maxX; x++) {
			for (int y = MathHelper.floor(box.minY); y < box.maxY; y++) {
				for (int z = MathHelper.floor(box.minZ); z < box.maxZ; z++) {
					if (this.getBlockId(x, y, z) != 0) {
						cubes.add(new AABB(x, y, z, x + 1, y + 1, z + 1));
					}
				}
			}
		}
		return cubes;
	}

	public boolean updatingLighting() {
		return false;
	}

	public ChunkCoordinates getSpawnPoint() {
		return new ChunkCoordinates(this.spawnPoint.x, this.spawnPoint.y, this.spawnPoint.z);
	}

	public ChunkCoordinates getRespawnLocation() {
		return this.getSpawnPoint();
	}

	public void entityJoinedWorld(Player player) {
		if (!this.players.contains(player)) {
			this.players.add(player);
		}
		player.world = this;
	}

	public void spawnPlayerWithLoadedChunks(Player player) {
		this.entityJoinedWorld(player);
	}

	public void joinEntityInSurroundings(Player player) {
		this.entityJoinedWorld(player);
	}

	public void setEntityDead(Player player) {
		player.removed = true;
		this.players.remove(player);
	}

	public Object findSubclassOf(Class<?> type) {
		return this.players.stream().filter(type::isInstance).findFirst().orElse(null);
	}

	public void updateEntityWithOptionalForce(Player player, boolean force) {
	}

	/**
	 * Empty in this stub, so no entity moves, whereas the game's world updates every loaded entity
	 * here.
	 */
	public void updateEntities() {
	}

	public void updateEntityList() {
	}

	/**
	 * Empty in this stub, whereas the game's world advances time, weather and chunks on each tick.
	 */
	public void tick() {
	}

	public void randomDisplayUpdates(int x, int y, int z) {
	}

	public void dropOldChunks() {
	}

	/**
	 * This stub writes only the level data, whereas the game's world also saves its loaded chunks
	 * and players.
	 */
	public void saveWorldIndirectly(LoadingScreenRenderer progress) {
		this.levelData.tag.putInt("version", this.saveHandler.saveVersion);
		this.saveHandler.saveLevelDataRaw(this.levelData.tag);
	}

	public void onUnload() {
	}

	public String getChunkProviderInfoString() {
		return this.chunkProvider.toString();
	}

	public String getNumLoadedEntitiesString() {
		return String.valueOf(this.players.size());
	}
}
