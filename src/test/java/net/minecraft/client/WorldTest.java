/*
 * Takes a started client through a world's life: creating, saving and reloading a folder under
 * saves/, converting an older save, and leaving a world. It also covers respawning and travelling
 * by portal between the overworld and the nether. Save versions and seeds are read back from disk
 * through LevelData, stat counts from the client's statsCounter, and each loading step is told
 * apart by the loading screen's title key.
 */
package net.minecraft.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Map;

import com.mojang.nbt.CompoundTag;
import net.minecraft.client.entity.player.LocalPlayer;
import net.minecraft.client.gui.GameOverScreen;
import net.minecraft.core.achievement.Achievements;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.player.gamemode.Gamemode;
import net.minecraft.core.world.Dimension;
import net.minecraft.core.world.World;
import net.minecraft.core.world.chunk.ChunkCoordinates;
import net.minecraft.core.world.save.LevelData;
import net.minecraft.core.world.save.LevelStorage;
import net.minecraft.core.world.type.WorldType;
import net.minecraft.core.world.type.WorldTypeGroups;
import org.junit.jupiter.api.Test;

class WorldTest {
	/**
	 * Reads the level data again from the save folder on disk, separate from the copy the running
	 * world holds.
	 */
	private static LevelData savedLevelData(Minecraft mc, String dir) throws Exception {
		return new LevelData(new File(mc.getMinecraftDir(), "saves/" + dir));
	}

	/**
	 * A stat never counted reads as 0, so counts taken before and after a step can be compared.
	 */
	private static int count(Minecraft mc, String stat) {
		return mc.statsCounter.counts.getOrDefault(stat, 0);
	}

	@Test
	void aNewWorldIsGeneratedSavedAndLoadedAgain() throws Exception {
		Minecraft mc = TestClient.start();
		int created = count(mc, "stat.createWorld"), loaded = count(mc, "stat.loadWorld");
		// The first start with seed 1234 is expected to generate the world, save it at version
		// 19134 and count one creation.
		mc.startWorld("new-world", "new-world", 1234L);
		assertEquals("gui.loading.label.generating", mc.loadingScreen.title);
		assertTrue(mc.theWorld.isNewWorld);
		assertEquals("Alex", mc.thePlayer.username);
		assertSame(mc.thePlayer, mc.theWorld.findSubclassOf(LocalPlayer.class));
		assertEquals(19134, savedLevelData(mc, "new-world").getSaveVersion());
		assertEquals(created + 1, count(mc, "stat.createWorld"));

		// Starting the same folder with seed 99 is expected to load it instead: the saved seed
		// 1234 is kept, and one load is counted.
		mc.startWorld("new-world", "new-world", 99L);
		assertEquals("gui.loading.label.loading", mc.loadingScreen.title);
		assertFalse(mc.theWorld.isNewWorld);
		assertEquals(1234L, mc.theWorld.getLevelData().getRandomSeed());
		assertEquals(loaded + 1, count(mc, "stat.loadWorld"));
		assertTrue(mc.thePlayer.isAlive());
	}

	@Test
	void aWorldTypeGroupIsSavedInTheDimensionData() throws Exception {
		Minecraft mc = TestClient.start();
		WorldType flat = new WorldType("flat", true);
		// A group that maps only the overworld to a custom type: the world is expected to use that
		// type and save it in the overworld's data. The nether is expected to get no dimension
		// data at all.
		mc.startWorld("grouped", "grouped", 5L, new WorldTypeGroups.Group(Map.of(Dimension.OVERWORLD, flat)));
		assertSame(flat, mc.theWorld.getWorldType());
		assertSame(flat, mc.theWorld.saveHandler.getDimensionData(Dimension.OVERWORLD.id).worldType);
		assertNull(mc.theWorld.saveHandler.getDimensionData(Dimension.NETHER.id));
	}

	@Test
	void anOlderSaveIsConvertedThenLoaded() throws Exception {
		Minecraft mc = TestClient.start();
		CompoundTag tag = new CompoundTag();
		tag.putInt("version", 19133);
		tag.putLong("seed", 77L);
		// Raw level data at version 19133 with seed 77 is written by hand. Starting the world is
		// expected to convert it to 19134, keep the seed and load rather than generate.
		new LevelStorage(new File(mc.getMinecraftDir(), "saves/older"), 19133).saveLevelDataRaw(tag);

		mc.startWorld("older", "older", 0L);
		assertEquals(19134, savedLevelData(mc, "older").getSaveVersion());
		assertFalse(mc.theWorld.isNewWorld);
		assertEquals(77L, mc.theWorld.getLevelData().getRandomSeed());
		assertEquals("gui.loading.label.loading", mc.loadingScreen.title);
	}

	@Test
	void aSaveOfAnUnknownVersionIsLeftAlone() throws Exception {
		Minecraft mc = TestClient.start();
		CompoundTag tag = new CompoundTag();
		tag.putInt("version", 7);
		// Version 7 is not a version the client converts. Starting it is expected to leave no
		// world and the file still at version 7.
		new LevelStorage(new File(mc.getMinecraftDir(), "saves/unknown"), 7).saveLevelDataRaw(tag);

		mc.startWorld("unknown", "unknown", 0L);
		assertNull(mc.theWorld);
		assertEquals(7, savedLevelData(mc, "unknown").getSaveVersion());
	}

	@Test
	void leavingAWorldSavesItAndAPlayerInTheNextWorldIsFound() throws Exception {
		Minecraft mc = TestClient.startInWorld("leave");
		// level.dat is deleted first, so reading 19134 afterwards shows that changeWorld(null)
		// wrote the save again on the way out.
		new File(mc.getMinecraftDir(), "saves/leave/level.dat").delete();
		mc.changeWorld(null);
		assertNull(mc.theWorld);
		assertNull(mc.thePlayer);
		assertEquals(19134, savedLevelData(mc, "leave").getSaveVersion());

		// A world on the same save, with a LocalPlayer already joined, is expected to have that
		// player adopted by changeWorld rather than a new one created.
		World world = new World(mc.getSaveFormat().getSaveHandler("leave", false), "leave", 0L, null, null);
		LocalPlayer waiting = new LocalPlayer(mc, world, "Alex");
		world.entityJoinedWorld(waiting);
		mc.changeWorld(world, "back");
		assertSame(waiting, mc.thePlayer);
		assertSame(world, mc.theWorld);
	}

	@Test
	void respawnAtTheBedKeepsThePlayersThings() throws Exception {
		// Respawning at a bed is expected to make a new player object that keeps the old id,
		// gamemode, held stack, chat history, hotbar offset 9 and selection 12.
		Minecraft mc = TestClient.startInWorld("respawn-bed");
		LocalPlayer old = mc.thePlayer;
		ItemStack torches = new ItemStack(50, 12);
		old.setGamemode(Gamemode.creative);
		old.inventory.setHotbarOffset(9, true);
		old.inventory.setCurrentItemIndex(12, true);
		old.setHeldObject(torches);
		old.sendChatMessage("hello");
		old.setPlayerSpawnCoordinate(new ChunkCoordinates(100, 70, -50));
		old.health = 0;
		mc.displayScreen(null);
		assertTrue(mc.currentScreen instanceof GameOverScreen);

		mc.respawn(false, 0);
		LocalPlayer player = mc.thePlayer;
		assertNotSame(old, player);
		assertEquals(old.id, player.id);
		assertSame(Gamemode.creative, player.getGamemode());
		assertSame(torches, player.getHeldObject());
		assertEquals(12, player.inventory.getCurrentItemIndex());
		assertEquals(9, player.inventory.getHotbarOffset());
		assertEquals(old.messageHistory, player.messageHistory);
		// The player is placed at the centre of the spawn block: 100 + 0.5 = 100.5 and -50 + 0.5 =
		// -49.5.
		assertEquals(100.5, player.x);
		assertEquals(-49.5, player.z);
		// Respawning is expected to close the game-over screen and use the "Respawning" loading
		// title.
		assertNull(mc.currentScreen);
		assertEquals("Respawning", mc.loadingScreen.title);
	}

	@Test
	void respawnWithoutAValidBedIsAtTheWorldSpawn() throws Exception {
		// With no bed spawn set, respawn is expected to use the world spawn centre, x and z 0.5,
		// wherever the player stood.
		Minecraft mc = TestClient.startInWorld("respawn-spawn");
		mc.thePlayer.moveTo(300.0, 64.0, 300.0, 0.0F, 0.0F);
		mc.respawn(false, 0);
		assertEquals(0.5, mc.thePlayer.x);
		assertEquals(0.5, mc.thePlayer.z);

		// A bed spawn at y -5 is not valid. The client is expected to report bed.notValid in chat
		// and use the world spawn again.
		mc.thePlayer.setPlayerSpawnCoordinate(new ChunkCoordinates(10, -5, 10));
		mc.respawn(false, 0);
		assertTrue(mc.ingameHud.chatMessages.contains("bed.notValid"));
		assertEquals(0.5, mc.thePlayer.x);
	}

	@Test
	void respawnInTheNetherGoesHomeFirst() throws Exception {
		// Respawning from the nether with the overworld id is expected to move both the world and
		// the player back to the overworld.
		Minecraft mc = TestClient.startInWorld("respawn-nether");
		mc.usePortal(Dimension.NETHER.id);
		mc.respawn(false, Dimension.OVERWORLD.id);
		assertSame(Dimension.OVERWORLD, mc.theWorld.dimension);
		assertEquals(Dimension.OVERWORLD.id, mc.thePlayer.dimension);
	}

	@Test
	void portalsScaleThePositionBetweenDimensions() throws Exception {
		// Nether coordinates are overworld coordinates divided by 8: 800 / 8 = 100 and -1600 / 8 =
		// -200. Coming back multiplies x back to 800.
		Minecraft mc = TestClient.startInWorld("portal");
		int fastTravels = count(mc, Achievements.FAST_TRAVEL.id);
		mc.thePlayer.moveTo(800.0, 70.0, -1600.0, 0.0F, 0.0F);
		mc.usePortal(Dimension.NETHER.id);
		assertSame(Dimension.NETHER, mc.theWorld.dimension);
		assertSame(mc.theWorld, mc.thePlayer.world);
		assertEquals(100.0, mc.thePlayer.x);
		assertEquals(-200.0, mc.thePlayer.z);
		assertEquals("gui.loading.label.entering", mc.loadingScreen.title);

		mc.usePortal(Dimension.OVERWORLD.id);
		assertSame(Dimension.OVERWORLD, mc.theWorld.dimension);
		assertEquals(800.0, mc.thePlayer.x);
		// Entering and leaving the nether use different loading titles. The short round trip does
		// not count as fast travel.
		assertEquals("gui.loading.label.leaving", mc.loadingScreen.title);
		assertEquals(fastTravels, count(mc, Achievements.FAST_TRAVEL.id));
	}

	@Test
	void travelOfMoreThan8000BlocksCountsAsFastTravel() throws Exception {
		// The entry point is set at x 0 and the player moved to x 90000, a trip far over 8000
		// blocks. One fast travel is expected to be counted for it.
		Minecraft mc = TestClient.startInWorld("fast-travel");
		int fastTravels = count(mc, Achievements.FAST_TRAVEL.id);
		mc.thePlayer.dimensionEnterCoordinate = new ChunkCoordinates(0, 64, 0);
		mc.thePlayer.moveTo(90000.0, 64.0, 0.0, 0.0F, 0.0F);
		mc.usePortal(Dimension.NETHER.id);
		assertEquals(fastTravels + 1, count(mc, Achievements.FAST_TRAVEL.id));
	}
}
