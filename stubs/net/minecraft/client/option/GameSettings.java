// Stand-in for the game engine's settings: every option and key binding the client reads, with plain defaults, kept in options.txt in the game folder.
package net.minecraft.client.option;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import net.minecraft.client.Minecraft;
import net.minecraft.client.input.InputDevice;
import net.minecraft.client.option.enums.LightmapStyle;
import org.lwjgl.input.Keyboard;

/**
 * Holds each setting as a public field with a fixed default. The constructor reads options.txt
 * into java.util.Properties, and settings() gathers the public fields by reflection so that each
 * Option or KeyBinding found under its name or id takes its saved text. saveOptions writes all of
 * them back the same way.
 */
public class GameSettings {
	public BooleanOption ambientOcclusion = new BooleanOption("ambientOcclusion", true);
	public BooleanOption autoHit = new BooleanOption("autoHit", false);
	public BooleanOption disableCrashHandler = new BooleanOption("disableCrashHandler", false);
	public BooleanOption discordRichPresence = new BooleanOption("discordRichPresence", false);
	public BooleanOption easyBridge = new BooleanOption("easyBridge", false);
	public BooleanOption enableItemClumping = new BooleanOption("enableItemClumping", true);
	public BooleanOption enableMultiDrawRendering = new BooleanOption("enableMultiDrawRendering", false);
	public BooleanOption fullscreen = new BooleanOption("fullscreen", false);
	public BooleanOption immersiveMode = new BooleanOption("immersiveMode", false);
	public BooleanOption muteOnLostFocus = new BooleanOption("muteOnLostFocus", false);
	public BooleanOption pauseOnLostFocus = new BooleanOption("pauseOnLostFocus", true);
	public BooleanOption rawMouseInput = new BooleanOption("rawMouseInput", false);
	public BooleanOption showChunkBorders = new BooleanOption("showChunkBorders", false);
	public BooleanOption showCollisionBoxes = new BooleanOption("showCollisionBoxes", false);
	public BooleanOption showDebugScreen = new BooleanOption("showDebugScreen", false);
	public BooleanOption showFrameTimes = new BooleanOption("showFrameTimes", false);
	public BooleanOption showItemDebugInfo = new BooleanOption("showItemDebugInfo", false);
	public BooleanOption showPlayerList = new BooleanOption("showPlayerList", false);
	public BooleanOption smoothCamera = new BooleanOption("smoothCamera", false);
	public BooleanOption startInFullscreen = new BooleanOption("startInFullscreen", false);
	public BooleanOption treeShadows = new BooleanOption("treeShadows", true);
	public BooleanOption turnWithVehicle = new BooleanOption("turnWithVehicle", true);
	public BooleanOption[] overlayElements = {new BooleanOption("overlayCoordinates", false), new BooleanOption("overlayClock", false)};
	public IntegerOption fancyGraphics = new IntegerOption("fancyGraphics", 1, 0, 1);
	public IntegerOption guiScale = new IntegerOption("guiScale", 0, 0, 4);
	public IntegerOption overlayMode = new IntegerOption("overlayMode", 0, 0, 2);
	public IntegerOption playerListPosition = new IntegerOption("playerListPosition", 0, 0, 2);
	public IntegerOption renderDistance = new IntegerOption("renderDistance", 8, 2, 32);
	public IntegerOption rotationOverlayMode = new IntegerOption("rotationOverlayMode", 0, 0, 3);
	public IntegerOption selectedController = new IntegerOption("selectedController", 0, 0, 15);
	public IntegerOption thirdPersonView = new IntegerOption("thirdPersonView", 0, 0, 2);
	public IntegerOption windowWidth = new IntegerOption("windowWidth", 854, 1, 65535);
	public IntegerOption windowHeight = new IntegerOption("windowHeight", 480, 1, 65535);
	public Option<Float> autosaveTimer = new Option<>("autosaveTimer", 10.0F);
	public Option<Float> blockOutlineWidth = new Option<>("blockOutlineWidth", 1.0F);
	public Option<Float> flightSmoothness = new Option<>("flightSmoothness", 0.5F);
	public Option<Float> flightSpeed = new Option<>("flightSpeed", 0.5F);
	public Option<Float> gamma = new Option<>("gamma", 0.5F);
	public Option<LightmapStyle> lightmapStyle = new Option<>("lightmapStyle", LightmapStyle.DISABLED);
	public Option<String> language = new Option<>("language", "en_US");

	public KeyBinding keyAttack = new KeyBinding("key.attack", InputDevice.mouse, 0);
	public KeyBinding keyInteract = new KeyBinding("key.interact", InputDevice.mouse, 1);
	public KeyBinding keyPickBlock = new KeyBinding("key.pickBlock", InputDevice.mouse, 2);
	public KeyBinding keyCenterView = key("key.centerView", Keyboard.KEY_V);
	public KeyBinding keyChat = key("key.chat", Keyboard.KEY_T);
	public KeyBinding keyCinematicCamera = key("key.cinematicCamera", Keyboard.KEY_F4);
	public KeyBinding keyCommand = key("key.command", Keyboard.KEY_SLASH);
	public KeyBinding keyDrop = key("key.drop", Keyboard.KEY_Q);
	public KeyBinding keyFly = key("key.fly", Keyboard.KEY_SPACE);
	public KeyBinding keyGuidebook = key("key.guidebook", Keyboard.KEY_G);
	public KeyBinding keyHideGui = key("key.hideGui", Keyboard.KEY_F1);
	public KeyBinding keyHotBarLeft = key("key.hotbarLeft", Keyboard.KEY_LBRACKET);
	public KeyBinding keyHotBarRight = key("key.hotbarRight", Keyboard.KEY_RBRACKET);
	public KeyBinding keyHotBarSwitch = key("key.hotbarSwitch", Keyboard.KEY_X);
	public KeyBinding keyHotBarSlot1 = key("key.hotbar.1", Keyboard.KEY_1);
	public KeyBinding keyHotBarSlot2 = key("key.hotbar.2", Keyboard.KEY_2);
	public KeyBinding keyHotBarSlot3 = key("key.hotbar.3", Keyboard.KEY_3);
	public KeyBinding keyHotBarSlot4 = key("key.hotbar.4", Keyboard.KEY_4);
	public KeyBinding keyHotBarSlot5 = key("key.hotbar.5", Keyboard.KEY_5);
	public KeyBinding keyHotBarSlot6 = key("key.hotbar.6", Keyboard.KEY_6);
	public KeyBinding keyHotBarSlot7 = key("key.hotbar.7", Keyboard.KEY_7);
	public KeyBinding keyHotBarSlot8 = key("key.hotbar.8", Keyboard.KEY_8);
	public KeyBinding keyHotBarSlot9 = key("key.hotbar.9", Keyboard.KEY_9);
	public KeyBinding keyInventory = key("key.inventory", Keyboard.KEY_E);
	public KeyBinding keyLockRotation = key("key.lockRotation", Keyboard.KEY_R);
	public KeyBinding keyOpenAchievements = key("key.achievements", Keyboard.KEY_J);
	public KeyBinding keyOpenStatistics = key("key.statistics", Keyboard.KEY_K);
	public KeyBinding keyPhotoMode = key("key.photoMode", Keyboard.KEY_F6);
	public KeyBinding keyPlayerList = key("key.playerList", Keyboard.KEY_TAB);
	public KeyBinding keyReleaseCursor = key("key.releaseCursor", Keyboard.KEY_LMENU);
	public KeyBinding keyScreenshot = key("key.screenshot", Keyboard.KEY_F2);
	public KeyBinding keySwitchPerspective = key("key.switchPerspective", Keyboard.KEY_F5);
	public KeyBinding keyToggleDebug = key("key.toggleDebug", Keyboard.KEY_F3);
	public KeyBinding keyToggleFog = key("key.toggleFog", Keyboard.KEY_F);
	public KeyBinding keyToggleGamma = key("key.toggleGamma", Keyboard.KEY_M);
	public KeyBinding keyToggleOverlay = key("key.toggleOverlay", Keyboard.KEY_F7);
	public KeyBinding keyToggleTextureAtlas = key("key.toggleTextureAtlas", Keyboard.KEY_F9);
	public KeyBinding keyZoom = key("key.zoom", Keyboard.KEY_C);
	public KeyBinding keyChunkBorders = key("key.debug.chunkBorders", Keyboard.KEY_G);
	public KeyBinding keyClearChat = key("key.debug.clearChat", Keyboard.KEY_D);
	public KeyBinding keyCollisionBoxes = key("key.debug.collisionBoxes", Keyboard.KEY_B);
	public KeyBinding keyDumpTextures = key("key.debug.dumpTextures", Keyboard.KEY_K);
	public KeyBinding keyFullbright = key("key.debug.fullbright", Keyboard.KEY_F);
	public KeyBinding keyLightmaps = key("key.debug.lightmaps", Keyboard.KEY_L);
	public KeyBinding keyPauseLostFocus = key("key.debug.pauseLostFocus", Keyboard.KEY_P);
	public KeyBinding keyReload = key("key.debug.reload", Keyboard.KEY_T);
	public KeyBinding keyReloadChunks = key("key.debug.reloadChunks", Keyboard.KEY_A);
	public KeyBinding keySmoothLighting = key("key.debug.smoothLighting", Keyboard.KEY_S);
	public KeyBinding keySwitchGamemode = key("key.debug.switchGamemode", Keyboard.KEY_N);
	public KeyBinding keyToggleItemInfo = key("key.debug.itemInfo", Keyboard.KEY_H);
	public List<KeyBinding> debugsKeys = new ArrayList<>(List.of(this.keyChunkBorders, this.keyClearChat, this.keyCollisionBoxes,
		this.keyDumpTextures, this.keyFullbright, this.keyLightmaps, this.keyPauseLostFocus, this.keyReload, this.keyReloadChunks,
		this.keySmoothLighting, this.keySwitchGamemode, this.keyToggleItemInfo));

	private final File optionsFile;

	public GameSettings(Minecraft mc, File gameDir) {
		this.optionsFile = new File(gameDir, "options.txt");
		Properties saved = new Properties();
		try (Reader reader = new FileReader(this.optionsFile)) {
			saved.load(reader);
		} catch (IOException e) {
			// no options saved yet
		}
		for (Object setting : this.settings()) {
			if (setting instanceof Option<?> option && saved.containsKey(option.name)) {
				option.load(saved.getProperty(option.name));
			} else if (setting instanceof KeyBinding binding && saved.containsKey(binding.id)) {
				// Only the key code is read back, so a binding keeps the device it was declared
				// with.
				binding.key = Integer.parseInt(saved.getProperty(binding.id));
			}
		}
	}

	private static KeyBinding key(String id, int key) {
		return new KeyBinding(id, InputDevice.keyboard, key);
	}

	private List<Object> settings() {
		List<Object> settings = new ArrayList<>(List.of(this.overlayElements));
		// getFields returns only public fields, so a setting must be public to be loaded or saved.
		// The overlayElements array is neither an Option nor a KeyBinding, which is why its
		// elements are added first.
		for (Field field : GameSettings.class.getFields()) {
			try {
				settings.add(field.get(this));
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return settings;
	}

	public void saveOptions() throws IOException {
		Properties saved = new Properties();
		for (Object setting : this.settings()) {
			if (setting instanceof Option<?> option) {
				saved.setProperty(option.name, String.valueOf(option.value));
			} else if (setting instanceof KeyBinding binding) {
				saved.setProperty(binding.id, String.valueOf(binding.key));
			}
		}
		try (Writer writer = new FileWriter(this.optionsFile)) {
			// Properties.store escapes the text and writes a timestamp comment above the entries.
			saved.store(writer, null);
		}
	}
}
