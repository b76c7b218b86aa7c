// Stand-in for LWJGL's mouse: a queue of button, wheel and movement events, as the window would deliver them; next() makes the next one current.
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;

public class Mouse {
	private static final Queue<int[]> events = new ArrayDeque<>();
	private static final Set<Integer> buttonsDown = new HashSet<>();
	private static int eventButton = -1;
	private static boolean eventButtonState;
	private static int eventDWheel;
	private static int dx, dy, dWheel;
	private static boolean grabbed;

	/**
	 * Movement only adds to the totals that getDX and getDY read and reset; in LWJGL 2 each event
	 * also carries its own movement.
	 */
	public static synchronized void queueEvent(int button, boolean pressed, int dWheel, int dx, int dy) {
		events.add(new int[]{button, pressed ? 1 : 0, dWheel});
		Mouse.dx += dx;
		Mouse.dy += dy;
		Mouse.dWheel += dWheel;
	}

	public static synchronized boolean next() {
		int[] event = events.poll();
		if (event == null) {
			return false;
		}
		eventButton = event[0];
		eventButtonState = event[1] != 0;
		eventDWheel = event[2];
		if (eventButton >= 0) {
			if (eventButtonState) {
				buttonsDown.add(eventButton);
			} else {
				buttonsDown.remove(eventButton);
			}
		}
		return true;
	}

	public static int getEventButton() {
		return eventButton;
	}

	public static boolean getEventButtonState() {
		return eventButtonState;
	}

	public static int getEventDWheel() {
		return eventDWheel;
	}

	public static boolean isButtonDown(int button) {
		return buttonsDown.contains(button);
	}

	public static synchronized int getDX() {
		int result = dx;
		dx = 0;
		return result;
	}

	public static synchronized int getDY() {
		int result = dy;
		dy = 0;
		return result;
	}

	public static synchronized int getDWheel() {
		int result = dWheel;
		dWheel = 0;
		return result;
	}

	public static boolean isGrabbed() {
		return grabbed;
	}

	/**
	 * Only records the flag; LWJGL 2 also hides and captures the native cursor.
	 */
	public static void setGrabbed(boolean grab) {
		grabbed = grab;
	}
}
