/*
 * Drives a started client with queued keyboard and mouse events, or a controller object, running
 * one tick after the input. It then checks the screens, focus, cursor grab, settings, inventory
 * and world actions that follow. The helpers build a player in a world with no screen open, tap a
 * key chord, or click one mouse button. Each test starts its own client through TestClient with
 * its own world folder name, and several tests set objectMouseOver by hand so the target does not
 * depend on terrain.
 */
package net.minecraft.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Method;

import net.minecraft.client.gui.GameOverScreen;
import net.minecraft.client.gui.MainMenuScreen;
import net.minecraft.client.gui.PauseScreen;
import net.minecraft.client.gui.chat.ChatScreen;
import net.minecraft.client.gui.container.InventoryScreen;
import net.minecraft.client.gui.container.InventoryScreenCreative;
import net.minecraft.client.input.InputType;
import net.minecraft.client.input.controller.ControllerInput;
import net.minecraft.client.player.controller.PlayerController;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.player.gamemode.Gamemode;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.util.phys.HitResult;
import net.minecraft.core.util.phys.Vec3;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

class InputTest {
	/**
	 * Starts in a world, closes any screen so play has focus, and runs one tick before the test
	 * queues its first input.
	 */
	private static Minecraft playing(String dir) throws Exception {
		Minecraft mc = TestClient.startInWorld(dir);
		mc.displayScreen(null);
		mc.runTick();
		return mc;
	}

	/**
	 * All presses are queued in order and all releases in reverse before a single tick, so a chord
	 * is seen as held. With F3 and Q the events are F3 down, Q down, Q up, F3 up.
	 */
	private static void tap(Minecraft mc, int... keys) {
		for (int key : keys) {
			Keyboard.queueEvent(key, true);
		}
		for (int i = keys.length - 1; i >= 0; i--) {
			Keyboard.queueEvent(keys[i], false);
		}
		mc.runTick();
	}

	/**
	 * Queues a press and a release of one button, with the wheel and movement values at zero, and
	 * handles both in one tick. Other tests pass -1 as the button for wheel or move events that
	 * have no button.
	 */
	private static void click(Minecraft mc, int button) {
		Mouse.queueEvent(button, true, 0, 0, 0);
		Mouse.queueEvent(button, false, 0, 0, 0);
		mc.runTick();
	}

	/**
	 * Closing a screen is expected to pick the next state from the game: the main menu with no
	 * world, nothing over a live player, and game over for a dead one.
	 */
	@Test
	void closingAScreenFollowsTheGameState() throws Exception {
		Minecraft mc = TestClient.start();
		// The chat line is added before closing, so the empty chat list shows that returning to
		// the main menu clears it.
		mc.ingameHud.addChatMessage("old line");
		mc.displayScreen(null);
		assertInstanceOf(MainMenuScreen.class, mc.currentScreen);
		assertTrue(mc.ingameHud.chatMessages.isEmpty());

		// Once a world runs, closing the screen leaves none, gives the game focus and grabs the
		// cursor.
		mc.startWorld("screens", "screens", 1L);
		mc.displayScreen(null);
		assertNull(mc.currentScreen);
		assertTrue(mc.inGameHasFocus);
		assertTrue(Mouse.isGrabbed());

		// Zero health turns the same displayScreen(null) call into the game-over screen, with
		// focus released.
		mc.thePlayer.health = 0;
		mc.displayScreen(null);
		assertInstanceOf(GameOverScreen.class, mc.currentScreen);
		assertFalse(mc.inGameHasFocus);
	}

	/**
	 * The pause menu must not replace an open screen; it opens only once nothing is shown.
	 */
	@Test
	void thePauseMenuOpensOnlyOverNoScreen() throws Exception {
		Minecraft mc = playing("pause");
		ChatScreen chat = new ChatScreen();
		// With chat open, displayInGameMenu is expected to leave the chat screen in place.
		mc.displayScreen(chat);
		mc.displayInGameMenu();
		assertSame(chat, mc.currentScreen);
		mc.displayScreen(null);
		tap(mc, Keyboard.KEY_ESCAPE);
		assertInstanceOf(PauseScreen.class, mc.currentScreen);
		assertTrue(mc.currentScreen.isPauseScreen());
	}

	/**
	 * The same E key is expected to open the survival or the creative inventory, following the
	 * player's gamemode.
	 */
	@Test
	void theInventoryKeyOpensTheInventoryOfTheGamemode() throws Exception {
		Minecraft mc = playing("inventory");
		tap(mc, Keyboard.KEY_E);
		// The exact class is compared, so a subclass of InventoryScreen would fail this check.
		assertSame(InventoryScreen.class, mc.currentScreen.getClass());
		mc.displayScreen(null);
		mc.thePlayer.setGamemode(Gamemode.creative);
		tap(mc, Keyboard.KEY_E);
		assertSame(InventoryScreenCreative.class, mc.currentScreen.getClass());
	}

	/**
	 * TestClient fixes the window at 854 x 480. The scale grows while the window stays at least
	 * 320 x 240 at the next scale: 854/2 = 427 and 480/2 = 240 still fit, but 854/3 = 284 is too
	 * narrow. That gives scale 2 and a 427 x 240 screen.
	 */
	@Test
	void aScreenOpensAtTheScaledSizeAndAgainOnResize() throws Exception {
		Minecraft mc = TestClient.start();
		assertEquals(427, mc.currentScreen.width);
		assertEquals(240, mc.currentScreen.height);
		// A chosen scale of 1 stops the growth at 1. After resize the open screen is rebuilt at
		// the full 854 x 480.
		mc.gameSettings.guiScale.value = 1;
		mc.resize();
		assertEquals(854, mc.currentScreen.width);
		assertEquals(480, mc.currentScreen.height);
	}

	/**
	 * F3 alone toggles the debug screen on. F3 held with Q is expected to leave it on and list the
	 * shortcuts in chat instead.
	 */
	@Test
	void debugKeyAloneTogglesTheDebugScreenAndWithQListsTheShortcuts() throws Exception {
		Minecraft mc = playing("debug-keys");
		tap(mc, Keyboard.KEY_F3);
		assertTrue(mc.gameSettings.showDebugScreen.value);

		tap(mc, Keyboard.KEY_F3, Keyboard.KEY_Q);
		assertTrue(mc.gameSettings.showDebugScreen.value);
		assertEquals("Keyboard shortcuts: ", mc.ingameHud.chatMessages.get(0));
		assertEquals("F3 + A: key.debug.reloadChunks", mc.ingameHud.chatMessages.get(1));
		assertEquals("LMENU: key.releaseCursor", mc.ingameHud.chatMessages.get(mc.ingameHud.chatMessages.size() - 1));
		// The list has a header, one line per debug key, and further lines ending with the
		// cursor-release key: three lines beyond the debug keys in all.
		assertEquals(mc.gameSettings.debugsKeys.size() + 3, mc.ingameHud.chatMessages.size());
	}

	/**
	 * The F3+N gamemode shortcut is expected to send nothing unless the level data has cheats set.
	 */
	@Test
	void theGamemodeShortcutNeedsCheats() throws Exception {
		Minecraft mc = playing("gamemode-key");
		tap(mc, Keyboard.KEY_F3, Keyboard.KEY_N);
		assertTrue(mc.thePlayer.messageHistory.isEmpty());

		// With the cheats flag at 1, the shortcut is expected to send the command as a chat
		// message, which lands in the player's messageHistory.
		mc.theWorld.getLevelData().tag.putInt("cheats", 1);
		tap(mc, Keyboard.KEY_F3, Keyboard.KEY_N);
		assertEquals("/gamemode 1", mc.thePlayer.messageHistory.get(0));
		// F3+F is expected to turn fullbright on and report it through the held-item tooltip, not
		// through chat.
		tap(mc, Keyboard.KEY_F3, Keyboard.KEY_F);
		assertTrue(mc.isFullbrightEnabled());
		assertEquals("Fullbright: On", mc.ingameHud.heldItemTooltipElement.string);
	}

	/**
	 * Number keys pick a slot within the shown hotbar row.
	 */
	@Test
	void hotbarKeysSelectASlotInTheShownRow() throws Exception {
		Minecraft mc = playing("hotbar-keys");
		// Keys count from 1 and slots from 0, so key 3 selects index 2.
		tap(mc, Keyboard.KEY_3);
		assertEquals(2, mc.thePlayer.inventory.getCurrentItemIndex());
		// X is expected to move the shown row by 9, and the selection moves with it: 2 + 9 = 11.
		tap(mc, Keyboard.KEY_X);
		assertEquals(9, mc.thePlayer.inventory.getHotbarOffset());
		assertEquals(11, mc.thePlayer.inventory.getCurrentItemIndex());
	}

	/**
	 * A screenshot taken while F2 is held is expected to be written under screenshots/ and
	 * announced in chat.
	 */
	@Test
	void theScreenshotKeyWritesAnImageAndSaysSo() throws Exception {
		Minecraft mc = playing("screenshot");
		Keyboard.queueEvent(Keyboard.KEY_F2, true);
		mc.runTick();
		// screenshotListener is private, so it is called through reflection while F2 is still
		// queued as down. The release comes only after the call.
		Method listener = Minecraft.class.getDeclaredMethod("screenshotListener");
		listener.setAccessible(true);
		listener.invoke(mc);
		Keyboard.queueEvent(Keyboard.KEY_F2, false);
		mc.runTick();

		String message = mc.ingameHud.chatMessages.get(mc.ingameHud.chatMessages.size() - 1);
		assertTrue(message.startsWith("Saved screenshot as "), message);
		// "Saved screenshot as " is 20 characters, so the rest of the message is the file name,
		// checked under screenshots/ in the game folder.
		assertTrue(new File(mc.getMinecraftDir(), "screenshots/" + message.substring(20)).isFile());
	}

	/**
	 * objectMouseOver is set directly, so no ray cast is needed. Holding button 0 over block (5,
	 * 63, 7) is expected to start destroying it at that x and z, and releasing is expected to stop
	 * it.
	 */
	@Test
	void attackBreaksTheBlockLookedAtAndHitsAnEntity() throws Exception {
		Minecraft mc = playing("attack");
		PlayerController controller = mc.playerController;
		mc.objectMouseOver = new HitResult(5, 63, 7, Side.TOP, new Vec3(5.5, 64.0, 7.5));
		Mouse.queueEvent(0, true, 0, 0, 0);
		mc.runTick();
		assertTrue(controller.isDestroyingBlock);
		assertEquals(5, controller.destroyX);
		assertEquals(7, controller.destroyZ);
		Mouse.queueEvent(0, false, 0, 0, 0);
		mc.runTick();
		assertFalse(controller.isDestroyingBlock);

		// A plain Object serves as the entity hit; the controller is expected to record exactly
		// that object as lastAttacked.
		Object sheep = new Object();
		mc.objectMouseOver = new HitResult(sheep, new Vec3(1.0, 64.0, 1.0));
		click(mc, 0);
		assertSame(sheep, controller.lastAttacked);
	}

	/**
	 * A one-item stack with id 4, used on the top face of (2, 63, 2), is expected to be placed and
	 * used up. The emptied stack then leaves its slot as null.
	 */
	@Test
	void usePlacesFromTheHeldStackAndAnEmptiedStackLeavesItsSlot() throws Exception {
		Minecraft mc = playing("use");
		mc.thePlayer.inventory.mainInventory[0] = new ItemStack(4, 1);
		mc.objectMouseOver = new HitResult(2, 63, 2, Side.TOP, new Vec3(2.5, 64.0, 2.5));
		click(mc, 1);
		assertNull(mc.thePlayer.inventory.mainInventory[0]);
	}

	/**
	 * Looking 80 degrees down with no target, a right click is expected to place nothing at first.
	 */
	@Test
	void easyBridgePlacesUnderTheFeetWhenLookingDownAtNothing() throws Exception {
		Minecraft mc = playing("bridge");
		ItemStack planks = new ItemStack(5, 10);
		mc.thePlayer.inventory.mainInventory[0] = planks;
		mc.thePlayer.xRot = 80.0F;
		mc.objectMouseOver = null;
		click(mc, 1);
		assertEquals(10, planks.stackSize);
		// With easyBridge on, the same click is expected to place one of the ten planks under the
		// feet, leaving 9.
		mc.gameSettings.easyBridge.value = true;
		click(mc, 1);
		assertEquals(9, planks.stackSize);
	}

	/**
	 * Looking straight down, a middle click is expected to put the block under the player, id 1,
	 * into the hand.
	 */
	@Test
	void pickBlockTakesTheBlockLookedAtIntoTheHand() throws Exception {
		Minecraft mc = playing("pick");
		mc.thePlayer.xRot = 90.0F;
		click(mc, 2);
		assertEquals(1, mc.thePlayer.getHeldObject().itemID);
	}

	/**
	 * The wheel is expected to scroll the hotbar in normal play, but to change fly speed while
	 * flying with jump held.
	 */
	@Test
	void theWheelScrollsTheHotbarOrChangesTheFlySpeed() throws Exception {
		Minecraft mc = playing("wheel");
		// The third value is the wheel. A step of -1 in survival is expected to move the selection
		// from slot 0 to slot 1.
		Mouse.queueEvent(-1, false, -1, 0, 0);
		mc.runTick();
		assertEquals(1, mc.thePlayer.inventory.getCurrentItemIndex());

		// Creative play with physics off and space held counts as flying. A wheel step of +1 is
		// expected to change flight speed, both the setting and the player's, to 0.55, and to
		// leave the hotbar at 1.
		mc.thePlayer.setGamemode(Gamemode.creative);
		mc.thePlayer.noPhysics = true;
		Keyboard.queueEvent(Keyboard.KEY_SPACE, true);
		mc.runTick();
		Mouse.queueEvent(-1, false, 1, 0, 0);
		mc.runTick();
		Keyboard.queueEvent(Keyboard.KEY_SPACE, false);
		mc.runTick();
		assertEquals(0.55F, mc.gameSettings.flightSpeed.value, 1.0E-6F);
		assertEquals(0.55F, mc.thePlayer.flySpeed, 1.0E-6F);
		assertEquals(1, mc.thePlayer.inventory.getCurrentItemIndex());
	}

	/**
	 * After the game releases focus and the cursor, a left click is expected to take both back.
	 */
	@Test
	void aClickRegainsTheGameFocus() throws Exception {
		Minecraft mc = playing("focus");
		mc.setIngameNotInFocus();
		assertFalse(Mouse.isGrabbed());
		click(mc, 0);
		assertTrue(mc.inGameHasFocus);
		assertTrue(Mouse.isGrabbed());
	}

	/**
	 * Button B is expected to use the held stack of 5, leaving 4.
	 */
	@Test
	void controllerButtonsDriveTheGame() throws Exception {
		Minecraft mc = playing("controller");
		ControllerInput controller = new ControllerInput();
		mc.controllerInput = controller;
		ItemStack stack = new ItemStack(3, 5);
		mc.thePlayer.inventory.mainInventory[0] = stack;
		controller.buttonB.pressed = true;
		mc.runTick();
		assertEquals(4, stack.stackSize);

		// Start opens the pause menu. It is released for one tick before the second press, so the
		// second press counts as new and closes the menu.
		controller.buttonStart.pressed = true;
		mc.runTick();
		assertInstanceOf(PauseScreen.class, mc.currentScreen);
		controller.buttonStart.pressed = false;
		mc.runTick();
		controller.buttonStart.pressed = true;
		mc.runTick();
		assertNull(mc.currentScreen);
	}

	/**
	 * Left-stick input is expected to switch the input type to controller.
	 */
	@Test
	void aControllerThatFailsIsDroppedForTheKeyboard() throws Exception {
		Minecraft mc = playing("controller-lost");
		ControllerInput controller = new ControllerInput();
		mc.controllerInput = controller;
		controller.joyLeft.x = 1.0F;
		mc.runTick();
		assertSame(InputType.CONTROLLER, mc.inputType);

		// Once the controller reports that it is not connected, the client is expected to drop it
		// and fall back to the keyboard.
		controller.connected = false;
		mc.runTick();
		assertNull(mc.controllerInput);
		assertSame(InputType.KEYBOARD, mc.inputType);
	}

	/**
	 * With a chat screen open the cursor is free. The controller input type is expected to grab
	 * it, and the keyboard type to release it.
	 */
	@Test
	void theInputTypeGrabsAndReleasesTheCursor() throws Exception {
		Minecraft mc = playing("input-type");
		mc.displayScreen(new ChatScreen());
		assertFalse(Mouse.isGrabbed());
		mc.setInputType(InputType.CONTROLLER);
		assertTrue(Mouse.isGrabbed());
		mc.setInputType(InputType.KEYBOARD);
		assertFalse(Mouse.isGrabbed());

		// A queued mouse move with a nonzero offset, passed through mouseInput.update() before the
		// tick, is expected to switch a controller session back to the keyboard.
		mc.setInputType(InputType.CONTROLLER);
		Mouse.queueEvent(-1, false, 0, 5, 0);
		mc.mouseInput.update();
		mc.runTick();
		assertSame(InputType.KEYBOARD, mc.inputType);
	}
}
