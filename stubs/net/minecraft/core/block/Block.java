// Stand-in for the game engine's block: a named key for the model registry.
package net.minecraft.core.block;

public class Block {
	public final String name;

	public Block(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return this.name;
	}
}
