// Stand-in for the game engine's dimensions: the overworld and the nether, eight times smaller, whose home is the overworld.
package net.minecraft.core.world;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.lang.I18n;
import net.minecraft.core.world.type.WorldType;

public class Dimension {
	private static final Map<Integer, Dimension> DIMENSIONS = new LinkedHashMap<>();
	public static final Dimension OVERWORLD = new Dimension(0, "overworld", null, 1.0, WorldType.OVERWORLD);
	public static final Dimension NETHER = new Dimension(1, "nether", OVERWORLD, 8.0, WorldType.NETHER);

	public final int id;
	public final String name;
	public final Dimension homeDim;
	public final double coordScale;
	public final WorldType defaultWorldType;

	private Dimension(int id, String name, Dimension homeDim, double coordScale, WorldType defaultWorldType) {
		this.id = id;
		this.name = name;
		this.homeDim = homeDim;
		this.coordScale = coordScale;
		this.defaultWorldType = defaultWorldType;
		DIMENSIONS.put(id, this);
	}

	public static void init() {
	}

	public static Map<Integer, Dimension> getDimensionList() {
		return DIMENSIONS;
	}

	public static double getCoordScale(Dimension from, Dimension to) {
		return from.coordScale / to.coordScale;
	}

	public String getTranslatedName() {
		return I18n.getInstance().translateKey("dimension." + this.name + ".name");
	}
}
