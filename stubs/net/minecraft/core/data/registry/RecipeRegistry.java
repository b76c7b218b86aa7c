// Stand-in for the game engine's recipe registry: recipes in groups, groups in namespaces.
package net.minecraft.core.data.registry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RecipeRegistry {
	public final Map<String, Map<String, List<Object>>> namespaces = new LinkedHashMap<>();

	public List<Object> getAllRecipes() {
		List<Object> recipes = new ArrayList<>();
		this.namespaces.values().forEach(groups -> groups.values().forEach(recipes::addAll));
		return recipes;
	}

	public List<Object> getAllGroups() {
		List<Object> groups = new ArrayList<>();
		this.namespaces.values().forEach(namespace -> groups.addAll(namespace.values()));
		return groups;
	}

	public int size() {
		return this.namespaces.size();
	}
}
