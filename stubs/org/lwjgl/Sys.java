// Stand-in for LWJGL's system info: reports the LWJGL 3 version this API stands over.
package org.lwjgl;

public class Sys {
	public static String getVersion() {
		return "3.3.3";
	}
}
