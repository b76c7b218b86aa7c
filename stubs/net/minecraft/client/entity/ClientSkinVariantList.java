// Stand-in for the game engine's skin variant list of this client.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.core.entity.SkinVariantList;

public class ClientSkinVariantList extends SkinVariantList {
	public ClientSkinVariantList(Minecraft mc) {
	}
}
