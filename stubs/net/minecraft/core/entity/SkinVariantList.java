// Stand-in for the game engine's list of player skin variants.
package net.minecraft.core.entity;

public class SkinVariantList {
}
