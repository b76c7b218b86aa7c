// Stand-in for the game engine's registries: the recipe registry and the item groups, filled by the data loader.
package net.minecraft.core.data.registry;

import java.util.ArrayList;
import java.util.List;

public class Registries {
	public static RecipeRegistry RECIPES = new RecipeRegistry();
	public static RecipeRegistry RECIPES_LOCAL_COPY;
	public static List<Object> ITEM_GROUPS = new ArrayList<>();
}
