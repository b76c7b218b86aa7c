// Stand-in for the game engine's crash record: what was being done and what was thrown.
package net.minecraft.core;

public class UnexpectedThrowable {
	public final String description;
	public final Throwable exception;

	public UnexpectedThrowable(String description, Throwable exception) {
		this.description = description;
		this.exception = exception;
	}
}
