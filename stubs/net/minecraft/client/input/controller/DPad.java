// Stand-in for a game controller's directional pad.
package net.minecraft.client.input.controller;

public class DPad {
	public final Button up = new Button(), down = new Button(), left = new Button(), right = new Button();
}
