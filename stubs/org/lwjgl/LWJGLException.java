// Stand-in for LWJGL's exception (LWJGL 2's API over LWJGL 3, which no registry serves as such).
package org.lwjgl;

public class LWJGLException extends Exception {
}
