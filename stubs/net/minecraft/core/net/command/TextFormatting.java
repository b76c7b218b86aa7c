// Stand-in for the game engine's text colours: the stand-in HUD shows plain text, so a colour adds nothing.
package net.minecraft.core.net.command;

public class TextFormatting {
	public static final String YELLOW = "";
}
