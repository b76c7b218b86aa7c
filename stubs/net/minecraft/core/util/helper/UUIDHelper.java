// Stand-in for the name-to-uuid lookup of the sign-in service, which cannot be reached here: it finds no uuid.
package net.minecraft.core.util.helper;

import java.util.UUID;

public class UUIDHelper {
	public static UUID getUUIDFromName(String name) {
		return null;
	}
}
