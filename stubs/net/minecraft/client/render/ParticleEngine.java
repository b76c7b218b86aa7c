// Stand-in for the game engine's particles: none are made here.
package net.minecraft.client.render;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.world.World;

public class ParticleEngine {
	public World world;
	public final List<Object> particles = new ArrayList<>();

	public ParticleEngine(World world) {
		this.world = world;
	}

	public void setWorld(World world) {
		this.world = world;
		this.particles.clear();
	}

	public void tick() {
	}

	public int countParticles() {
		return this.particles.size();
	}
}
