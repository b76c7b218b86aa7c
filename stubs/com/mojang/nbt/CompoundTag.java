// Stand-in for the engine maker's tag compound: named values kept as properties, read from and written to a plain file.
package com.mojang.nbt;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Properties;

public class CompoundTag extends Properties {
	public void putInt(String key, int value) {
		this.setProperty(key, String.valueOf(value));
	}

	public int getInt(String key) {
		return Integer.parseInt(this.getProperty(key, "0"));
	}

	public void putLong(String key, long value) {
		this.setProperty(key, String.valueOf(value));
	}

	public long getLong(String key) {
		return Long.parseLong(this.getProperty(key, "0"));
	}

	/**
	 * This stub reads and writes a text properties file of string values, where the NBT format the
	 * real tag uses is binary and typed.
	 */
	public static CompoundTag read(File file) throws IOException {
		CompoundTag tag = new CompoundTag();
		try (Reader reader = new FileReader(file)) {
			tag.load(reader);
		}
		return tag;
	}

	public void write(File file) throws IOException {
		file.getParentFile().mkdirs();
		try (Writer writer = new FileWriter(file)) {
			this.store(writer, null);
		}
	}
}
