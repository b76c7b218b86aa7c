// Stand-in for the game engine's screen warning of a 32-bit Java.
package net.minecraft.client.gui;

public class BadJavaArchScreen extends Screen {
}
