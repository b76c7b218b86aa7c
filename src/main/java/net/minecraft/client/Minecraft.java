/*
 * Holds the client's game instance and runs its whole life cycle: startGame builds the subsystems
 * in dependency order, then run() loops until running turns false. Each frame advances a
 * 20-per-second tick timer, runs as many ticks as the timer reports, renders, and turns failures
 * into recovery screens or a crash report. Screens change through displayScreen, which also moves
 * game focus and cursor grab. Every world change (load, portal, respawn, quit) goes through
 * changeWorld, which saves and unloads the old world before attaching player, renderers and
 * particles to the new one. The static INSTANCE, Global.accessor and the fields theWorld,
 * thePlayer and currentScreen are shared state read on all these paths.
 */
package net.minecraft.client;

import com.mojang.logging.LogUtils;
import com.mojang.nbt.CompoundTag;

import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import javax.swing.JLabel;
import javax.swing.JOptionPane;

import net.minecraft.client.discord.RichPresenceHandlerThread;
import net.minecraft.client.entity.ClientSkinVariantList;
import net.minecraft.client.entity.player.LocalPlayer;
import net.minecraft.client.entity.player.MultiplayerLocalPlayer;
import net.minecraft.client.gui.BadJavaArchScreen;
import net.minecraft.client.gui.ConflictWarningScreen;
import net.minecraft.client.gui.ConnectingScreen;
import net.minecraft.client.gui.CreateWorldScreen;
import net.minecraft.client.gui.ExceptionPopupElement;
import net.minecraft.client.gui.GameOverScreen;
import net.minecraft.client.gui.MainMenuBackground;
import net.minecraft.client.gui.MainMenuScreen;
import net.minecraft.client.gui.MissingMinecraftScreen;
import net.minecraft.client.gui.OutOfMemoryScreen;
import net.minecraft.client.gui.PauseScreen;
import net.minecraft.client.gui.PhotoModeScreen;
import net.minecraft.client.gui.Screen;
import net.minecraft.client.gui.SelectWorldScreen;
import net.minecraft.client.gui.SleepScreenSP;
import net.minecraft.client.gui.StatsScreen;
import net.minecraft.client.gui.achievements.AchievementsScreen;
import net.minecraft.client.gui.chat.ChatScreen;
import net.minecraft.client.gui.chat.SleepScreenMP;
import net.minecraft.client.gui.container.InventoryScreen;
import net.minecraft.client.gui.container.InventoryScreenCreative;
import net.minecraft.client.gui.hud.IngameHud;
import net.minecraft.client.gui.modelviewer.ModelViewerScreen;
import net.minecraft.client.gui.popup.PopupScreen;
import net.minecraft.client.gui.subtitles.SubtitleTracker;
import net.minecraft.client.gui.toasts.HudToastsElement;
import net.minecraft.client.holiday.Holidays;
import net.minecraft.client.input.InputDevice;
import net.minecraft.client.input.InputHandler;
import net.minecraft.client.input.InputType;
import net.minecraft.client.input.MouseInput;
import net.minecraft.client.input.PlayerInput;
import net.minecraft.client.input.controller.ControllerInput;
import net.minecraft.client.input.controller.Joystick;
import net.minecraft.client.net.handler.ClientPacketHandler;
import net.minecraft.client.net.thread.ThreadDownloadResources;
import net.minecraft.client.option.GameSettings;
import net.minecraft.client.option.IntegerOption;
import net.minecraft.client.option.KeyBinding;
import net.minecraft.client.option.enums.LightmapStyle;
import net.minecraft.client.player.controller.PlayerController;
import net.minecraft.client.render.EntityRenderDispatcher;
import net.minecraft.client.render.FallbackRenderer;
import net.minecraft.client.render.Font;
import net.minecraft.client.render.ItemRenderer;
import net.minecraft.client.render.LightmapHelper;
import net.minecraft.client.render.LoadingScreenRenderer;
import net.minecraft.client.render.OpenGLHelper;
import net.minecraft.client.render.ParticleEngine;
import net.minecraft.client.render.PostProcessingManager;
import net.minecraft.client.render.RenderBlocks;
import net.minecraft.client.render.RenderGlobal;
import net.minecraft.client.render.Renderer;
import net.minecraft.client.render.TextureManager;
import net.minecraft.client.render.WorldRenderer;
import net.minecraft.client.render.block.model.BlockModelDispatcher;
import net.minecraft.client.render.camera.EntityCameraFirstPerson;
import net.minecraft.client.render.camera.ICamera;
import net.minecraft.client.render.colorizer.Colorizers;
import net.minecraft.client.render.item.model.ItemModelDispatcher;
import net.minecraft.client.render.shader.Shaders;
import net.minecraft.client.render.shader.ShadersRenderer;
import net.minecraft.client.render.terrain.ChunkRenderer;
import net.minecraft.client.render.terrain.TerrainRenderer;
import net.minecraft.client.render.terrain.TerrainRendererLegacy;
import net.minecraft.client.render.terrain.TerrainRendererMultiDraw;
import net.minecraft.client.render.tessellator.Tessellator;
import net.minecraft.client.render.texture.stitcher.TextureRegistry;
import net.minecraft.client.render.texturepack.TexturePackList;
import net.minecraft.client.render.window.GameWindow;
import net.minecraft.client.render.window.GameWindowGLFW;
import net.minecraft.client.sound.SoundEngine;
import net.minecraft.client.sound.SoundRepository;
import net.minecraft.client.util.debug.Debug;
import net.minecraft.client.util.debug.DebugRender;
import net.minecraft.client.util.helper.ScreenshotHelper;
import net.minecraft.client.util.helper.Textures;
import net.minecraft.client.world.chunk.provider.ChunkProviderStatic;
import net.minecraft.core.Global;
import net.minecraft.core.MinecraftAccessor;
import net.minecraft.core.MinecraftError;
import net.minecraft.core.MinecraftException;
import net.minecraft.core.Timer;
import net.minecraft.core.UnexpectedThrowable;
import net.minecraft.core.achievement.Achievements;
import net.minecraft.core.achievement.stat.StatList;
import net.minecraft.core.achievement.stat.StatsCounter;
import net.minecraft.core.block.BaseLeavesBlock;
import net.minecraft.core.block.Blocks;
import net.minecraft.core.data.DataLoader;
import net.minecraft.core.data.registry.Registries;
import net.minecraft.core.entity.ItemEntity;
import net.minecraft.core.entity.SkinVariantList;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.enums.EnumOS;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.item.Items;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.net.PlayerProfile;
import net.minecraft.core.net.command.TextFormatting;
import net.minecraft.core.net.command.util.CommandHelper;
import net.minecraft.core.player.Session;
import net.minecraft.core.player.gamemode.Gamemode;
import net.minecraft.core.util.helper.Axis;
import net.minecraft.core.util.helper.Direction;
import net.minecraft.core.util.helper.LoggedPrintStream;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.util.helper.ScreenShot;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.util.helper.Time;
import net.minecraft.core.util.helper.UUIDHelper;
import net.minecraft.core.util.phys.AABB;
import net.minecraft.core.util.phys.HitResult;
import net.minecraft.core.util.phys.Vec3;
import net.minecraft.core.world.Dimension;
import net.minecraft.core.world.PortalHandler;
import net.minecraft.core.world.World;
import net.minecraft.core.world.biome.provider.BiomeProviderOverworld;
import net.minecraft.core.world.chunk.ChunkCoordinates;
import net.minecraft.core.world.chunk.IChunkLoader;
import net.minecraft.core.world.chunk.provider.IChunkProvider;
import net.minecraft.core.world.save.DimensionData;
import net.minecraft.core.world.save.ISaveConverter;
import net.minecraft.core.world.save.ISaveFormat;
import net.minecraft.core.world.save.LevelData;
import net.minecraft.core.world.save.LevelStorage;
import net.minecraft.core.world.save.SaveConverters;
import net.minecraft.core.world.save.SaveFormats;
import net.minecraft.core.world.save.mcregion.SaveFormat19134;
import net.minecraft.core.world.type.WorldType;
import net.minecraft.core.world.type.WorldTypeGroups;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.LWJGLException;
import org.lwjgl.Sys;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;
import org.slf4j.Logger;

public class Minecraft implements MinecraftAccessor {
	public static Logger LOGGER = LogUtils.getLogger();
    public static final String VERSION = Global.VERSION;
    /**
     * Set at the end of the constructor; getMinecraft, getOutlineWidth and getAutosaveTimer read
     * this static rather than the receiver, so with several instances the last one built is the
     * one they see.
     */
    private static Minecraft INSTANCE;
    public static final boolean isMultiplayerDisabled = false;
    /**
     * When false, run() pins timer.partialTicks to 1.0 each frame, so rendering uses whole-tick
     * positions with no interpolation between ticks.
     */
    public static boolean doPartialTick = true;
    public PlayerController playerController;
    /**
     * Set by the first handled crash. A second crash while it is still true halts the game instead
     * of showing another popup, and while it is true shutdownMinecraftApplet returns instead of
     * calling System.exit.
     */
    public boolean hasCrashed;
    public UnexpectedThrowable lastCrash;
    private final Timer timer;
    public World theWorld;
    public RenderGlobal renderGlobal;
    public LocalPlayer thePlayer;
    public ICamera activeCamera;
    public ParticleEngine particleEngine;
    public Session session;
    public String worldPresetName = null;
    public String worldPresetSeed = null;
    public int worldPresetX;
    public int worldPresetY;
    public int worldPresetZ;
    public String minecraftUri;
    public boolean hideQuitButton;
    /**
     * Recomputed at the end of every frame: true only in a world that is not client-side while the
     * open screen reports isPauseScreen. runTick skips the player controller, renderer, cloud,
     * entity, world and particle updates while it holds.
     */
    public volatile boolean isGamePaused;
    public TextureManager textureManager;
    public Font font;
	@Nullable
	public Screen currentScreen;
    public LoadingScreenRenderer loadingScreen;
    public WorldRenderer worldRenderer;
    public ThreadDownloadResources downloadResourcesThread;
    /**
     * Counts every tick run since start. mouseTicksRan is compared against it to time held-button
     * repeats, and when it equals exactly 6000 runTick starts the background check thread once.
     */
    private int ticksRan;
    public HudToastsElement guiToasts;
    public IngameHud ingameHud;
    public boolean skipRenderWorld;
    public HitResult objectMouseOver;
    public GameSettings gameSettings;
    public SoundEngine sndManager;
    public final SubtitleTracker subtitleTracker = new SubtitleTracker();
    public TexturePackList texturePackList;
    private File mcDataDir;
    private ISaveFormat saveFormat;
    public static int numRecordedFrameTimes = 0;
    /**
     * Zero until the thread from startCheckPaidThread receives a 400 response; it then holds the
     * millisecond time of that response.
     */
    public static long hasPaidCheckTime = 0L;
    public StatsCounter statsCounter;
    private String serverName;
    private int serverPort;
    /**
     * Static so main can set it from --gameDir before any instance exists; getMinecraftDir fills
     * it lazily otherwise, and screenshotListener saves into it.
     */
    private static File minecraftDir = null;
    public volatile boolean running;
    public String debug;
    public String debugFPS;
    /**
     * Latch for screenshotListener: set on the first frame the key is held, cleared on the first
     * frame it is not, so holding the key saves one image rather than one per frame.
     */
    boolean isTakingScreenshot;
    public boolean inGameHasFocus;
    /**
     * Tick of the last attack or use click. Held-button repeats fire once ticksRan minus this
     * reaches ticksPerSecond / 5. Setting it to ticksRan + 10000 makes that difference strongly
     * negative, so a button held while a screen closes does not repeat until a fresh press calls
     * clickMouse.
     */
    private int mouseTicksRan;
    public boolean isRaining;
    /**
     * Time at the end of the last tick. runTick acts on queued mouse events only when less than
     * 200 ms have passed since then; changeWorld sets it to 0, which makes every mouse event of
     * the next tick count as stale and be dropped.
     */
    long systemTime;
    /**
     * Counts ticks with a player present; every 30th tick the player is re-joined to the
     * surrounding entities and the count restarts at 0.
     */
    private int joinPlayerCounter;
    /**
     * Set when the fly key is pressed, with flyPressedTime holding the press time. While set, the
     * mouse wheel changes flight speed; on release within 400 ms of the press, runTick toggles
     * noclip.
     */
    protected boolean toggleFlyPressed = false;
    protected long flyPressedTime = 0L;
    /**
     * Set to -1 when the hotbar row moves backwards and 1 when it moves forwards; only the sign is
     * chosen here.
     */
    public float hotbarSwapAnimationProgress = 0;
    public ScaledResolution resolution;
    public boolean fullbright = false;
    public Renderer renderer;
    public ControllerInput controllerInput;
    public final MouseInput mouseInput = new MouseInput(this);
    public InputType inputType = InputType.KEYBOARD;
    public final ScreenshotHelper screenshotHelper = new ScreenshotHelper(this);
    /**
     * True after the debug key goes down; cleared when any other key is pressed while it is held.
     * Its release toggles the debug screen (or frame times with Ctrl) only while this is still
     * true, so using the key as a combo modifier does not also toggle the screen.
     */
    private boolean f3Press = false;
    public Thread rpcThread = null;
    public PostProcessingManager ppm = new PostProcessingManager(this);
    /**
     * Last frame time at which the window had focus; with pauseOnLostFocus the pause screen opens
     * once more than 250 ms pass without focus.
     */
    private long lastFocusTime;
	public GameWindow gameWindow;
    public ClientSkinVariantList skinVariantList = new ClientSkinVariantList(this);
	public MainMenuBackground mainMenuBackground = new MainMenuBackground(this);
    /**
     * Launch-time window size from --width and --height; when non-null it replaces the saved
     * window size in startGame.
     */
    @Nullable
	public Integer overrideWidth = null;
    @Nullable
	public Integer overrideHeight = null;

    private  boolean gameStarted = false;
    /**
     * Drawn once in 0 to 199; the value 0, one chance in 200, makes loadScreen bind the alternate
     * title texture.
     */
    private int mojrand = new Random(System.currentTimeMillis()).nextInt(200);

    public TerrainRenderer terrainRenderer;

	/**
	 * Only sets fields, creates helpers that need no GL context, and starts a daemon thread;
	 * settings, window and GL state come later in startGame. Global.accessor is pointed at this
	 * instance before anything else runs.
	 */
	public Minecraft(GameWindow gameWindow) {
        this.gameWindow = gameWindow;
        this.resolution = new ScaledResolution(this.gameWindow);
		Global.accessor = this;
		LoggedPrintStream.wrapStreams();
		this.hasCrashed = false;
		// Ticks run at 20 per second; run() asks this timer each frame how many ticks are due and
		// how far into the next tick rendering is.
		this.timer = new Timer(20.0F);
		this.session = null;
		this.hideQuitButton = false;
		this.isGamePaused = false;
		this.currentScreen = null;
		this.loadingScreen = new LoadingScreenRenderer(this);
		this.ticksRan = 0;
		this.guiToasts = new HudToastsElement(this);
		this.skipRenderWorld = false;
		this.objectMouseOver = null;
		this.sndManager = new SoundEngine();
		this.running = true;
		this.debug = "";
		this.isTakingScreenshot = false;
		this.inGameHasFocus = false;
		this.mouseTicksRan = 0;
		this.isRaining = false;
		this.systemTime = System.currentTimeMillis();
		this.joinPlayerCounter = 0;
		// Anonymous daemon thread started from its own instance initializer. It sleeps in
		// Integer.MAX_VALUE millisecond spans, ignoring interrupts, for as long as running is
		// true, and being a daemon it does not keep the JVM alive.
		new Thread("Timer hack thread") {
			{
				this.setDaemon(true);
				this.start();
			}

			@Override
			public void run() {
				while(running) {
					try {
						Thread.sleep(Integer.MAX_VALUE);
					} catch (InterruptedException e) {
					}
				}

			}
		};
		INSTANCE = this;
	}

	/**
	 * Decides between halting and recovering. Before gameStarted, with disableCrashHandler, or on
	 * a second crash while hasCrashed is set, it stops running, shows the window's crash report
	 * and shuts down. Otherwise it records the crash and recovers: runtime exceptions unload the
	 * world and stack an error popup over a fresh main menu, other throwables unload the world and
	 * show a fatal popup. If showing the popup throws, it calls itself, and because hasCrashed is
	 * now true that call halts.
	 */
	public void onMinecraftCrash(UnexpectedThrowable throwable) {
		if (!gameStarted) {
			running = false;
			LOGGER.error("An exception has occurred while trying to start the game!", throwable.exception);
			gameWindow.displayCrashReport(throwable, 1);
			hasCrashed = true;
			shutdownMinecraftApplet();
			return;
		}

		// Reached only after startGame finished, so gameSettings is set here.
		boolean disableCrashHandler = gameSettings.disableCrashHandler.value;

		if (disableCrashHandler) {
			running = false;
			LOGGER.error("An exception has occurred while trying to start the game!", throwable.exception);
			gameWindow.displayCrashReport(throwable, 1);
			hasCrashed = true;
			shutdownMinecraftApplet();
			return;
		}
		if (hasCrashed) {
			running = false;
			LOGGER.error("An exception has occurred while trying to start the game!", throwable.exception);
			gameWindow.displayCrashReport(throwable, 2);
			shutdownMinecraftApplet();
			return;
		}

		// Discards profiler state left by the interrupted frame, so the next frame starts from an
		// empty section stack.
		Debug.reset();
		LOGGER.error("Minecraft has crashed!", throwable.exception);
		hasCrashed = true;
		lastCrash = throwable;

		try {
			if (!gameStarted) {
				PopupScreen error = ExceptionPopupElement.createStartupError(throwable.exception, this);
				this.displayScreen(error);
				return;
			}
			if (throwable.exception instanceof RuntimeException) {
				this.changeWorld(null);
				// The main menu is displayed first so the popup built next can take it as its
				// parent screen.
				MainMenuScreen mainMenuScreen = new MainMenuScreen();
				this.displayScreen(mainMenuScreen);
				PopupScreen error = ExceptionPopupElement.create(mainMenuScreen, throwable.exception, this);
				this.displayScreen(error);
			} else {
				this.changeWorld(null);
				PopupScreen error = ExceptionPopupElement.createFatal(throwable.exception, this);
				this.displayScreen(error);
			}
		} catch (Throwable e) {
			this.onMinecraftCrash(new UnexpectedThrowable("Trying to display crash handler", e));
		}
	}

	/**
	 * Stored for startGame, which then opens a connecting screen to this address instead of the
	 * main menu.
	 */
	public void setServer(String serverName, int serverPort) {
		this.serverName = serverName;
		this.serverPort = serverPort;
	}

	/**
	 * Runs once from run(), in an order later steps rely on: static registries and settings, the
	 * window (so a GL context exists), the GL capability test, terrain and frame renderers,
	 * textures and sound, GL defaults, recipes and data packs, stats, and finally the first
	 * screen. loadScreen repaints the splash between stages. gameStarted becomes true just before
	 * the first screen is chosen, which is how onMinecraftCrash tells a startup failure from an
	 * in-game one.
	 */
	public void startGame() throws LWJGLException {
		LOGGER.info("LWJGL version = {}", Sys.getVersion());
		// Reads the first character of the LWJGL version string as its major version; a string
		// starting with "2" gives 2. Anything below 3 shows a dialog with a clickable link label
		// and ends the process with status 1.
		if (Integer.parseInt(Sys.getVersion().substring(0, 1)) < 3) {
			JOptionPane.showMessageDialog(null, new Object[]{
				"Better than Adventure! requires LWJGL 3 to run.",
				"If you're using MultiMC or Prism Launcher to run BTA!,",
				"please review the installation guide at",
				new JLabel("<html>" +
					"<a href=\"\">" +
					"gamesite.example" +
					"</a>" +
					".</html>") {
					{
						setCursor(new Cursor(Cursor.HAND_CURSOR));
						addMouseListener(new MouseAdapter() {
							@Override
							public void mouseClicked(MouseEvent e) {
								try {
									Desktop.getDesktop().browse(new URL("https://www.gamesite.example/installation-guide/").toURI());
								} catch (Exception ex) {
									LOGGER.error("Exception occurred when attempting to open URL 'https://www.gamesite.example/installation-guide/'!", ex);
								}
							}
						});
					}
				}
			}, "LWJGL Version Error", JOptionPane.ERROR_MESSAGE);
			System.exit(1);
		}

		this.mcDataDir = this.getMinecraftDir();
        Holidays.initialize();
        Blocks.init();
        Items.init();
        Dimension.init();
		CommandHelper.init();
		// GameSettings is given the data directory, so mcDataDir must be resolved first.
		this.gameSettings = new GameSettings(this, this.mcDataDir);
		LOGGER.info("Java Version: {}", System.getProperty("java.version"));
		printWrongJavaVersionInfo();
		// Launch overrides win over the saved window size; either dimension can be overridden on
		// its own.
		this.gameWindow.init(this, overrideWidth != null ? overrideWidth : this.gameSettings.windowWidth.value, overrideHeight != null ? overrideHeight : this.gameSettings.windowHeight.value);
		LOGGER.info("Resolution: {} x {}", gameWindow.getWidthPixels(), gameWindow.getHeightPixels());
		this.resolution.setScale(this.gameSettings.guiScale.value);

		this.saveFormat = new SaveFormat19134(new File(this.mcDataDir, "saves"));
		I18n.initialize(gameSettings.language.value);
		// fullscreen is cleared unless startInFullscreen is set, so a saved fullscreen state alone
		// does not start the game fullscreen.
		if (!gameSettings.startInFullscreen.value) {
			gameSettings.fullscreen.value = false;
		}

		resolution.setScale(gameSettings.guiScale.value);

		// Capability flags such as OpenGLHelper.gl20 are read below to pick the terrain renderer,
		// so this test must come first.
		OpenGLHelper.testCapabilities(this);

		// The multi-draw terrain renderer needs both the setting and gl20; if either is missing
		// the legacy renderer is used.
		if (this.gameSettings.enableMultiDrawRendering.value) {
			if (OpenGLHelper.gl20) {
				System.out.println("Using MultiDraw terrain renderer");
				this.terrainRenderer = new TerrainRendererMultiDraw(this);
			} else {
				System.out.println("MultiDraw not supported, using legacy terrain renderer");
				this.terrainRenderer = new TerrainRendererLegacy(this);
			}
		} else {
			System.out.println("MultiDraw disabled, using legacy terrain renderer");
			this.terrainRenderer = new TerrainRendererLegacy(this);
		}

		// setRenderer deletes any earlier renderer and calls reload on the new one.
		if (Shaders.enableShaders) {
			setRenderer(new ShadersRenderer(this));
		} else {
			setRenderer(new FallbackRenderer(this));
		}

		this.texturePackList = new TexturePackList(this, this.mcDataDir);
		this.textureManager = new TextureManager(this, this.texturePackList, this.gameSettings);
        SoundRepository.initialize(this);
		// Needs textureManager, created just above, to bind the splash texture.
		loadScreen();
		BiomeProviderOverworld.init();
		this.worldRenderer = new WorldRenderer(this);
		BlockModelDispatcher.getInstance();
		ItemModelDispatcher.getInstance();
		EntityRenderDispatcher.instance.itemRenderer = new ItemRenderer(this);
		loadScreen();
		LOGGER.info("Initializing input");
		// An input setup failure is logged rather than fatal; controllerInput then stays null, and
		// the controller code in this class checks for null before using it.
		try {
			InputHandler.init(this);

			this.controllerInput = InputHandler.getController(this.gameSettings.selectedController.value);
		} catch (Exception e) {
			LOGGER.error("Input init error!", e);
		}

		this.mouseInput.setRawInput(this.gameSettings.rawMouseInput.value);

		LOGGER.info("Input done!");

		LOGGER.info("Setting up OpenGL values...");
		OpenGLHelper.checkError("pre startup");
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glShadeModel(GL11.GL_SMOOTH);
		GL11.glClearDepth(1.0D);
		GL11.glEnable(GL11.GL_DEPTH_TEST);
		GL11.glDepthFunc(GL11.GL_LEQUAL);
		GL11.glEnable(GL11.GL_ALPHA_TEST);
		GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
		GL11.glCullFace(GL11.GL_BACK);
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		OpenGLHelper.checkError("startup");

		this.sndManager.init(this.gameSettings);
		loadScreen();
		Colorizers.init(this);

		this.textureManager.refreshTextures(new ArrayList<>());
		loadScreen();
		LOGGER.info("Initializing Renderer...");
		TextureRegistry.blockAtlas.bind();
		this.renderGlobal = new RenderGlobal(this, this.textureManager);
		GL11.glViewport(0, 0, this.gameWindow.getWidthPixels(), this.gameWindow.getHeightPixels());
		// theWorld is still null here; changeWorld later hands each loaded world to the engine
		// through setWorld.
		this.particleEngine = new ParticleEngine(this.theWorld);

		try {
			LOGGER.info("Starting Resource Download Thread...");
			this.downloadResourcesThread = new ThreadDownloadResources(this.mcDataDir, this);
			this.downloadResourcesThread.start();
		} catch (Exception e) {
			LOGGER.error("Failed to start Resource Download Thread!", e);
		}

		OpenGLHelper.checkError("post startup");
		this.ingameHud = new IngameHud(this);

		// A Registries instance is created before recipes load. The four base recipe files are
		// read first, then data packs; RECIPES_LOCAL_COPY is then assigned the same registry
		// reference as RECIPES.
		new Registries();

		// root recipes
		DataLoader.loadRecipesFromFile("/recipes/blast_furnace.json");
		DataLoader.loadRecipesFromFile("/recipes/furnace.json");
		DataLoader.loadRecipesFromFile("/recipes/trommel.json");
		DataLoader.loadRecipesFromFile("/recipes/workbench.json");
		DataLoader.loadDataPacks(this);

		Registries.RECIPES_LOCAL_COPY = Registries.RECIPES;

		// Counts are only logged; they read the registry after data packs, so they include pack
		// recipes.
		int recipes = Registries.RECIPES.getAllRecipes().size();
		int groups = Registries.RECIPES.getAllGroups().size();
		int namespaces = Registries.RECIPES.size();
		int itemGroups = Registries.ITEM_GROUPS.size();

		LOGGER.info(String.format("%d item groups.", itemGroups));
		LOGGER.info(String.format("%d recipes in %d groups in %d namespaces.", recipes, groups, namespaces));

		StatList.init();

		// Uses the session that startMainThread set before calling run().
		this.statsCounter = new StatsCounter(this.session, this.mcDataDir);

		// The description formatters read gameSettings on every call, so rebinding a key updates
		// the text; an unbound key shows a hint instead of passing the key name into the format
		// string.
		Achievements.OPEN_INVENTORY.setDescriptionFormatter((s) -> {
			if (!gameSettings.keyInventory.isBound()) {
				return "Set your inventory keybind in the controls menu!";
			}
			return String.format(s, gameSettings.keyInventory.getKeyName());
		});
		Achievements.OPEN_GUIDEBOOK.setDescriptionFormatter((s) -> {
			if (!gameSettings.keyGuidebook.isBound()) {
				return "Set your guidebook keybind in the controls menu!";
			}

			return String.format(s, gameSettings.keyGuidebook.getKeyName());
		});

		loadScreen();

		if (gameSettings.discordRichPresence.value) {
			rpcThread = new RichPresenceHandlerThread(this);
			rpcThread.start();
		}
		// From here on onMinecraftCrash treats failures as in-game crashes and tries to recover.
		gameStarted = true;

		boolean hasBeta173 = true;

		// Probes for a class named "a"; if loading it throws, the missing-game screen is shown and
		// no server, preset or menu is opened.
		try {
			Class.forName("a");
		} catch (Exception e) {
			hasBeta173 = false;
		}

		// First-screen priority: missing class, then a 32-bit JVM, then a server given at launch,
		// then a world preset with both name and seed, otherwise the main menu.
		if (!hasBeta173) {
			this.displayScreen(new MissingMinecraftScreen());
		} else if (System.getProperty("sun.arch.data.model").equals("32")) {
			this.displayScreen(new BadJavaArchScreen());
		} else if (this.serverName != null) {
			this.displayScreen(new ConnectingScreen(this, this.serverName, this.serverPort));
		} else if (this.worldPresetName != null && this.worldPresetSeed != null) {
			// For a preset, any existing world under the preset name is deleted through the world
			// list screen, then the create screen builds it again from the preset seed and
			// coordinates.
			SelectWorldScreen selectWorldScreen = new SelectWorldScreen(null);

			this.displayScreen(selectWorldScreen);
			selectWorldScreen.deletePresetWorld(this.worldPresetName);

			CreateWorldScreen screen = new CreateWorldScreen(null);
			this.displayScreen(screen);
			screen.runPreset(this.worldPresetName, this.worldPresetSeed, this.worldPresetX, this.worldPresetY, this.worldPresetZ);
		} else {
			this.displayScreen(new MainMenuScreen());
		}

		// Applied after the first screen opens, so the window state reflects settings read during
		// startup.
		gameWindow.updateWindowState();
	}

    /**
     * Only checks on Linux with a readable java.version. The major version is the text before the
     * first dot, so "11.0.1" gives 11 and logs the warning, while "1.8.0" gives 1 and stays
     * silent. If parsing fails, the error is logged and the warning printed anyway.
     */
    private void printWrongJavaVersionInfo() {
		// let's do a quick check on the java version and print warnings if it isn't what we want
		String javaVersion = System.getProperty("java.version");

		if (getOs() != EnumOS.linux || javaVersion == null) return;

		try {
			String firstVersion = javaVersion.split("\\.")[0];

			int primaryVersion = Integer.parseInt(firstVersion);

			if (primaryVersion > 8) {
				LOGGER.warn("Detected a probably incompatible Java version. If the game crashes with a message similar to \n" +
					"\"Inconsistency detected by ld.so: dl-lookup.c: 111: check_match: Assertion `version->filename == NULL || ! _dl_name_match_p (version->filename, map)' failed!\", \n" +
					"use Java 8!");
			}
		} catch (Exception e) {
			LOGGER.error("Failed to retrieve Java version!", e);
			LOGGER.warn("If the game crashes with a message similar to \n" +
					"\"Inconsistency detected by ld.so: dl-lookup.c: 111: check_match: Assertion `version->filename == NULL || ! _dl_name_match_p (version->filename, map)' failed!\", \n" +
					"use Java 8!");
		}
    }

    /**
     * Draws one splash frame. The projection is orthographic over the scaled screen with depth
     * 1000 to 3000, and the modelview is moved to -2000 so z = 0 lies inside that range. A quad
     * spanning the window's pixel size with every UV at 0,0 fills the background, then the 256 by
     * 256 logo is centred. gameWindow.update presents the frame, so each call during startup shows
     * at once.
     */
    private void loadScreen() throws LWJGLException {
		LOGGER.info("Drawing Loading Screen...");
		GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
		GL11.glMatrixMode(GL11.GL_PROJECTION);
		GL11.glLoadIdentity();
		GL11.glOrtho(0.0D, this.resolution.getExactScaledWidthScreenCoords(), this.resolution.getExactScaledHeightScreenCoords(), 0.0D, 1000.0D, 3000.0D);
		GL11.glMatrixMode(GL11.GL_MODELVIEW);
		GL11.glLoadIdentity();
		GL11.glTranslatef(0.0F, 0.0F, -2000.0F);
		GL11.glViewport(0, 0, this.gameWindow.getWidthPixels(), this.gameWindow.getHeightPixels());
		GL11.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
		Tessellator tessellator = Tessellator.instance;
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glEnable(GL11.GL_TEXTURE_2D);
		GL11.glDisable(GL11.GL_FOG);

		// Picks the title texture from mojrand; both paths bind before any quad is drawn, so the
		// background and logo sample the same texture.
		if (mojrand == 0) {
			this.textureManager.loadTexture("/assets/minecraft/textures/gui/title/majonk.png").bind();
		} else {
			this.textureManager.loadTexture("/assets/minecraft/textures/gui/title/mojang.png").bind();
		}

		tessellator.startDrawingQuads();
		tessellator.setColorOpaque_I(16777215);
		tessellator.addVertexWithUV(0.0D, this.gameWindow.getHeightPixels(), 0.0D, 0.0D, 0.0D);
		tessellator.addVertexWithUV(this.gameWindow.getWidthPixels(), this.gameWindow.getHeightPixels(), 0.0D, 0.0D, 0.0D);
		tessellator.addVertexWithUV(this.gameWindow.getWidthPixels(), 0.0D, 0.0D, 0.0D, 0.0D);
		tessellator.addVertexWithUV(0.0D, 0.0D, 0.0D, 0.0D, 0.0D);
		tessellator.draw();
		int width = 256;
		int height = 256;
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		// Centres the logo in scaled coordinates: with a scaled width of 427, x = (427 - 256) / 2
		// = 85 by integer division.
		this.drawMojangLogoVertices((this.resolution.getScaledWidthScreenCoords() - width) / 2, (this.resolution.getScaledHeightScreenCoords() - height) / 2, 0, 0, width, height);
		GL11.glDisable(GL11.GL_LIGHTING);
		GL11.glDisable(GL11.GL_FOG);
		GL11.glEnable(GL11.GL_ALPHA_TEST);
		GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);

		this.gameWindow.update();
	}

	/**
	 * Draws a textured quad at x, y of the given size, scaling u, v, width and height by 1/256 so
	 * texture coordinates are given in pixels of a 256-pixel texture; u = 0 and width = 256 span 0
	 * to 1.
	 */
	public void drawMojangLogoVertices(int x, int y, int u, int v, int width, int height)
	{
		float scaleX = 1f / 256;
		float scaleY = 1f / 256;
		Tessellator tessellator = Tessellator.instance;
		tessellator.startDrawingQuads();
		tessellator.setColorOpaque_I(16777215);
		tessellator.addVertexWithUV(x + 0, y + height, 0.0D, (u + 0) * scaleX, (v + height) * scaleY);
		tessellator.addVertexWithUV(x + width, y + height, 0.0D, (u + width) * scaleX, (v + height) * scaleY);
		tessellator.addVertexWithUV(x + width, y + 0, 0.0D, (u + width) * scaleX, (v + 0) * scaleY);
		tessellator.addVertexWithUV(x + 0, y + 0, 0.0D, (u + 0) * scaleX, (v + 0) * scaleY);
		tessellator.draw();
	}

	/**
	 * Resolves the data directory once, unless main already set it from --gameDir; getAppDir
	 * creates the folder if missing and throws if it cannot.
	 */
	@Override
	public File getMinecraftDir() {
		if (minecraftDir == null) {
			minecraftDir = getAppDir("minecraft-bta");
		}

		return minecraftDir;
	}

    @Override
	public String getMinecraftVersion() {
        return VERSION;
    }

    /**
     * The world's own type supplies the chunk generator; the static provider combines it with the
     * given loader.
     */
    @Override
	public IChunkProvider createChunkProvider(World world, IChunkLoader chunkLoader) {
		return new ChunkProviderStatic(world, chunkLoader, world.getWorldType().createChunkGenerator(world));
	}

	/**
	 * Per-OS data folder under user.home, or the working directory if that property is unset: a
	 * dot-prefixed folder on Linux and Solaris, the same under APPDATA on Windows when that
	 * variable exists, Library/Application Support on macOS, and a plain folder elsewhere. With
	 * appName "game" on Linux the result is ~/.game. A missing folder is created; if mkdirs fails
	 * a RuntimeException is thrown.
	 */
	public static File getAppDir(String appName) {
		String homeDirPath = System.getProperty("user.home", ".");
		File appDir;
		switch (getOs()) {
			case linux:
			case solaris:
				appDir = new File(homeDirPath, '.' + appName + '/');
				break;
			case windows:
				String appData = System.getenv("APPDATA");
				if (appData != null) {
					appDir = new File(appData, "." + appName + '/');
				} else {
					appDir = new File(homeDirPath, '.' + appName + '/');
				}
				break;
			case macos:
				appDir = new File(homeDirPath, "Library/Application Support/" + appName);
				break;
			default:
				appDir = new File(homeDirPath, appName + '/');
		}

		if (!appDir.exists() && !appDir.mkdirs()) {
			throw new RuntimeException("The working directory could not be created: " + appDir);
		}
		return appDir;
	}

	/**
	 * Matches lower-cased os.name by substring in this order, so a name containing "win" is
	 * Windows before any other test; "solaris" or "sunos" gives solaris, "linux" or "unix" gives
	 * linux, anything else unknown.
	 */
	public static EnumOS getOs() {
		String osName = System.getProperty("os.name").toLowerCase();
		if (osName.contains("win")) {
			return EnumOS.windows;
		} else if (osName.contains("mac")) {
			return EnumOS.macos;
		} else if (!osName.contains("solaris") && !osName.contains("sunos")) {
			if (!osName.contains("linux") && !osName.contains("unix")) {
				return EnumOS.unknown;
			} else {
				return EnumOS.linux;
			}
		} else {
			return EnumOS.solaris;
		}
	}

	public ISaveFormat getSaveFormat() {
		return this.saveFormat;
	}

	/**
	 * Central screen switch. It closes the old screen, saves stats, substitutes a default for
	 * null, then opens the new screen at the scaled size. Null means return to the game: with no
	 * world it becomes the main menu, with a dead player the game-over screen, otherwise focus
	 * returns to the game. Opening any screen first drops game focus; setIngameFocus calls back
	 * here with null, which is how grabbing focus also closes screens.
	 */
	public void displayScreen(Screen screen) {
		// The controller cursor is recentred only when going from no screen to a screen, so moving
		// between screens keeps its position.
		if (this.currentScreen == null && screen != null && controllerInput != null) {
			this.controllerInput.cursorX = (double) this.resolution.getScaledWidthScreenCoords() / 2;
			this.controllerInput.cursorY = (double) this.resolution.getScaledHeightScreenCoords() / 2;
		}

		if (this.currentScreen != null) {
			this.currentScreen.removed();
		}

		if (screen instanceof MainMenuScreen) {
			this.statsCounter.fetchStats();
		}
		if (this.statsCounter != null) {
			this.statsCounter.saveStats();
		}
		// With a world loaded, thePlayer is expected to be set here; its health decides between
		// game-over and returning to play.
		if (screen == null && this.theWorld == null) {
			screen = new MainMenuScreen();
		} else if (screen == null && this.thePlayer.getHealth() <= 0) {
			screen = new GameOverScreen();
		}

		// Chat is cleared whenever the main menu opens, including when null was turned into the
		// main menu above.
		if (screen instanceof MainMenuScreen) {
			this.ingameHud.clearChatMessages();
		}

		this.currentScreen = screen;
		// The screen is told its scaled size on opening; resize calls opened again with the new
		// size.
		if (screen != null) {
			this.setIngameNotInFocus();
			screen.opened(this, this.resolution.getScaledWidthScreenCoords(), this.resolution.getScaledHeightScreenCoords());
			this.skipRenderWorld = false;
		} else {
			this.setIngameFocus();
		}

	}

	/**
	 * Tears down with each step guarded, so a failure in one does not skip the rest: settings,
	 * stats, the current world through changeWorld(null), GL allocations, then sound. It calls
	 * System.exit(0) only when no crash was recorded; after a crash it returns to its caller.
	 */
	public void shutdownMinecraftApplet() {
		try {
			if (this.gameSettings != null) {
				this.gameSettings.saveOptions();
			}
		} catch (Exception e) {
			LOGGER.error("Exception occurred while saving settings! Some settings may be lost!", e);
		}
		if (this.statsCounter != null) {
			this.statsCounter.fetchStats();
			this.statsCounter.saveStats();
		}

		LOGGER.info("Stopping!");

		try {
			this.changeWorld(null);
		} catch (Throwable e) {
			LOGGER.error("Exception occurred while saving the world! Some world data may be lost!", e);
		}

		try {
			GLAllocation.deleteTexturesAndDisplayLists();
		} catch (Throwable e) {}

		if (this.sndManager != null) {
			this.sndManager.destroy();
		}

		System.gc();

		if (!hasCrashed) {
			System.exit(0);
		}
	}

	/**
	 * Main loop on the launching thread. Each frame advances the timer, runs the ticks it reports,
	 * then renders; the loop ends when running becomes false through window close, shutdown or a
	 * halting crash. Inside the loop a MinecraftException leaves the world with a conflict
	 * warning, OutOfMemoryError frees memory and shows a notice, and any other throwable goes to
	 * onMinecraftCrash. Throwables escaping those handlers reach the outer catch: MinecraftError
	 * just ends the loop, anything else shuts down and is rethrown.
	 */
	private void run() {
		this.running = true;
		try {
			this.startGame();
		} catch (Throwable throwable) {
			this.onMinecraftCrash(new UnexpectedThrowable("Failed to start game", throwable));
		}

		try {
			long currentTime = System.currentTimeMillis();
			int fpsCounter = 0;

			while(true) {
				while(this.running) {
					try {
						Debug.reset();
						Debug.push("update");
						Debug.push("misc");
						long tickStartTime = System.currentTimeMillis();
						// Shared time and the AABB and Vec3 pools are reset at the start of every
						// frame, before any tick or render uses them.
						Time.tick();
						AABB.initializePool();
						Vec3.initializePool();
						if (gameWindow.shouldClose()) {
							this.shutdown();
						}

						// While paused in a world, the timer still advances and still yields ticks
						// for runTick, but partialTicks is restored afterwards, freezing
						// interpolated rendering at the paused pose. The model viewer screen is
						// excluded so it keeps animating.
						if (this.isGamePaused && this.theWorld != null && !(this.currentScreen instanceof ModelViewerScreen)) {
							float partialTicks = this.timer.partialTicks;
							this.timer.advanceTime();
							this.timer.partialTicks = partialTicks;
						} else {
							this.timer.advanceTime();
						}
						if (!doPartialTick) {
							this.timer.partialTicks = 1.0F;
						}
						mouseInput.update();

						if (this.controllerInput != null && this.currentScreen != null) {
							this.controllerInput.moveCursor();
						}

						Debug.pop();
						Debug.change("tick");

						// Runs as many ticks as the timer reports for this frame: none on fast
						// frames, several after a slow one.
						for (int tick = 0; tick < this.timer.frames; ++tick) {
							++this.ticksRan;

							try {
								this.runTick();
							} catch (MinecraftException e) {
								// The world reference is dropped before changeWorld, so the
								// failing world is not saved or unloaded there, only replaced.
								this.theWorld = null;
								LOGGER.error("MinecraftException occurred while attempting to run tick, existing world!", e);
								this.changeWorld(null);
								this.displayScreen(new ConflictWarningScreen());
							}
						}

						Debug.change("update");
						Debug.push("misc");
						OpenGLHelper.checkError("pre render");
						// Copies settings into static flags every frame, so a settings change
						// takes effect on the next frame.
						RenderBlocks.fancyGrass = this.gameSettings.fancyGraphics.value == 1;
						ItemEntity.enableItemClumping = this.gameSettings.enableItemClumping.value;
						BaseLeavesBlock.enableTreeShadowing = this.gameSettings.treeShadows.value;
						this.sndManager.updateListener(this.thePlayer, this.timer.partialTicks);
						GL11.glEnable(GL11.GL_TEXTURE_2D);
						if (this.theWorld != null) {
							Debug.change("updatelight");
							this.theWorld.updatingLighting();
							Debug.change("misc");
						}

						Debug.change("misc");
						// Third-person view is forced back to first person while the player is
						// inside a block.
						if (this.thePlayer != null && this.thePlayer.isInWall()) {
							this.gameSettings.thirdPersonView.value = 0;
						}
						Debug.change("displayupdate");
						this.gameWindow.update();
						Debug.change("render");
						Debug.push("post");
						this.renderer.beginRenderGame(this.timer.partialTicks);
						GL11.glEnable(GL11.GL_ALPHA_TEST);
						Debug.change("misc");
						// The world and the player controller's overlay render only when
						// skipRenderWorld is clear; screens and toasts still render.
						if (!this.skipRenderWorld) {
							if (this.playerController != null) {
								this.playerController.render(this.timer.partialTicks);
							}

							this.worldRenderer.updateCameraAndRender(this.timer.partialTicks);
						}

						if (this.gameSettings.pauseOnLostFocus.value) {
							if (!gameWindow.isFocused()) {
								if (System.currentTimeMillis() > this.lastFocusTime + 250) {
									this.displayInGameMenu();
								}
							} else {
								this.lastFocusTime = System.currentTimeMillis();
							}
						}

						// Sound is muted only when muteOnLostFocus is set and the window lacks
						// focus, and unmuted again otherwise, every frame.
						this.sndManager.setMuted((this.gameSettings.muteOnLostFocus.value && !gameWindow.isFocused()));

						this.guiToasts.render(this.timer.partialTicks);

						Debug.change("post");
						this.renderer.endRenderGame(this.timer.partialTicks);
						Debug.pop();
						Debug.change("misc");

						// Resize is handled after the frame is presented: GUI scale is applied
						// again and the open screen is reopened at the new size.
						if (this.gameWindow.wasResized()) {
							this.resize();
						}

						OpenGLHelper.checkError("post render");
						++fpsCounter;
						// Pause state is decided after this frame's ticks, so a screen opened
						// during those ticks pauses from the next frame on.
						this.isGamePaused = !this.isMultiplayerWorld() && this.currentScreen != null && this.currentScreen.isPauseScreen();

						// Once per elapsed second the fps and chunk-update strings are rebuilt and
						// the counters reset. The loop catches up after a frame that took several
						// seconds, so the extra seconds report 0 fps.
						while(System.currentTimeMillis() >= currentTime + 1000L) {
							this.debug = fpsCounter + " fps, " + ChunkRenderer.updates + " chunk updates";
							this.debugFPS = fpsCounter + " fps";
							ChunkRenderer.updates = 0;
							currentTime += 1000L;
							fpsCounter = 0;
						}

						// Without a world the loop sleeps to hold frames near 15 ms: a frame that
						// took 5 ms sleeps 16 - 5 - 1 = 10 ms, and a frame of 15 ms or more does
						// not sleep.
						if (this.theWorld == null) {
							long now = System.currentTimeMillis();
							long sleepTime = 16 - (now - tickStartTime) - 1;

							if (sleepTime > 0) {
								Thread.sleep(sleepTime);
							}
						}

						Debug.pop();
						Debug.pop();

						if (this.gameSettings.showFrameTimes.value) {
							DebugRender.render(font);
						}

						this.screenshotListener();
					} catch (MinecraftException minecraftException) {
						// Same recovery as in the tick loop, for a MinecraftException thrown while
						// rendering.
						this.theWorld = null;
						this.changeWorld(null);
						this.displayScreen(new ConflictWarningScreen());
					} catch (OutOfMemoryError outOfMemoryError) {
						this.freeUpMemory();
						this.displayScreen(new OutOfMemoryScreen());
						System.gc();
					} catch (Throwable throwable) {
						this.freeUpMemory();
						this.onMinecraftCrash(new UnexpectedThrowable("Unexpected error", throwable));
					}
				}
				break;
			}
		} catch (MinecraftError e) {
		} catch (Throwable e) {
			this.shutdownMinecraftApplet();
			throw e;
		}

		this.shutdownMinecraftApplet();
	}

	/**
	 * Each step sits in its own try so one failure does not skip the rest: render lists are
	 * deleted, the AABB and Vec3 pools are torn down, then the world is unloaded through
	 * changeWorld(null). Called from run()'s error handlers before recovering.
	 */
	public void freeUpMemory() {
		try {
			renderGlobal.deleteRenderListBase();
		} catch (Throwable e) {
		}
		try {
			System.gc();
			AABB.deinitializePool();
			Vec3.deinitializePool();
		} catch (Throwable e) {
		}
		try {
			System.gc();
			this.changeWorld(null);
		} catch (Throwable e) {
		}
		System.gc();
	}

	/**
	 * Polled once per frame. Ctrl with the screenshot key saves a panorama, but only while shaders
	 * are enabled; without Ctrl a screenshot of the window at its pixel size is saved and the
	 * returned message is posted to chat.
	 */
	private void screenshotListener() {
		if (this.gameSettings.keyScreenshot.isPressed()) {
			if (!this.isTakingScreenshot) {
				this.isTakingScreenshot = true;
				boolean ctrl = (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL));
				Debug.push("screenshot");
				if (ctrl) {
					if (Shaders.enableShaders) {
						try {
							this.screenshotHelper.takePanoramaScreenshot();
							this.ingameHud.addChatMessage("Saved panorama screenshot!");
						} catch (Exception e) {
							LOGGER.error("Exception occurred while taking panoramic screenshot!", e);
						}
					}
				} else {
					this.ingameHud.addChatMessage(ScreenShot.saveScreenshot(this.minecraftDir, this.gameWindow.getWidthPixels(), this.gameWindow.getHeightPixels()));
				}
				Debug.pop();
			}
		} else {
			this.isTakingScreenshot = false;
		}
	}

	/**
	 * Only clears running; the current frame finishes, and run() then performs the shutdown.
	 */
	public void shutdown() {
		this.running = false;
	}

	/**
	 * Does nothing while the window lacks focus or game focus is already held. Otherwise it grabs
	 * the cursor and closes any screen through displayScreen(null); inGameHasFocus is set first,
	 * so the nested call back into this method returns at once. With no world, displayScreen
	 * substitutes the main menu, which releases focus again. Pushing mouseTicksRan 10000 ticks
	 * ahead stops held-button repeats until a fresh click.
	 */
	public void setIngameFocus() {
		if (!this.gameWindow.isFocused()) {
			return;
		}
		if (!this.inGameHasFocus) {
			this.inGameHasFocus = true;
			this.mouseInput.grabCursor();
			this.displayScreen(null);
			this.mouseTicksRan = this.ticksRan + 10000;
			if (this.thePlayer != null) {
				this.thePlayer.input.onGameFocused();
			}
		}
	}

	/**
	 * Only acts while game focus is held. The cursor is released only in keyboard mode; in
	 * controller mode it stays grabbed. Zoom is also cancelled.
	 */
	public void setIngameNotInFocus() {
		if (!this.inGameHasFocus) {
			return;
		}
		if (this.thePlayer != null) {
			this.thePlayer.input.onGameUnfocused();
		}
		this.inGameHasFocus = false;
		if (inputType == InputType.KEYBOARD) {
			this.mouseInput.releaseCursor();
		}
		this.worldRenderer.zooming = false;
	}

	/**
	 * Opens the pause screen only when no screen is open, so calls repeated each unfocused frame
	 * or from Escape do not replace another screen.
	 */
	public void displayInGameMenu() {
		if (this.currentScreen == null) {
			this.displayScreen(new PauseScreen());
		}

	}

	/**
	 * Called every tick with whether attack is held in game. While held over a block it continues
	 * breaking and passes where on the face it was hit: yPlaced is the height within the block,
	 * xPlaced the z offset on faces whose axis is Z and the x offset otherwise. A hit at x = 10.3
	 * on block x = 10 gives xPlaced 0.3. In any other case the controller is told to stop
	 * breaking.
	 */
	private void mineBlocks(int button, boolean buttonState) {
		if (buttonState && this.objectMouseOver != null && this.objectMouseOver.hitType == HitResult.HitType.TILE && button == 0) {
			int blockX = this.objectMouseOver.x;
			int blockY = this.objectMouseOver.y;
			int blockZ = this.objectMouseOver.z;
			Side side = this.objectMouseOver.side;
			double yPlaced = this.objectMouseOver.location.y - this.objectMouseOver.y;
			double xPlaced;
			if (side.getAxis() == Axis.X) {
				xPlaced = this.objectMouseOver.location.x - this.objectMouseOver.x;
			} else if (side.getAxis() == Axis.Z) {
				xPlaced = this.objectMouseOver.location.z - this.objectMouseOver.z;
			} else {
				xPlaced = this.objectMouseOver.location.x - this.objectMouseOver.x;
			}

			this.playerController.continueDestroyBlock(blockX, blockY, blockZ, this.objectMouseOver.side, xPlaced, yPlaced);
		} else {
			this.playerController.stopDestroyBlock(buttonState);
		}

	}

	/**
	 * One attack (clickType 0) or use (clickType 1) action. It records the tick for repeat timing,
	 * then branches on the crosshair target: nothing, an entity, or a block. A successful entity
	 * interaction or use on a block clears shouldUseItem, which cancels the plain item use at the
	 * end.
	 */
	private void clickMouse(int clickType, boolean attackKeyDown, boolean resetBlockRemoving) {
		this.mouseTicksRan = this.ticksRan;

		boolean shouldUseItem = true;
		if (this.objectMouseOver == null) {
			// Easy bridge: with nothing targeted, use pressed, and the player pitched down at
			// least 45 degrees, it places against the block under the player's feet on the side
			// the player faces, hit centred at 0.5, 0.5. It needs at least one collision box one
			// block below the player's box.
			if (this.gameSettings.easyBridge.value && clickType == 1 && !(this.thePlayer.xRot < 45.0F)) {
				List<AABB> cubes = this.thePlayer.world.getCubes(this.thePlayer, this.thePlayer.bb.cloneMove(0.0F, -1.0F, 0.0F));
				if (cubes.size() >= 1) {
					AABB cube = cubes.get(0);
					if (cube != null) {
						int blockX = MathHelper.floor(this.thePlayer.x);
						// Feet height minus a quarter block selects the block the player stands
						// on.
						int blockY = MathHelper.floor(this.thePlayer.y - this.thePlayer.heightOffset - 0.25);
						int blockZ = MathHelper.floor(this.thePlayer.z);
						Direction playerDirection = Direction.getHorizontalDirection(this.thePlayer);
						Side side
							= switch (playerDirection) {
								case NORTH -> Side.NORTH;
								case SOUTH -> Side.SOUTH;
								case WEST -> Side.WEST;
								case EAST -> Side.EAST;
								default -> null;
							};

						if (side != null) {
							double yPlaced = 0.5;
							double xPlaced = 0.5;
							ItemStack stack = this.thePlayer.inventory.getCurrentItem();
							int numItemsInStack = stack == null ? 0 : stack.stackSize;
							if (this.playerController.useItemOn(this.thePlayer, this.theWorld, stack, blockX, blockY, blockZ, side, xPlaced, yPlaced)) {
								this.playerController.swingItem(true);
							}

							// After placing, an emptied stack is removed from the current slot; a
							// changed count refreshes the held-item model.
							if (stack != null) {
								if (stack.stackSize <= 0) {
									this.thePlayer.inventory.mainInventory[this.thePlayer.inventory.getCurrentItemIndex()] = null;
								} else if (stack.stackSize != numItemsInStack) {
									this.worldRenderer.itemRenderer.updateEquippedItem();
								}
							}
						}
					}
				}
			}

			// Attacking with nothing targeted still swings when attackKeyDown is set.
			if (clickType == 0 && attackKeyDown) {
				this.playerController.swingItem(true);
			}
		} else if (this.objectMouseOver.hitType == HitResult.HitType.ENTITY) {
			if (clickType == 0 && attackKeyDown) {
				this.playerController.swingItem(true);
				this.playerController.attack(this.thePlayer, this.objectMouseOver.entity);
			}
			if (clickType == 1 && this.playerController.interact(this.thePlayer, this.objectMouseOver.entity)) {
				shouldUseItem = false;
			}
		} else if (this.objectMouseOver.hitType == HitResult.HitType.TILE) {
			int blockX = this.objectMouseOver.x;
			int blockY = this.objectMouseOver.y;
			int blockZ = this.objectMouseOver.z;
			Side side = this.objectMouseOver.side;
			double yPlaced = this.objectMouseOver.location.y - this.objectMouseOver.y;
			double xPlaced;
			if (side.getAxis() == Axis.X) {
				xPlaced = this.objectMouseOver.location.x - this.objectMouseOver.x;
			} else if (side.getAxis() == Axis.Z) {
				xPlaced = this.objectMouseOver.location.z - this.objectMouseOver.z;
			} else {
				xPlaced = this.objectMouseOver.location.x - this.objectMouseOver.x;
			}
			if (clickType == 0) {
				this.playerController.startDestroyBlock(blockX, blockY, blockZ, this.objectMouseOver.side, xPlaced, yPlaced, resetBlockRemoving);
				// Breaking swings the arm only when the player holds no held object.
				if (this.thePlayer.getHeldObject() == null) {
					this.playerController.swingItem(true);
				}
			} else {
				ItemStack stack = this.thePlayer.inventory.getCurrentItem();
				int numItemsInStack = stack == null ? 0 : stack.stackSize;

				if (this.playerController.useItemOn(this.thePlayer, this.theWorld, stack, blockX, blockY, blockZ, side, xPlaced, yPlaced)) {
					shouldUseItem = false;
					this.playerController.swingItem(true);
				}

				// With an empty hand the method returns here; the plain item use below would have
				// nothing to use.
				if (stack == null) {
					return;
				}

				if (stack.stackSize <= 0) {
					this.thePlayer.inventory.mainInventory[this.thePlayer.inventory.getCurrentItemIndex()] = null;
				} else if (stack.stackSize != numItemsInStack) {
					this.worldRenderer.itemRenderer.resetEquippedProgress();
				}
			}
		}
		if (shouldUseItem && clickType == 1) {
			ItemStack itemstack = this.thePlayer.inventory.getCurrentItem();
			if (itemstack != null && this.playerController.useItem(this.thePlayer, this.theWorld, itemstack)) {
				this.worldRenderer.itemRenderer.resetEquippedProgress();
			}
		}

	}

	/**
	 * Reapplies GUI scale from settings and reopens the current screen at the new scaled size;
	 * with no screen only the scale changes.
	 */
	public void resize() {
		this.resolution.setScale(this.gameSettings.guiScale.value);
		if (this.currentScreen != null) {
			this.currentScreen.opened(this,this.resolution.getScaledWidthScreenCoords(), this.resolution.getScaledHeightScreenCoords());
		}
	}

	/**
	 * Ray-traces up to 256 blocks from the player, not the reach stored in objectMouseOver, and
	 * picks the block hit; entity hits and misses do nothing.
	 */
	private void clickMiddleMouseButton() {
		HitResult mouseOver = this.thePlayer.rayTrace(256.0D, this.timer.partialTicks, false, false);
		if (mouseOver != null) {
			if (mouseOver.hitType == HitResult.HitType.TILE) {
				this.thePlayer.pickBlock(mouseOver.x, mouseOver.y, mouseOver.z);
			}
		}
	}

	/**
	 * Sends one request on a new thread with the session username and id URL-encoded as query
	 * parameters; String.valueOf turns a null value into the text "null". A 400 response stamps
	 * hasPaidCheckTime with the current time; any failure is logged. runTick starts it once, at
	 * tick 6000, which is five minutes at 20 ticks per second.
	 */
	private void startCheckPaidThread() {
		new Thread(() -> {
			try {
				HttpURLConnection connection = (HttpURLConnection)new URL("https://session.minecraft.net/game/joinserver.jsp?user=" + URLEncoder.encode(String.valueOf(Minecraft.this.session.username), "UTF-8") + "&session=" + URLEncoder.encode(String.valueOf(Minecraft.this.session.sessionId), "UTF-8")).openConnection();
				connection.connect();
				if (connection.getResponseCode() == 400) {
					hasPaidCheckTime = System.currentTimeMillis();
				}

				connection.disconnect();
			} catch (Exception e) {
				LOGGER.error("Error occurred while checking if paid client", e);
			}
		}).start();
	}

	/**
	 * One 1/20-second tick: GUI timers, crosshair target, chunk focus, player controller, dynamic
	 * textures, automatic screens for death and sleep, input, then world, entities and particles.
	 * Most world steps are skipped while paused. systemTime is set at the end and gates which
	 * mouse events the next tick accepts.
	 */
	public void runTick() {
		if (this.ticksRan == 6000) {
			startCheckPaidThread();
		}

		Debug.push("gui");
		subtitleTracker.tick();
		this.statsCounter.tick();
        this.ingameHud.updateTick();
		Debug.change("misc");
		this.worldRenderer.getMouseOver(1.0F);
		if (this.thePlayer != null) {
			IChunkProvider chunkProvider = this.theWorld.getChunkProvider();
			// Player position is cut to int, then shifted right by 4 to get the 16-block chunk: x
			// = -17.5 gives -17, and -17 >> 4 is -2.
			int playerChunkX = MathHelper.floor_float((int) this.thePlayer.x) >> 4;
			int playerChunkZ = MathHelper.floor_float((int) this.thePlayer.z) >> 4;
			chunkProvider.setCurrentChunkOver(playerChunkX, playerChunkZ);
		}
		if (!this.isGamePaused && this.theWorld != null) {
			this.playerController.tick();
		}
		Debug.change("textureTick");
		TextureRegistry.blockAtlas.bind();
		this.textureManager.updateDynamicTextures(this.isGamePaused);
		Debug.change("misc");
		// With no screen open, a dead player triggers displayScreen(null), which chooses the
		// game-over screen; a sleeping player gets the client-side or local sleep screen. The
		// client-side sleep screen closes once the player stops sleeping.
		if (this.currentScreen == null && this.thePlayer != null) {
			if (this.thePlayer.getHealth() <= 0) {
				this.displayScreen(null);
			} else if (this.thePlayer.isPlayerSleeping() && this.theWorld != null) {
				if (this.theWorld.isClientSide) {
					this.displayScreen(new SleepScreenMP());
				} else {
					this.displayScreen(new SleepScreenSP());
				}
			}
		} else if (this.currentScreen != null && this.currentScreen instanceof SleepScreenMP && !this.thePlayer.isPlayerSleeping()) {
			this.displayScreen(null);
		}

		Debug.change("input");

		if (this.currentScreen != null) {
			this.mouseTicksRan = this.ticksRan + 10000;
		}

		// Mouse movement while a screen is open switches from controller to keyboard input.
		if (this.currentScreen != null && inputType == InputType.CONTROLLER && (mouseInput.deltaX != 0 || mouseInput.deltaY != 0)) {
			setInputType(InputType.KEYBOARD);
		}

		// The screen's event handling may close it, so currentScreen is checked again before its
		// tick.
		if (this.currentScreen != null) {
			this.currentScreen.updateEvents();
			if (this.currentScreen != null) {
				this.currentScreen.tick();
			}
		}

		// Raw mouse and keyboard events reach the game only with no screen or a screen that passes
		// events through.
		if (this.currentScreen == null || this.currentScreen.passEvents) {
			while(Mouse.next()) {
				// Mouse events are acted on only if the previous tick ended within 200 ms;
				// otherwise they are drained and ignored, which discards clicks queued during a
				// long stall or just after a world change.
				long delta = System.currentTimeMillis() - this.systemTime;
				if (delta <= 200) {
					int scrollDelta = Mouse.getEventDWheel();
					if (scrollDelta != 0) {
						// While in noclip with the fly key held, the wheel changes flight speed in
						// twentieths, one step per event whatever the wheel amount: speed 0.35 is
						// step 7, scrolling up gives step 8, speed 0.4, clamped to 0..1.
						if (this.thePlayer.noPhysics && this.toggleFlyPressed) {
							float steps = 20.0f;
							int step = Math.round(this.gameSettings.flightSpeed.value * steps);
							step += MathHelper.clamp(scrollDelta, -1, 1);
							float newSpeed = step / steps;
							newSpeed = MathHelper.clamp(newSpeed, 0, 1.0f);
							this.gameSettings.flightSpeed.value = newSpeed;
							this.thePlayer.setFlySpeed(newSpeed);
							ingameHud.heldItemTooltipElement.setOptionNameAndValueString(this.gameSettings.flightSpeed);
						} else if (!gameSettings.keyZoom.isPressed()) {
							this.thePlayer.inventory.changeCurrentItem(scrollDelta);
						}
					}

					// A click while unfocused regains game focus. Otherwise a mouse event that
					// fires a bound action regrabs a released cursor when no screen is open and
					// input is keyboard.
					if (!this.inGameHasFocus && Mouse.getEventButtonState()) {
						this.setIngameFocus();
					} else if (this.checkBoundInputs(InputDevice.mouse) && !Mouse.isGrabbed() && inputType == InputType.KEYBOARD && this.currentScreen == null) {
						this.mouseInput.grabCursor();
					}
				}
			}

			// Fly key released: if this happened within 400 ms of the last press, noclip toggles;
			// a longer hold only served the wheel speed change.
			if (this.toggleFlyPressed && !this.gameSettings.keyFly.isPressed()) {
				this.toggleFlyPressed = false;
				if (this.flyPressedTime + 400L > System.currentTimeMillis()) {
					this.thePlayer.setNoclip(!this.thePlayer.noPhysics);
				}
			}

			while(Keyboard.next()) {
				// With the frame-time overlay shown, its own key handling gets first claim on key
				// presses and consumes them.
				if (Keyboard.getEventKeyState() && this.gameSettings.showFrameTimes.value && DebugRender.keyPressed(Keyboard.getEventKey())) {
					continue;
				}
				boolean control = (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL));

				// Key events go to the player's input except presses made while the debug key is
				// held, so debug combos do not also move the player.
				if (!Keyboard.getEventKeyState() || !gameSettings.keyToggleDebug.isPressed()) {
					this.thePlayer.input.keyEvent(Keyboard.getEventKey(), Keyboard.getEventKeyState());
				}

				if (gameSettings.keyToggleDebug.isPressEvent()) {
					f3Press = true;
				}

				// The debug key toggles on release, only if f3Press survived: with Ctrl the
				// frame-time overlay, otherwise the debug screen.
				if (gameSettings.keyToggleDebug.isReleaseEvent() && f3Press) {
					if (control) {
						gameSettings.showFrameTimes.toggle();
					} else {
						gameSettings.showDebugScreen.toggle();
					}
					f3Press = false;
				}

				if (Keyboard.getEventKeyState()) {
					if (Keyboard.getEventKey() == Keyboard.KEY_F11) {
						gameWindow.toggleFullscreen();
					} else if (gameSettings.keyToggleDebug.isPressed()) {
						// Debug key plus Q lists shortcuts in chat, each as debug key, key and
						// translated action name.
						if (Keyboard.getEventKey() == Keyboard.KEY_Q) {
							ingameHud.addChatMessage(TextFormatting.YELLOW + "Keyboard shortcuts: ");

							// Sorts the settings' list in place, so it keeps the key-name order
							// afterwards.
							gameSettings.debugsKeys.sort(Comparator.comparing(KeyBinding::getKeyName));

							for (KeyBinding binding : gameSettings.debugsKeys) {
								ingameHud.addChatMessage(String.format("%s + %s: %s",
										gameSettings.keyToggleDebug.getKeyName(),
										binding.getKeyName(),
										I18n.getInstance().translateKey(binding.getId())));
							}
							ingameHud.addChatMessage(String.format("%s: %s", gameSettings.keyToggleTextureAtlas.getKeyName(), I18n.getInstance().translateKey(gameSettings.keyToggleTextureAtlas.getId())));
							ingameHud.addChatMessage(String.format("%s: %s", gameSettings.keyReleaseCursor.getKeyName(), I18n.getInstance().translateKey(gameSettings.keyReleaseCursor.getId())));
						}

						if (gameSettings.keyReload.isPressEvent()) {
							forceReload();
						} else if (gameSettings.keySwitchGamemode.isPressEvent()) {
							// The gamemode switch is sent as a chat command, allowed when cheats
							// are on or the world is client-side.
							if (this.theWorld.getLevelData().getCheatsEnabled() || this.theWorld.isClientSide) {
								if (this.thePlayer.getGamemode() == Gamemode.creative) {
									this.thePlayer.sendChatMessage("/gamemode 0");
								} else {
									this.thePlayer.sendChatMessage("/gamemode 1");
								}
							}
						} else if (gameSettings.keyDumpTextures.isPressEvent()) {
							Textures.dumpTextures();
						} else if (gameSettings.keyFullbright.isPressEvent()) {
							// With a packet handler, fullbright toggles only for a player whose
							// profile is marked operator; otherwise it needs cheats. Chunk
							// renderers are reloaded only while the lightmap is disabled. The
							// tooltip shows the state even when nothing changed.
							ClientPacketHandler queue = this.getSendQueue();
							if (queue != null) {
								PlayerProfile profile = queue.getPlayer(this.thePlayer.username);
								if (profile != null && profile.isOperator) {
									fullbright = !fullbright;
									if (!LightmapHelper.isLightmapEnabled()) {
										this.renderGlobal.loadRenderers();
									}
								}
							} else if (theWorld.getLevelData().getCheatsEnabled()){
								fullbright = !fullbright;
								if (!LightmapHelper.isLightmapEnabled()) {
									this.renderGlobal.loadRenderers();
								}
							}
							ingameHud.heldItemTooltipElement.setString("Fullbright: "+(fullbright?"On":"Off"));
						} else if (gameSettings.keyLightmaps.isPressEvent()) {
							// Toggles between DISABLED and GRAY; any other style counts as on and
							// goes to DISABLED. Chunk renderers are reloaded either way.
							if (gameSettings.lightmapStyle.value == LightmapStyle.DISABLED) {
								gameSettings.lightmapStyle.value = LightmapStyle.GRAY;
								ingameHud.heldItemTooltipElement.setString("Lightmap: On");
								this.renderGlobal.loadRenderers();
							} else {
								gameSettings.lightmapStyle.value = LightmapStyle.DISABLED;
								ingameHud.heldItemTooltipElement.setString("Lightmap: Off");
								this.renderGlobal.loadRenderers();
							}
						} else if (gameSettings.keyCollisionBoxes.isPressEvent()) {
							gameSettings.showCollisionBoxes.toggle();
							ingameHud.heldItemTooltipElement.setOptionNameAndValueString(gameSettings.showCollisionBoxes);
						} else if (gameSettings.keyChunkBorders.isPressEvent()) {
							gameSettings.showChunkBorders.toggle();
							ingameHud.heldItemTooltipElement.setOptionNameAndValueString(gameSettings.showChunkBorders);
						} else if (gameSettings.keyClearChat.isPressEvent()) {
							ingameHud.clearChatMessages();
						} else if (gameSettings.keyPauseLostFocus.isPressEvent()) {
							gameSettings.pauseOnLostFocus.toggle();
							ingameHud.heldItemTooltipElement.setOptionNameAndValueString(gameSettings.pauseOnLostFocus);
						} else if (gameSettings.keyToggleItemInfo.isPressEvent()) {
							gameSettings.showItemDebugInfo.toggle();
							ingameHud.heldItemTooltipElement.setOptionNameAndValueString(gameSettings.showItemDebugInfo);
						} else if (gameSettings.keyReloadChunks.isPressEvent()) {
							this.renderGlobal.loadRenderers();
						} else if (gameSettings.keySmoothLighting.isPressEvent()) {
							gameSettings.ambientOcclusion.toggle();
							gameSettings.ambientOcclusion.onUpdate();
							ingameHud.heldItemTooltipElement.setOptionNameAndValueString(this.gameSettings.ambientOcclusion);
						}

						// Any key other than the debug key pressed while it is held clears
						// f3Press, so its release will not toggle the debug screen.
						if (!gameSettings.keyToggleDebug.isPressEvent()) {
							f3Press = false;
						}
					} else if (gameSettings.keyReleaseCursor.isPressEvent()) {
						this.mouseInput.releaseCursor();
					} else if (Keyboard.getEventKey() == Keyboard.KEY_ESCAPE) {
						this.displayInGameMenu();
					} else if (gameSettings.keyCommand.isPressed()) {
						this.displayScreen(new ChatScreen("/"));
					} else {
						this.checkBoundInputs(InputDevice.keyboard);
					}
				} else {
					this.checkBoundInputs(InputDevice.keyboard);
				}
			}

			// Held attack and use come from either the keyboard bindings or the controller
			// triggers: right trigger attacks, left trigger uses.
			boolean breakBlockPressed = gameSettings.keyAttack.isPressed() || (controllerInput != null && controllerInput.buttonRightTrigger.isPressed());
			boolean placeBlockPressed = gameSettings.keyInteract.isPressed() || (controllerInput != null && controllerInput.buttonLeftTrigger.isPressed());

			if (this.currentScreen == null) {
				// Held attack or use repeats once ticksPerSecond / 5 ticks have passed since the
				// last click, four ticks at 20 per second, and only with game focus.
				if (breakBlockPressed && this.ticksRan - this.mouseTicksRan >= (float) this.timer.ticksPerSecond / 5 && this.inGameHasFocus) {
					this.clickMouse(0, gameSettings.autoHit.value, true);
				}

				if (placeBlockPressed && this.ticksRan - this.mouseTicksRan >= (float) this.timer.ticksPerSecond / 5 && this.inGameHasFocus) {
					this.clickMouse(1, gameSettings.autoHit.value, true);
				}
			}

			// Breaking progress is fed every tick, with false whenever a screen is open or focus
			// is lost, which stops breaking.
			this.mineBlocks(0, this.currentScreen == null && breakBlockPressed && this.inGameHasFocus);
		}

		InputHandler.poll();

		if (controllerInput != null) {
            handleControllerInput();
		}

		Debug.change("misc");

		// All player and world updates below need a loaded world; thePlayer is checked separately.
		if (this.theWorld != null) {
			if (this.thePlayer != null) {
				++this.joinPlayerCounter;
				if (this.joinPlayerCounter == 30) {
					this.joinPlayerCounter = 0;
					this.theWorld.joinEntityInSurroundings(this.thePlayer);
				}
				// Flight and vehicle settings are pushed to the player every tick, so changes in
				// menus apply at once.
				this.thePlayer.setFlySpeed(this.gameSettings.flightSpeed.value);
				this.thePlayer.setFlightSmoothness(this.gameSettings.flightSmoothness.value);
				this.thePlayer.turnWithVehicle = this.gameSettings.turnWithVehicle.value;
			}

			if (!this.isGamePaused) {
				this.worldRenderer.updateRenderer();
			}

			if (!this.isGamePaused) {
				this.renderGlobal.updateClouds();
			}

			if (!this.isGamePaused) {
				Debug.change("entity");
				if (this.theWorld.lightningFlicker > 0) {
					--this.theWorld.lightningFlicker;
				}
				this.theWorld.updateEntities();
				Debug.change("misc");
			}

			if (!this.isGamePaused || this.isMultiplayerWorld()) {
				Debug.change("world");
				this.theWorld.tick();
				Debug.change("misc");
			}

			if (!this.isGamePaused && this.theWorld != null) {
				Debug.change("randomDisplayTick");
				this.theWorld.randomDisplayUpdates(MathHelper.floor(this.thePlayer.x), MathHelper.floor(this.thePlayer.y), MathHelper.floor(this.thePlayer.z));
				Debug.change("misc");
			}

			if (!this.isGamePaused) {
				Debug.change("effects");
				this.particleEngine.tick();
				Debug.change("misc");
			}
		}

		// Marks the end of this tick for the 200 ms mouse-event check in the next one.
		this.systemTime = System.currentTimeMillis();
		Debug.pop();
	}

	/**
	 * Handles the first matching bound action for the given device, mostly on press, and returns
	 * true; it returns false when nothing bound fired, which runTick uses to decide whether a
	 * mouse event should regrab the cursor. Attack and interact are checked first, so a key bound
	 * to several actions triggers only the earliest in this chain.
	 */
	private boolean checkBoundInputs(InputDevice currentInputDevice) {
		boolean shift = (Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT));
		boolean control = (Keyboard.isKeyDown(Keyboard.KEY_LCONTROL) || Keyboard.isKeyDown(Keyboard.KEY_RCONTROL));
		if (gameSettings.keyAttack.isPressEvent(currentInputDevice)) {
			this.clickMouse(0, true, false);
			return true;
		} else if (gameSettings.keyInteract.isPressEvent(currentInputDevice)) {
			this.clickMouse(1, true, false);
			return true;
		} else if (gameSettings.keyPickBlock.isPressEvent(currentInputDevice)) {
			this.clickMiddleMouseButton();
			return true;
		} else if (gameSettings.keyToggleOverlay.isPressEvent(currentInputDevice)) {
			// Without Ctrl: if any overlay element is on, all are turned off; if all are off, all
			// turn on. With Ctrl, overlayMode cycles 0, 1, 2.
			if (!control) {
				boolean on = false;
				for (int i = 0; i < gameSettings.overlayElements.length; i++) {
					if (gameSettings.overlayElements[i].value) {
						on = true;
						break;
					}
				}
				for (int i = 0; i < gameSettings.overlayElements.length; i++) {
					gameSettings.overlayElements[i].value = !on;
				}
			} else {
				gameSettings.overlayMode.value++;
				gameSettings.overlayMode.value %= 3;
			}
			return true;
		} else if (gameSettings.keyHideGui.isPressEvent(currentInputDevice)) {
			gameSettings.immersiveMode.toggle();
			return true;
		} else if (gameSettings.keySwitchPerspective.isPressEvent(currentInputDevice)) {
			// Cycles the view through 0, 1, 2 and back to 0.
			gameSettings.thirdPersonView.value++;
			gameSettings.thirdPersonView.value %= 3;
			return true;
		} else if (this.gameSettings.keyCinematicCamera.isPressEvent(currentInputDevice)) {
			gameSettings.smoothCamera.value = !gameSettings.smoothCamera.value;
			ingameHud.heldItemTooltipElement.setOptionNameAndValueString(gameSettings.smoothCamera);
			return true;
		} else if (gameSettings.keyInventory.isPressEvent(currentInputDevice)) {
			this.displayScreen(this.getInventoryScreen());
			return true;
		} else if (gameSettings.keyGuidebook.isPressEvent(currentInputDevice)) {
			this.thePlayer.triggerAchievement(Achievements.OPEN_GUIDEBOOK);
			this.thePlayer.displayGuidebookScreen();
			return true;
		} else if (gameSettings.keyDrop.isPressEvent(currentInputDevice)) {
			this.thePlayer.dropCurrentItem(control);
			return true;
		} else if (gameSettings.keyPhotoMode.isPressEvent(currentInputDevice)) {
			this.displayScreen(new PhotoModeScreen());
			return true;
		} else if (gameSettings.keyChat.isPressEvent(currentInputDevice)) {
			this.displayScreen(new ChatScreen());
			return true;
		} else if (this.isMultiplayerWorld() && gameSettings.keyPlayerList.isPressEvent(currentInputDevice)) {
			if (control) {
				gameSettings.playerListPosition.value++;
				gameSettings.playerListPosition.value %= 3;
			} else {
				gameSettings.showPlayerList.value = !gameSettings.showPlayerList.value;
			}

			return true;
		} else if (this.thePlayer.getGamemode().canPlayerFly() && gameSettings.keyFly.isPressEvent(currentInputDevice)) {
			if (!this.toggleFlyPressed) {
				this.toggleFlyPressed = true;
			}

			this.flyPressedTime = System.currentTimeMillis();
			return true;
		} else if (gameSettings.keyHotBarSwitch.isPressEvent(currentInputDevice)) {
			// Hotbar rows are 9-slot offsets within 0..35. Without Shift the offset goes 0, 9, 18,
			// 27, 0; with Shift adding 27 mod 36 steps backwards, 9 to 0 and 0 to 27. Nothing
			// changes while the current item is locked.
			if (!this.thePlayer.inventory.currentItemLocked()) {
				if (shift) {
					this.thePlayer.setHotbarOffset((this.thePlayer.inventory.getHotbarOffset() + 27) % 36);
					hotbarSwapAnimationProgress = -1f;
				} else {
					this.thePlayer.setHotbarOffset((this.thePlayer.inventory.getHotbarOffset() + 9) % 36);
					hotbarSwapAnimationProgress = 1f;
				}
				// A change of 0 reselects the slot at the new offset without moving the selection.
				this.thePlayer.inventory.changeCurrentItem(0);
			}

			return true;
		} else if (gameSettings.keyCenterView.isPressEvent(currentInputDevice)) {
			this.thePlayer.xRot = 0.0f;
			return true;
		} else if (gameSettings.keyLockRotation.isPressEvent(currentInputDevice)) {
			if (control) {
				gameSettings.rotationOverlayMode.value++;
				gameSettings.rotationOverlayMode.value %= 4;
			} else {
				// Locks rotation to the current facing when unlocked, or clears all three lock
				// fields when locked; with Ctrl the rotation overlay mode cycles 0 to 3 instead.
				if (this.thePlayer.rotationLock == null || this.thePlayer.rotationLock == Direction.NONE) {
					this.thePlayer.rotationLock = Direction.getDirection(this.thePlayer);
					this.thePlayer.rotationLockHorizontal = Direction.getHorizontalDirection(this.thePlayer);
					this.thePlayer.rotationLockVertical = Direction.getVerticalDirection(this.thePlayer);
				} else {
					this.thePlayer.rotationLock = null;
					this.thePlayer.rotationLockHorizontal = null;
					this.thePlayer.rotationLockVertical = null;
				}

				this.thePlayer.syncPlacementMode();
			}
			return true;
		} else if (gameSettings.keyToggleFog.isPressEvent(currentInputDevice)) {
			gameSettings.renderDistance.toggle(shift ? -8 : 8);
			ingameHud.heldItemTooltipElement.setOptionNameAndValueString(gameSettings.renderDistance);
			return true;
		} else if (gameSettings.keyToggleGamma.isPressEvent(currentInputDevice)) {
			// Snaps gamma to the nearest of five steps 0, 0.25, 0.5, 0.75, 1, then moves one step,
			// wrapping. 0.8 is step 3, next is step 4, 1.0; from step 4 the next is 0. With Shift
			// it moves down, and the +5 keeps step 0 minus 1 at 4 rather than negative.
			int currentGammaStep = 2;
			if (gameSettings.gamma.value < .125f) {
				currentGammaStep = 0;
			} else if (gameSettings.gamma.value < .375f) {
				currentGammaStep = 1;
			} else if (gameSettings.gamma.value > .875f) {
				currentGammaStep = 4;
			} else if (gameSettings.gamma.value > .625f) {
				currentGammaStep = 3;
			}

			int newGammaStep = (currentGammaStep + (shift ? -1 : 1) + 5) % 5;
			gameSettings.gamma.value = newGammaStep * .25f;
			ingameHud.heldItemTooltipElement.setOptionNameAndValueString(gameSettings.gamma);
			return true;
		} else if (gameSettings.keyHotBarLeft.isPressEvent(currentInputDevice)) {
			this.thePlayer.inventory.changeCurrentItem(1);
			return true;
		} else if (gameSettings.keyHotBarRight.isPressEvent(currentInputDevice)) {
			this.thePlayer.inventory.changeCurrentItem(-1);
			return true;
		} else {
			// Slot keys select their number minus one plus the row offset: key 3 with offset 18
			// selects index 20.
			KeyBinding[] hotbarSlots = new KeyBinding[] { gameSettings.keyHotBarSlot1, gameSettings.keyHotBarSlot2, gameSettings.keyHotBarSlot3, gameSettings.keyHotBarSlot4, gameSettings.keyHotBarSlot5, gameSettings.keyHotBarSlot6, gameSettings.keyHotBarSlot7, gameSettings.keyHotBarSlot8, gameSettings.keyHotBarSlot9 };

			for (int i = 0; i < hotbarSlots.length; ++i) {
				if (hotbarSlots[i].isPressEvent(currentInputDevice)) {
					this.thePlayer.inventory.setCurrentItemIndex(i + this.thePlayer.inventory.getHotbarOffset(), false);
					return true;
				}
			}
			// Reading the wheel delta at zoom start discards wheel movement accumulated before the
			// zoom.
			if (gameSettings.keyZoom.isPressEvent(currentInputDevice)) {
				Mouse.getDWheel();
				this.worldRenderer.zooming = true;
				return true;
			}
			if (gameSettings.keyZoom.isReleaseEvent(currentInputDevice)) {
				this.worldRenderer.zooming = false;
				return true;
			}
			if (gameSettings.keyOpenAchievements.isPressEvent(currentInputDevice)) {
				this.displayScreen(new AchievementsScreen(null, this.statsCounter));
			}
			if (gameSettings.keyOpenStatistics.isPressEvent(currentInputDevice)) {
				this.displayScreen(new StatsScreen(null, this.statsCounter));
			}
			return false;
		}
	}

	/**
	 * Creative players get the creative inventory; every other gamemode gets the plain inventory.
	 */
	private InventoryScreen getInventoryScreen() {
        if (this.thePlayer.getGamemode() == Gamemode.creative) {
            return new InventoryScreenCreative(this.thePlayer);
        } else {
            return new InventoryScreen(this.thePlayer);
        }
    }

	/**
	 * Runs each tick while a controller exists. An update failure sets controllerInput to null and
	 * falls back to keyboard. Any stick pushed past half its range switches input to controller
	 * mode. In game, buttons act on the frame they are pressed; with a screen open, B and Start
	 * act as Back and Escape keys, A and Y as left and right clicks at the virtual cursor, X as
	 * click button 10, and the screen then gets the controller for its own handling.
	 */
	public void handleControllerInput() {
		try {
			this.controllerInput.update();
		} catch (Exception e) {
			LOGGER.warn("Error occurred while updating controller input! Disabling controller input!", e);
			this.controllerInput = null;
			setInputType(InputType.KEYBOARD);
			return;
		}

		for (Joystick joystick : controllerInput.joysticks) {
			if (joystick.getX() < -0.5f || joystick.getX() > 0.5f || joystick.getY() < -0.5f || joystick.getY() > 0.5f) {
				setInputType(InputType.CONTROLLER);
			}
		}

        ControllerInput controller = this.controllerInput;

        if (this.currentScreen == null) {
            if (controller.buttonRightTrigger.pressedThisFrame()) {
                // Trigger clicks set mouseTicksRan so held-trigger repeats in runTick are timed
                // from this press.
                this.clickMouse(0, true, false);
                this.mouseTicksRan = this.ticksRan;
            }

            if (controller.buttonLeftTrigger.pressedThisFrame()) {
                this.clickMouse(1, true, false);
                this.mouseTicksRan = this.ticksRan;
            }

            if (controller.buttonB.pressedThisFrame()) {
				this.thePlayer.dropCurrentItem(false);
            }

            if (controller.buttonY.pressedThisFrame() || controller.buttonX.pressedThisFrame()) {
				this.displayScreen(this.getInventoryScreen());
            }

            if (controller.buttonBack.pressedThisFrame()) {
				gameSettings.showPlayerList.value = !gameSettings.showPlayerList.value;
            }

            if (controller.buttonStart.pressedThisFrame()) {
				this.displayScreen(new PauseScreen());
            }

            // D-pad up and down shift the hotbar row with the same arithmetic as the keyboard row
            // switch, unless the current item is locked.
            if (controller.digitalPad.up.pressedThisFrame() && !this.thePlayer.inventory.currentItemLocked()) {
				this.thePlayer.setHotbarOffset((this.thePlayer.inventory.getHotbarOffset() + 27) % 36);
				hotbarSwapAnimationProgress = -1f;
				this.thePlayer.inventory.changeCurrentItem(0);
			}

			if (controller.digitalPad.down.pressedThisFrame() && !this.thePlayer.inventory.currentItemLocked()) {
				this.thePlayer.setHotbarOffset((this.thePlayer.inventory.getHotbarOffset() + 9) % 36);
				hotbarSwapAnimationProgress = 1f;
				this.thePlayer.inventory.changeCurrentItem(0);
			}

			// D-pad left toggles noclip only in gamemodes that allow flying.
			if (controller.digitalPad.left.pressedThisFrame() && this.thePlayer.getGamemode().canPlayerFly()) {
				this.thePlayer.setNoclip(!this.thePlayer.noPhysics);
			}

            if (controller.buttonLeftShoulder.pressedThisFrame()) {
				this.thePlayer.inventory.changeCurrentItem(1);
            }

            if (controller.buttonRightShoulder.pressedThisFrame()) {
				this.thePlayer.inventory.changeCurrentItem(-1);
            }

			if (controller.joyLeft.getButton().pressedThisFrame()) {
				this.gameSettings.thirdPersonView.value++;
				this.gameSettings.thirdPersonView.value %= 3;
			}

			if (controllerInput.digitalPad.right.pressedThisFrame()) {
				this.thePlayer.displayGuidebookScreen();
			}
        } else {

			// Read once, so every button below goes to the same screen even if an earlier one
			// closes it.
			Screen currentScreen = this.currentScreen;
			if (controller.buttonB.pressedThisFrame()) {
				currentScreen.keyPressed('\0', Keyboard.KEY_BACK, -1, -1);
			}
			if (controller.buttonStart.pressedThisFrame()) {
				currentScreen.keyPressed('\0', Keyboard.KEY_ESCAPE, -1, -1);
			}

			if (controller.buttonA.pressedThisFrame()) {
				currentScreen.mouseClicked((int)controller.cursorX, (int)controller.cursorY, 0);
			}
			if (controller.buttonA.releasedThisFrame()) {
				currentScreen.mouseReleased((int)controller.cursorX, (int)controller.cursorY, 0);
			}
			if (controller.buttonY.pressedThisFrame()) {
				currentScreen.mouseClicked((int)controller.cursorX, (int)controller.cursorY, 1);
			}
			if (controller.buttonY.releasedThisFrame()) {
				currentScreen.mouseReleased((int)controller.cursorX, (int)controller.cursorY, 1);
			}

			if (controller.buttonX.pressedThisFrame()) {
				currentScreen.mouseClicked((int)controller.cursorX, (int)controller.cursorY, 10);
			}

			try {
				currentScreen.controllerInput(controller);
			} catch (Exception e) {
				LOGGER.error("Exception occurred while running gui specific controller actions!", e);
			}
		}
    }

	/**
	 * Destroys and rebuilds the sound engine, refreshes texture packs, reloads the renderer and,
	 * when present, the chunk renderers. Duration comes from nanoTime divided by 1e9, so 1.5e9 ns
	 * logs 1.5.
	 */
	private void forceReload() {
		long start = System.nanoTime();
		LOGGER.info("FORCING RELOAD!");

		this.sndManager.destroy();
		this.sndManager = new SoundEngine();
		this.sndManager.init(this.gameSettings);
		this.texturePackList.refresh();
		this.renderer.reload();
		if (this.renderGlobal != null) {
			this.renderGlobal.loadRenderers();
		}

		LOGGER.debug("RELOAD TOOK '{}' SECONDS!", (System.nanoTime() - start) / 1e9);
	}

	/**
	 * False with no world; true only for a client-side world.
	 */
	public boolean isMultiplayerWorld() {
		return this.theWorld != null && this.theWorld.isClientSide;
	}

	public void startWorld(String dirName, String displayName, long seed) {
		this.startWorld(dirName, displayName, seed, null);
	}

	/**
	 * Unloads any current world, then reads the save version from the folder's level data; if that
	 * read fails it assumes the current format's version. Saves below 19134 are converted first,
	 * and the conversion restarts this method. Otherwise a given world type group is written into
	 * each dimension's data before the World is built, and the stats and loading label depend on
	 * whether the world is new.
	 */
	public void startWorld(String dirName, String displayName, long seed, WorldTypeGroups.Group worldTypeGroup) {
		this.changeWorld(null);
		System.gc();
		int worldSaveVersion = 0;

		try {
			LevelData info = new LevelData(new File(this.mcDataDir, "saves/" + dirName));
			worldSaveVersion = info.getSaveVersion();
		} catch (IOException e) {
			worldSaveVersion = this.saveFormat.getSaveVersion();
		}

		if (worldSaveVersion < 19134) {
			convertSaveVersion(worldSaveVersion, dirName, displayName);
		} else {
			I18n i18n = I18n.getInstance();
			LevelStorage saveHandler = this.saveFormat.getSaveHandler(dirName, false);
			if (worldTypeGroup != null) {
				for (Dimension dimension : Dimension.getDimensionList().values()) {
					WorldType worldType = worldTypeGroup.get(dimension);
					if (worldType != null) {
						DimensionData data = saveHandler.getDimensionData(dimension.id);
						if (data == null) {
							data = new DimensionData(worldType);
						} else {
							data.setWorldType(worldType);
						}
						saveHandler.saveDimensionData(dimension.id, data);
					}
				}
			}
			World world = new World(saveHandler, displayName, seed, null, null);
			if (world.isNewWorld) {
				this.statsCounter.add(StatList.createWorldStat, 1);
				this.statsCounter.add(StatList.startGameStat, 1);
				this.changeWorld(world, i18n.translateKey("gui.loading.label.generating"));
			} else {
				this.statsCounter.add(StatList.loadWorldStat, 1);
				this.statsCounter.add(StatList.startGameStat, 1);
				this.changeWorld(world, i18n.translateKey("gui.loading.label.loading"));
			}

		}
	}

	/**
	 * Moves the local player to dimension dim. The player is marked dead in the old world, then
	 * revived by clearing removed so it can be carried across. x and z are scaled by the
	 * coordinate ratio between the two dimensions while y is kept. A new World for the new
	 * dimension is built from the current one and loaded through changeWorld with this player,
	 * then the portal handler places the player.
	 */
	public void usePortal(int dim) {
		Dimension lastDim = Dimension.getDimensionList().get(this.thePlayer.dimension);
		Dimension newDim = Dimension.getDimensionList().get(dim);

		LOGGER.info("Switching to dimension \"{}\"!!", newDim.getTranslatedName());
		this.thePlayer.dimension = dim;

		this.theWorld.setEntityDead(this.thePlayer);
		this.thePlayer.removed = false;
		double x = this.thePlayer.x;
		double z = this.thePlayer.z;
		double y = this.thePlayer.y;
		x *= Dimension.getCoordScale(lastDim, newDim);
		z *= Dimension.getCoordScale(lastDim, newDim);
		this.thePlayer.moveTo(x, y, z, this.thePlayer.yRot, this.thePlayer.xRot);
		ChunkCoordinates newCoordinates = new ChunkCoordinates(MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z));
		if (this.thePlayer.dimensionEnterCoordinate != null) {
			double dx = this.thePlayer.dimensionEnterCoordinate.x - x;
			double dy = this.thePlayer.dimensionEnterCoordinate.y - y;
			double dz = this.thePlayer.dimensionEnterCoordinate.z - z;
			double distSqr = dx * dx + dy * dy + dz * dz;

			// Compares squared distances, avoiding a root: more than 8000 blocks from the last
			// dimension entry point means more than 64,000,000 squared.
			if (distSqr > 8000.0 * 8000.0) {
				this.thePlayer.addStat(Achievements.FAST_TRAVEL, 1);
			}
		}

		this.thePlayer.dimensionEnterCoordinate = newCoordinates;
		if (this.thePlayer.isAlive()) {
			this.theWorld.updateEntityWithOptionalForce(this.thePlayer, false);
		}

		World world = new World(this.theWorld, newDim);
		I18n i18n = I18n.getInstance();
		// Going to the old dimension's home dimension shows a leaving message with the old name;
		// any other move shows entering with the new name.
		if (newDim == lastDim.homeDim) {
			this.changeWorld(world, i18n.translateKeyAndFormat("gui.loading.label.leaving", lastDim.getTranslatedName()), this.thePlayer);
		} else {
			this.changeWorld(world, i18n.translateKeyAndFormat("gui.loading.label.entering", newDim.getTranslatedName()), this.thePlayer);
		}

		// changeWorld has installed the new world, so the player is pointed at it before being
		// placed there.
		this.thePlayer.world = this.theWorld;
		if (this.thePlayer.isAlive()) {
			this.thePlayer.moveTo(x, y, z, this.thePlayer.yRot, this.thePlayer.xRot);
			this.theWorld.updateEntityWithOptionalForce(this.thePlayer, false);
			new PortalHandler().teleportEntity(this.theWorld, this.thePlayer, lastDim, newDim);
		}
	}

	public void changeWorld(World world) {
		this.changeWorld(world, "");
	}

	public void changeWorld(World world, String loadingTitle) {
		this.changeWorld(world, loadingTitle, null);
	}

	/**
	 * The single path for switching worlds, including to null. Order: reset per-world toggles and
	 * save stats; show the loading screen for a new world; save the current world, wait until its
	 * chunk loader finishes, unload its chunks; then install the new world and attach player,
	 * renderers, particles and camera. Passing a player keeps the current thePlayer; otherwise a
	 * local world reuses a LocalPlayer found in it, and a new player is created only when none
	 * exists.
	 */
	public void changeWorld(World world, String loadingTitle, Player player) {
		mainMenuBackground.deleteTextures();

		this.gameSettings.showCollisionBoxes.value = false;
		fullbright = false;

		this.statsCounter.fetchStats();
		this.statsCounter.saveStats();

		if (world != null) {
			this.loadingScreen.updateLoadingBackground(world.dimension);
			this.loadingScreen.progressStart(loadingTitle);
			this.loadingScreen.progressStage("");
		}

		this.sndManager.stopMusic();
		// world saving and unloading
		if (this.theWorld != null) {
			this.theWorld.saveWorldIndirectly(this.loadingScreen);
			if (this.theWorld.saveHandler != null) {
				IChunkLoader loader = this.theWorld.saveHandler.getChunkLoader(this.theWorld.dimension);
				if (loader != null) {
					// Sleeps 1 ms at a time while the chunk loader is still saving, so chunks are
					// unloaded only after saving ends; an interrupt is rethrown as
					// RuntimeException.
					while (loader.isSaving()) {
						try {
							Thread.sleep(1);
						} catch (InterruptedException e) {
							throw new RuntimeException(e);
						}
					}
				}

				this.theWorld.getChunkProvider().unloadAllChunks();
				this.theWorld.onUnload();
			}
		}

		this.theWorld = world;

		if (theWorld != null) {
			Colorizers.update(true);
		}

		if (world != null) {
			this.playerController.initWorld(world);
			// In a client-side world the existing player is kept, repositioned and added to the
			// new world.
			if (!this.isMultiplayerWorld()) {
				if (player == null) {
					this.thePlayer = (LocalPlayer)world.findSubclassOf(LocalPlayer.class);
				}
			} else if (this.thePlayer != null) {
				this.thePlayer.resetPos();
				world.entityJoinedWorld(this.thePlayer);
			}
			// Only a non-client-side world pre-loads the area around the player through
			// prepareLevel.
			if (!world.isClientSide) {
				this.prepareLevel(loadingTitle);
			}

			if (this.thePlayer == null) {
				this.thePlayer = (LocalPlayer)this.playerController.createPlayer(world);
				this.thePlayer.resetPos();
				this.playerController.initPlayer(this.thePlayer);
			}

			// The player always gets a fresh PlayerInput bound to this instance after a world
			// change.
			this.thePlayer.input = new PlayerInput(this);
			if (this.renderGlobal != null) {
				this.renderGlobal.changeWorld(world);
			}

			if (this.particleEngine != null) {
				this.particleEngine.setWorld(world);
			}

			this.playerController.adjustPlayer(this.thePlayer);
			IChunkProvider chunkProvider = world.getChunkProvider();
			int chunkX = MathHelper.floor_float((int) this.thePlayer.x) >> 4;
			int chunkZ = MathHelper.floor_float((int) this.thePlayer.z) >> 4;
			chunkProvider.setCurrentChunkOver(chunkX, chunkZ);
			world.spawnPlayerWithLoadedChunks(this.thePlayer);
			// A brand-new world is saved once right after the player spawns.
			if (world.isNewWorld) {
				world.saveWorldIndirectly(this.loadingScreen);
			}
			this.activeCamera = new EntityCameraFirstPerson(this, this.thePlayer);
			this.thePlayer.syncPlacementMode();
		} else {
			this.thePlayer = null;
		}

		System.gc();
		// Zero makes the next tick treat all queued mouse events as stale, dropping clicks made
		// during loading.
		this.systemTime = 0L;

		if (world != null) {
			this.loadingScreen.progressStop();
		}
		// Lightmap setup runs for every world change, including to null.
		this.worldRenderer.lightmapHelper.setup();
	}

	/**
	 * Picks, among converters whose source version matches, the one with the highest target
	 * version. It reads the level data through the target format, converts the save behind a
	 * non-abortable progress screen, writes the target version into the level data and saves it,
	 * then restarts startWorld with seed 0 and no world type group. If the target is still below
	 * 19134 that call converts again, so conversions chain. With no matching format or converter
	 * nothing happens and no world loads.
	 */
	private void convertSaveVersion(int fromVersion, String dirName, String displayName) {
		ISaveFormat fromWorldFormat = SaveFormats.createSaveFormat(fromVersion, new File(this.mcDataDir, "saves"));
		if (fromWorldFormat != null) {
			ISaveConverter converterToUse = null;

			for (ISaveConverter converter : SaveConverters.saveConverters) {
				if (converter.fromVersion() == fromVersion && (converterToUse == null || converter.toVersion() > converterToUse.toVersion())) {
					converterToUse = converter;
				}
			}

			if (converterToUse != null) {
				ISaveFormat toWorldFormat = SaveFormats.createSaveFormat(converterToUse.toVersion(), new File(this.mcDataDir, "saves"));
				if (toWorldFormat != null) {
					this.loadingScreen.updateLoadingBackground(null);
					this.loadingScreen.progressStartNoAbort("Converting world from " + fromWorldFormat.getFormatName() + " to " + toWorldFormat.getFormatName() + ".");
					this.loadingScreen.progressStage("This may take a while :)");
					CompoundTag levelDataTag = toWorldFormat.getLevelDataRaw(dirName);
					converterToUse.convertSave(levelDataTag, new File(this.mcDataDir, "saves"), dirName, this.loadingScreen);
					this.loadingScreen.progressStop();
					levelDataTag.putInt("version", toWorldFormat.getSaveVersion());
					LevelStorage saveHandler = toWorldFormat.getSaveHandler(dirName, false);
					saveHandler.saveLevelDataRaw(levelDataTag);
					this.startWorld(dirName, displayName, 0L);
				}
			}
		}
	}

	/**
	 * Loads the area within 128 blocks of the player, or of spawn with no player, on a 16-block
	 * grid: 128 * 2 / 16 + 1 = 17 points per side, 289 in all. Each point reads one block at y 64
	 * and then runs lighting updates until none remain; progress is reported as a percentage of
	 * 289. Chunks no longer needed are dropped at the end.
	 */
	private void prepareLevel(String loadingTitle) {
		this.loadingScreen.updateLoadingBackground(this.theWorld.dimension);
		this.loadingScreen.progressStartNoAbort(loadingTitle);
		this.loadingScreen.progressStage("Building terrain");
		int range = 128;
		int progress = 0;
		int total = range * 2 / 16 + 1;
		total *= total;
		IChunkProvider chunkProvider = this.theWorld.getChunkProvider();
		ChunkCoordinates center = this.theWorld.getSpawnPoint();
		if (this.thePlayer != null) {
			// The player's position, cut to int, replaces the spawn point's x and z as the centre.
			center.x = (int)this.thePlayer.x;
			center.z = (int)this.thePlayer.z;
		}

		// floorDiv rounds towards negative infinity, so x = -1 gives chunk -1 where -1 / 16 would
		// give 0.
		chunkProvider.setCurrentChunkOver(Math.floorDiv(center.x, 16), Math.floorDiv(center.z, 16));

		for(int dx = -range; dx <= range; dx += 16) {
			for(int dz = -range; dz <= range; dz += 16) {
				this.loadingScreen.progressStagePercentage(progress++ * 100 / total);
				this.theWorld.getBlockId(center.x + dx, 64, center.z + dz);

				while(this.theWorld.updatingLighting());
			}
		}

		this.loadingScreen.progressStage("Simulating world for a bit...");
		this.loadingScreen.progressStop();
		total = 2000;
		this.theWorld.dropOldChunks();
	}

	public String getRendererDebugInfo() {
		return this.renderGlobal.getRendererDebugInfo();
	}

	public String getEntityDebugInfoString() {
		return this.renderGlobal.getEntityDebugInfo();
	}

	public String getChunkProviderInfoString() {
		return this.theWorld.getChunkProviderInfoString();
	}

	public String getEntityCountsInfoString() {
		return "P: " + this.particleEngine.countParticles() + ". T: " + this.theWorld.getNumLoadedEntitiesString();
	}

	/**
	 * Builds a fresh player in place of the dead one. In a non-client-side world whose dimension
	 * type does not allow respawning, the player first goes through usePortal to targetDimension.
	 * The saved spawn point is used when it passes the bed check (a failed check tells the
	 * player), otherwise the world spawn; in multiplayer the bed lookup is skipped. The new player
	 * keeps the old id, gamemode, chat history, and the held object with its hotbar position; in a
	 * non-client-side world it also takes the old inventory. Terrain is then prepared and a
	 * game-over screen closed.
	 */
	public void respawn(boolean multiplayer, int targetDimension) {
		@Nullable Player oldPlayer = this.thePlayer;
		if (!this.theWorld.isClientSide && !this.theWorld.dimension.defaultWorldType.mayRespawn()) {
			this.usePortal(targetDimension);
		}

		IChunkProvider chunkProvider = null;
		ChunkCoordinates spawnCoordinates;
		boolean canRespawnAtBed;
		Gamemode playerGamemode = Gamemode.survival;
		ChunkCoordinates lastDeathCoordinates = null;
		ChunkCoordinates bedSpawnCoordinates = null;
		spawnCoordinates = null;
		canRespawnAtBed = true;
		if (this.thePlayer != null && !multiplayer) {
			spawnCoordinates = this.thePlayer.getPlayerSpawnCoordinate();
			lastDeathCoordinates = this.thePlayer.getLastDeathCoordinate();
			if (spawnCoordinates != null) {
				bedSpawnCoordinates = Player.getValidBedSpawnCoordinates(this.theWorld, spawnCoordinates);
				if (bedSpawnCoordinates == null) {
					this.thePlayer.sendTranslatedChatMessage("bed.notValid");
				}
			}
		}

		if (bedSpawnCoordinates == null) {
			bedSpawnCoordinates = this.theWorld.getSpawnPoint();
			canRespawnAtBed = false;
		}

		chunkProvider = this.theWorld.getChunkProvider();
		// Bed coordinates are shifted right by 4 to give the chunk to focus on.
		chunkProvider.setCurrentChunkOver(bedSpawnCoordinates.x >> 4, bedSpawnCoordinates.z >> 4);
		this.theWorld.getRespawnLocation();
		this.theWorld.updateEntityList();

		int playerId = 0;
		if (this.thePlayer != null) {
			playerId = this.thePlayer.id;
			this.theWorld.setEntityDead(this.thePlayer);
			playerGamemode = this.thePlayer.getGamemode();
		}

		this.thePlayer = (LocalPlayer)this.playerController.createPlayer(this.theWorld);
		this.thePlayer.dimension = targetDimension;
		this.thePlayer.setGamemode(playerGamemode);
		if (oldPlayer != null && oldPlayer.getHeldObject() != null) {
			thePlayer.setHeldObject(oldPlayer.getHeldObject());
			thePlayer.inventory.setCurrentItemIndex(oldPlayer.inventory.getCurrentItemIndex(), true);
			thePlayer.inventory.setHotbarOffset(oldPlayer.inventory.getHotbarOffset(), true);
		}

		this.activeCamera = new EntityCameraFirstPerson(this, this.thePlayer);

		this.thePlayer.resetPos();
		if (oldPlayer != null) {
			this.thePlayer.messageHistory = oldPlayer.messageHistory;
			if (!this.theWorld.isClientSide) {
				this.thePlayer.inventory.transferAllContents(oldPlayer.inventory);
			}
		}

		if (canRespawnAtBed) {
			this.thePlayer.setPlayerSpawnCoordinate(spawnCoordinates);
			// Centres the player on the spawn block: +0.5 on x and z, +0.1 above y.
			this.thePlayer.moveTo(bedSpawnCoordinates.x + 0.5F, bedSpawnCoordinates.y + 0.1F, bedSpawnCoordinates.z + 0.5F, 0.0F, 0.0F);
		}

		this.thePlayer.setLastDeathCoordinate(lastDeathCoordinates);
		this.playerController.initPlayer(this.thePlayer);
		this.theWorld.spawnPlayerWithLoadedChunks(this.thePlayer);
		this.thePlayer.input = new PlayerInput(this);
		// The old entity id is restored after spawning, so the new player takes over the dead
		// one's id.
		this.thePlayer.id = playerId;
		this.thePlayer.animate4();
		this.playerController.adjustPlayer(this.thePlayer);
		this.prepareLevel("Respawning");
		if (this.currentScreen instanceof GameOverScreen) {
			this.displayScreen(null);
		}

	}

	public ClientPacketHandler getSendQueue() {
		// Non-null only when the player is the multiplayer subclass.
		return this.thePlayer instanceof MultiplayerLocalPlayer ? ((MultiplayerLocalPlayer)this.thePlayer).sendQueue : null;
	}

	/**
	 * The old renderer is deleted before the swap, and the new one is reloaded at once.
	 */
	public void setRenderer(Renderer renderer) {
		if (this.renderer != null) {
			this.renderer.delete();
		}
		this.renderer = renderer;
		this.renderer.reload();
	}

	/**
	 * Fills launch defaults, builds the session and blocks in run(). A missing uuid is derived
	 * from the username through UUIDHelper, else the constant written here is used; a missing
	 * username becomes "Player" plus the current milliseconds mod 1000, such as "Player427"; a
	 * server without a port uses 25565.
	 */
	public static void startMainThread(@Nullable String username, @Nullable String sessionId, @Nullable String uuid,
									   @Nullable String server, @Nullable Integer port,
									   @Nullable Integer width, @Nullable Integer height) {
		GameWindow gameWindow = new GameWindowGLFW();
		Minecraft mc = new Minecraft(gameWindow);
		mc.minecraftUri = "www.minecraft.net";
		sessionId = sessionId == null ? "" : sessionId;
		if (uuid == null) {
			if (username != null) {
				UUID nameUUID = UUIDHelper.getUUIDFromName(username);
				if (nameUUID != null) {
					uuid = nameUUID.toString();
				}
			}
			if (uuid == null) {
				uuid = "00000000-0000-0000-0000-000000000000";
			}

		}
		username = username == null ? "Player" + System.currentTimeMillis() % 1000L : username;
		mc.session = new Session(username, uuid, sessionId);

		if (server != null) {
			mc.setServer(server, port == null ? 25565 : port);
		}

		if (width != null) {
			mc.overrideWidth = width;
		}

		if (height != null) {
			mc.overrideHeight = height;
		}

		mc.run();
	}

	/**
	 * Each flag takes the next argument as its value. A flag at the end of args prints the stack
	 * trace and leaves the value null. An unparsable number also prints the trace, and the bad
	 * value is then read as an unknown argument and skipped, as any unknown argument is. --gameDir
	 * sets the static data folder before any instance exists, so getMinecraftDir uses it.
	 */
	public static void main(String[] args) {
		String playerName = null;
		String sessionId = null;
		String gameDirectory = null;
		String uuid = null;
		String server = null;
		Integer port = null;
		Integer width = null;
		Integer height = null;
		for (int pointer = 0; pointer < args.length;) {
			switch (args[pointer]) {
				case "--username":
					try {
						playerName = args[pointer + 1];
						pointer++;
					} catch (Exception e) {
						e.printStackTrace();
					}
					pointer++;
					continue;
				case "--session":
					try {
						sessionId = args[pointer + 1];
						pointer++;
					} catch (Exception e) {
						e.printStackTrace();
					}
					pointer++;
					continue;
				case "--uuid":
					try {
						uuid = args[pointer + 1];
						pointer++;
					} catch (Exception e) {
						e.printStackTrace();
					}
					pointer++;
					continue;
				case "--gameDir":
					try {
						gameDirectory = args[pointer + 1];
						pointer++;
					} catch (Exception e) {
						e.printStackTrace();
					}
					pointer++;
					continue;
				case "--server":
					try {
						server = args[pointer + 1];
						pointer++;
					} catch (Exception e) {
						e.printStackTrace();
					}
					pointer++;
					continue;
				case "--port":
					try {
						port = Integer.parseInt(args[pointer + 1]);
						pointer++;
					} catch (Exception e) {
						e.printStackTrace();
					}
					pointer++;
					continue;
				case "--width":
					try {
						width = Integer.parseInt(args[pointer + 1]);
						pointer++;
					} catch (Exception e) {
						e.printStackTrace();
					}
					pointer++;
					continue;
				case "--height":
					try {
						height = Integer.parseInt(args[pointer + 1]);
						pointer++;
					} catch (Exception e) {
						e.printStackTrace();
					}
					pointer++;
					continue;
			}
			pointer++;
		}

		if (gameDirectory != null) {
			minecraftDir = new File(gameDirectory);
			minecraftDir.mkdirs();
		}
		startMainThread(playerName, sessionId, uuid, server, port, width, height);
	}

	/**
	 * Logs only real changes. Controller mode grabs the cursor; keyboard mode makes the grab match
	 * game focus, grabbing when focused and releasing when not.
	 */
	public void setInputType(InputType inputType) {
		if (inputType != this.inputType) {
			LOGGER.info("Set input type to {}", inputType.name());
		}
		this.inputType = inputType;

		if (inputType == InputType.CONTROLLER) {
			this.mouseInput.grabCursor();
		}

		if (inputType == InputType.KEYBOARD) {
			if (this.inGameHasFocus && !Mouse.isGrabbed()) {
				this.mouseInput.grabCursor();
			}

			if (!this.inGameHasFocus && Mouse.isGrabbed()) {
				this.mouseInput.releaseCursor();
			}
		}
	}

	@Override
	public SkinVariantList getSkinVariantList() {
		return skinVariantList;
	}

	public boolean isAmbientOcclusionEnabled() {
		return this.gameSettings.ambientOcclusion.value;
	}

	public boolean isTreeShadingEnabled() {
		return this.gameSettings.treeShadows.value;
	}

	public boolean isDebugInfoEnabled() {
		return this.gameSettings.showDebugScreen.value;
	}

    @Override
    public boolean isFullbrightEnabled() {
        return fullbright;
    }

	public boolean canRenderEntityLabel() {
		// Entity labels need the debug screen on and a creative player.
		return this.isDebugInfoEnabled() && this.thePlayer != null && this.thePlayer.getGamemode() == Gamemode.creative;
	}

	public float getOutlineWidth() {
		return INSTANCE.gameSettings.blockOutlineWidth.value;
	}

	@Override
	public int getAutosaveTimer() {
			// The setting times 24, truncated, then times 5: 0.5 gives 12 * 5 = 60. Returns 0
			// before any instance exists.
			return INSTANCE != null ? ((int)(INSTANCE.gameSettings.autosaveTimer.value * 24) * 5) : 0;
	}

	public static Minecraft getMinecraft(Object caller) {
		return Minecraft.getMinecraft(caller.getClass());
	}

	/**
	 * Refuses callers whose package starts with net.minecraft.core or net.minecraft.server by
	 * throwing RuntimeException; other callers get the static INSTANCE, which is null until a
	 * constructor has finished.
	 */
	public static Minecraft getMinecraft(Class<?> caller) {
		String name = caller.getPackage().getName();

		if (name.startsWith("net.minecraft.core") || name.startsWith("net.minecraft.server")) {
			throw new RuntimeException("Tried to access net.minecraft.client.Minecraft from outside net.minecraft.client!");
		}

		return INSTANCE;
	}
}
