// Stand-in for the game engine's log capture of standard output: the streams stay as they are here.
package net.minecraft.core.util.helper;

public class LoggedPrintStream {
	public static void wrapStreams() {
	}
}
