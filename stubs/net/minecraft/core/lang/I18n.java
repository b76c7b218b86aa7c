// Stand-in for the game engine's translations: there are no language files here, so a key is its own text.
package net.minecraft.core.lang;

public class I18n {
	private static I18n instance = new I18n("en_US");

	public final String language;

	private I18n(String language) {
		this.language = language;
	}

	public static void initialize(String language) {
		instance = new I18n(language);
	}

	public static I18n getInstance() {
		return instance;
	}

	public String translateKey(String key) {
		return key;
	}

	public String translateKeyAndFormat(String key, Object... args) {
		return String.format(this.translateKey(key), args);
	}
}
