/*
 * Checks how the client handles crashes, how it finds the OS and game folder from system
 * properties, and the services it offers shared engine code. Those services include the version,
 * autosave interval, chunk provider, debug strings and the multiplayer send queue. Crash outcomes
 * depend on the state at the time: before start, during play, an Error versus a RuntimeException,
 * a repeated crash, or the handler switched off in settings.
 */
package net.minecraft.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import net.minecraft.client.entity.player.MultiplayerLocalPlayer;
import net.minecraft.client.gui.MainMenuScreen;
import net.minecraft.client.gui.popup.PopupScreen;
import net.minecraft.client.net.handler.ClientPacketHandler;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.render.window.GameWindowGLFW;
import net.minecraft.client.world.chunk.provider.ChunkProviderStatic;
import net.minecraft.core.Global;
import net.minecraft.core.UnexpectedThrowable;
import net.minecraft.core.enums.EnumOS;
import net.minecraft.core.world.World;
import org.junit.jupiter.api.Test;

class ServicesTest {
	/**
	 * A crash before startGame has no world or screen to fall back to, so the client is expected
	 * to mark itself crashed and stop.
	 */
	@Test
	void aCrashBeforeTheStartShowsTheReportAndStops() {
		Minecraft mc = new Minecraft(new GameWindowGLFW());
		mc.onMinecraftCrash(new UnexpectedThrowable("Failed to start game", new IllegalStateException("no display")));
		assertTrue(mc.hasCrashed);
		assertFalse(mc.running);
	}

	@Test
	void aRuntimeExceptionInGameLeavesTheWorldForTheMainMenuAndASecondCrashStops() throws Exception {
		Minecraft mc = TestClient.startInWorld("crash");
		IllegalStateException problem = new IllegalStateException("bad tick");
		// The first runtime crash in a world is expected to drop the world and show a non-fatal
		// popup over the main menu. The popup holds the same throwable, and the client keeps
		// running.
		mc.onMinecraftCrash(new UnexpectedThrowable("Unexpected error", problem));
		assertNull(mc.theWorld);
		PopupScreen popup = assertInstanceOf(PopupScreen.class, mc.currentScreen);
		assertInstanceOf(MainMenuScreen.class, popup.parent);
		assertSame(problem, popup.throwable);
		assertFalse(popup.fatal);
		assertTrue(mc.running);

		// A second crash on the same client is expected to stop it, not offer another popup.
		mc.onMinecraftCrash(new UnexpectedThrowable("Unexpected error", problem));
		assertFalse(mc.running);
	}

	@Test
	void anErrorGivesTheFatalPopupAndADisabledHandlerStops() throws Exception {
		Minecraft mc = TestClient.startInWorld("fatal");
		// An Error, here a StackOverflowError, is expected to give a fatal popup, unlike the
		// RuntimeException above, and the world is still dropped.
		mc.onMinecraftCrash(new UnexpectedThrowable("Unexpected error", new StackOverflowError()));
		assertTrue(assertInstanceOf(PopupScreen.class, mc.currentScreen).fatal);
		assertNull(mc.theWorld);

		Minecraft other = TestClient.start();
		// With the crash handler switched off in settings, even a runtime crash is expected to
		// stop the client with no popup.
		other.gameSettings.disableCrashHandler.value = true;
		other.onMinecraftCrash(new UnexpectedThrowable("Unexpected error", new IllegalStateException()));
		assertFalse(other.running);
		assertFalse(other.currentScreen instanceof PopupScreen);
	}

	@Test
	void theClientIsRefusedToTheEngineAndGivenToTheClient() throws Exception {
		Minecraft mc = TestClient.start();
		// getMinecraft takes a caller's class or object. World.class is expected to be refused
		// with a RuntimeException, while GameSettings, by class or by instance, gets the client
		// just started.
		assertThrows(RuntimeException.class, () -> Minecraft.getMinecraft(World.class));
		assertSame(mc, Minecraft.getMinecraft(GameSettings.class));
		assertSame(mc, Minecraft.getMinecraft(mc.gameSettings));
	}

	@Test
	void theGameFolderFollowsTheOperatingSystem() throws Exception {
		// getOs and getAppDir are checked against os.name and user.home set here. Both are
		// restored in finally, so later tests see the real values.
		String os = System.getProperty("os.name"), home = System.getProperty("user.home");
		File dir = Files.createTempDirectory("os-home").toFile();
		System.setProperty("user.home", dir.getPath());
		try {
			System.setProperty("os.name", "Linux");
			assertSame(EnumOS.linux, Minecraft.getOs());
			// On Linux and SunOS the folder is a dot folder in home, and getAppDir is expected to
			// create it.
			assertEquals(new File(dir, ".game"), Minecraft.getAppDir("game"));
			assertTrue(new File(dir, ".game").isDirectory());
			System.setProperty("os.name", "SunOS");
			assertEquals(new File(dir, ".game"), Minecraft.getAppDir("game"));
			System.setProperty("os.name", "Windows 11");
			String appData = System.getenv("APPDATA");
			// On Windows the base is APPDATA, or home if that is unset, again with a dot folder.
			assertEquals(new File(appData != null ? appData : dir.getPath(), ".win"), Minecraft.getAppDir("win"));
			System.setProperty("os.name", "Mac OS X");
			// On a Mac the folder, with no dot, sits under Library/Application Support. An unknown
			// OS gets a plain folder in home.
			assertEquals(new File(dir, "Library/Application Support/game"), Minecraft.getAppDir("game"));
			System.setProperty("os.name", "Plan 9");
			assertSame(EnumOS.unknown, Minecraft.getOs());
			assertEquals(new File(dir, "game"), Minecraft.getAppDir("game"));

			// A regular file as home makes the folder impossible to create, reported as a
			// RuntimeException.
			System.setProperty("user.home", Files.createTempFile("not-a-folder", "").toString());
			RuntimeException e = assertThrows(RuntimeException.class, () -> Minecraft.getAppDir("game"));
			assertTrue(e.getMessage().startsWith("The working directory could not be created"));
		} finally {
			System.setProperty("os.name", os);
			System.setProperty("user.home", home);
		}
	}

	@Test
	void theClientServesTheEngine() throws Exception {
		Minecraft mc = TestClient.startInWorld("services");
		assertSame(mc, Global.accessor);
		assertEquals(Global.VERSION, mc.getMinecraftVersion());
		// An autosaveTimer setting of 2.5 is expected to give 300 from getAutosaveTimer.
		mc.gameSettings.autosaveTimer.value = 2.5F;
		assertEquals(300, mc.getAutosaveTimer());
		assertSame(mc.skinVariantList, mc.getSkinVariantList());

		// The supplier passed in returns false. The provider made is expected to be bound to this
		// world, with a generator of the world's type, and the world's own provider is of the same
		// class.
		ChunkProviderStatic provider = (ChunkProviderStatic) mc.createChunkProvider(mc.theWorld, () -> false);
		assertSame(mc.theWorld, provider.world);
		assertSame(mc.theWorld.getWorldType(), provider.generator.worldType);
		assertInstanceOf(ChunkProviderStatic.class, mc.theWorld.getChunkProvider());

		assertEquals("P: 0. T: 1", mc.getEntityCountsInfoString());
		assertEquals("World: dimension.overworld.name", mc.getRendererDebugInfo());
		assertEquals("E: 1", mc.getEntityDebugInfoString());
		assertTrue(mc.getChunkProviderInfoString().contains("overworld"));
		// A single-player world has no send queue.
		assertFalse(mc.isMultiplayerWorld());
		assertNull(mc.getSendQueue());
		ClientPacketHandler connection = new ClientPacketHandler();
		// Replacing thePlayer with a MultiplayerLocalPlayer makes getSendQueue return that
		// player's connection, so the queue follows the current player.
		mc.thePlayer = new MultiplayerLocalPlayer(mc, mc.theWorld, "Alex", connection);
		assertSame(connection, mc.getSendQueue());
	}
}
