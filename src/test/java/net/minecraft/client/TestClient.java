package net.minecraft.client;

import java.nio.file.Files;

import net.minecraft.client.player.controller.PlayerController;
import net.minecraft.client.render.window.GameWindowGLFW;
import net.minecraft.core.player.Session;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

/** Starts a client the way the launcher does, up to the first screen, and sets the controller as the host's world screen does. */
final class TestClient {
	static {
		try {
			System.setProperty("user.home", Files.createTempDirectory("client-home").toString());
		} catch (java.io.IOException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	private TestClient() {
	}

	static Minecraft start() throws Exception {
		while (Keyboard.next() || Mouse.next()) {
		}
		Minecraft mc = new Minecraft(new GameWindowGLFW());
		mc.session = new Session("Alex", "00000000-0000-0000-0000-000000000000", "");
		mc.overrideWidth = 854;
		mc.overrideHeight = 480;
		mc.startGame();
		mc.playerController = new PlayerController(mc);
		return mc;
	}

	static Minecraft startInWorld(String dir) throws Exception {
		Minecraft mc = start();
		mc.startWorld(dir, dir, 1234L);
		return mc;
	}
}
