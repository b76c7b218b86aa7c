// Stand-in for the game engine's player on this client: its input, rotation lock, flight and chat; stats go to the client's counter, chat lines to its HUD.
package net.minecraft.client.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuidebookScreen;
import net.minecraft.client.input.PlayerInput;
import net.minecraft.core.achievement.stat.Stat;
import net.minecraft.core.entity.player.Player;
import net.minecraft.core.item.ItemStack;
import net.minecraft.core.lang.I18n;
import net.minecraft.core.util.helper.Direction;
import net.minecraft.core.util.helper.MathHelper;
import net.minecraft.core.util.helper.Side;
import net.minecraft.core.util.phys.HitResult;
import net.minecraft.core.util.phys.Vec3;
import net.minecraft.core.world.World;

/**
 * Answers world questions with simple rules: rayTrace meets only a flat plane at
 * World.GROUND_LEVEL within reach, and ignores blocks, entities, partialTicks and the fluid flag,
 * whereas the real player traces through the world's blocks.
 */
public class LocalPlayer extends Player {
	public static final double EYE_HEIGHT = 1.62;

	protected final Minecraft mc;
	public PlayerInput input;
	public boolean turnWithVehicle;
	public Direction rotationLock, rotationLockHorizontal, rotationLockVertical;
	public float flySpeed, flightSmoothness;
	public boolean sleeping;

	public LocalPlayer(Minecraft mc, World world, String username) {
		super(world, username);
		this.mc = mc;
	}

	public boolean isInWall() {
		return this.world.getBlockId(MathHelper.floor(this.x), MathHelper.floor(this.y + EYE_HEIGHT), MathHelper.floor(this.z)) != 0;
	}

	public HitResult rayTrace(double reach, float partialTicks, boolean stopOnFluid, boolean ignoreEntities) {
		double down = Math.sin(Math.toRadians(this.xRot));
		double distance = (this.y + EYE_HEIGHT - World.GROUND_LEVEL) / down;
		if (down <= 0.0 || distance > reach) {
			return null;
		}
		double horizontal = Math.cos(Math.toRadians(this.xRot)) * distance;
		Vec3 hit = new Vec3(this.x - Math.sin(Math.toRadians(this.yRot)) * horizontal, World.GROUND_LEVEL, this.z + Math.cos(Math.toRadians(this.yRot)) * horizontal);
		return new HitResult(MathHelper.floor(hit.x), World.GROUND_LEVEL - 1, MathHelper.floor(hit.z), Side.TOP, hit);
	}

	public void pickBlock(int x, int y, int z) {
		int id = this.world.getBlockId(x, y, z);
		if (id != 0) {
			this.setHeldObject(new ItemStack(id, 1));
		}
	}

	public boolean isPlayerSleeping() {
		return this.sleeping;
	}

	public void setFlySpeed(float flySpeed) {
		this.flySpeed = flySpeed;
	}

	public void setFlightSmoothness(float flightSmoothness) {
		this.flightSmoothness = flightSmoothness;
	}

	public void setNoclip(boolean noclip) {
		this.noPhysics = noclip;
	}

	public void sendChatMessage(String message) {
		this.messageHistory.add(message);
	}

	public void sendTranslatedChatMessage(String key) {
		this.mc.ingameHud.addChatMessage(I18n.getInstance().translateKey(key));
	}

	public void addStat(Stat stat, int amount) {
		this.mc.statsCounter.add(stat, amount);
	}

	public void triggerAchievement(Stat achievement) {
		this.addStat(achievement, 1);
	}

	public void displayGuidebookScreen() {
		this.mc.displayScreen(new GuidebookScreen());
	}

	public void dropCurrentItem(boolean wholeStack) {
		ItemStack stack = this.inventory.getCurrentItem();
		if (stack != null) {
			// Only shrinks the held stack here; no dropped item enters the world, as it does in
			// the game.
			stack.stackSize = wholeStack ? 0 : stack.stackSize - 1;
			if (stack.stackSize <= 0) {
				this.setHeldObject(null);
			}
		}
	}

	public void setHotbarOffset(int offset) {
		this.inventory.setHotbarOffset(offset, false);
	}

	public void syncPlacementMode() {
	}

	public void animate4() {
	}
}
