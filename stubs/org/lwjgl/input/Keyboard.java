// Stand-in for LWJGL's keyboard: a queue of key events, as the window would deliver them; next() makes the next one current and updates which keys are down.
package org.lwjgl.input;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Queue;
import java.util.Set;

public class Keyboard {
	public static final int KEY_ESCAPE = 1, KEY_1 = 2, KEY_2 = 3, KEY_3 = 4, KEY_4 = 5, KEY_5 = 6, KEY_6 = 7, KEY_7 = 8, KEY_8 = 9, KEY_9 = 10;
	public static final int KEY_BACK = 14, KEY_TAB = 15, KEY_Q = 16, KEY_E = 18, KEY_R = 19, KEY_T = 20, KEY_P = 25, KEY_LBRACKET = 26, KEY_RBRACKET = 27;
	public static final int KEY_LCONTROL = 29, KEY_A = 30, KEY_S = 31, KEY_D = 32, KEY_F = 33, KEY_G = 34, KEY_H = 35, KEY_J = 36, KEY_K = 37;
	public static final int KEY_L = 38, KEY_LSHIFT = 42, KEY_X = 45, KEY_C = 46, KEY_V = 47, KEY_B = 48, KEY_N = 49, KEY_M = 50, KEY_SLASH = 53;
	public static final int KEY_RSHIFT = 54, KEY_LMENU = 56, KEY_SPACE = 57, KEY_F1 = 59, KEY_F2 = 60, KEY_F3 = 61, KEY_F4 = 62, KEY_F5 = 63;
	public static final int KEY_F6 = 64, KEY_F7 = 65, KEY_F9 = 67, KEY_F11 = 87, KEY_RCONTROL = 157;

	private static final Queue<int[]> events = new ArrayDeque<>();
	private static final Set<Integer> keysDown = new HashSet<>();
	private static int eventKey;
	private static boolean eventKeyState;

	public static synchronized void queueEvent(int key, boolean pressed) {
		events.add(new int[]{key, pressed ? 1 : 0});
	}

	/**
	 * Unlike LWJGL 2, which throws until Keyboard.create() has run, this works at once, and keys
	 * count as down only as their queued events are consumed here.
	 */
	public static synchronized boolean next() {
		int[] event = events.poll();
		if (event == null) {
			return false;
		}
		eventKey = event[0];
		eventKeyState = event[1] != 0;
		if (eventKeyState) {
			keysDown.add(eventKey);
		} else {
			keysDown.remove(eventKey);
		}
		return true;
	}

	public static int getEventKey() {
		return eventKey;
	}

	public static boolean getEventKeyState() {
		return eventKeyState;
	}

	public static boolean isKeyDown(int key) {
		return keysDown.contains(key);
	}

	/**
	 * A key with no named constant gives NONE in this stub, while LWJGL 2 gives null from its name
	 * table.
	 */
	public static String getKeyName(int key) {
		for (Field field : Keyboard.class.getFields()) {
			try {
				if (field.getInt(null) == key) {
					return field.getName().substring(4);
				}
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
		return "NONE";
	}
}
