// Stand-in for Forge's configuration: a properties file of `category.key` entries; a missing key takes its default and is written on save.
package net.minecraftforge.common;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.Properties;

/**
 * Writes a flat java.util.Properties file, unlike Forge, which uses its own format with a braced
 * block for each category.
 */
public class Configuration {
	private final File file;
	private final Properties values = new Properties();

	public Configuration(File file) {
		this.file = file;
	}

	public void load() {
		if(!file.exists()) return;
		try(Reader reader = new FileReader(file)) {
			values.load(reader);
		} catch(IOException ex) {
			throw new RuntimeException(ex);
		}
	}

	public void save() {
		file.getAbsoluteFile().getParentFile().mkdirs();
		try(Writer writer = new FileWriter(file)) {
			values.store(writer, null);
		} catch(IOException ex) {
			throw new RuntimeException(ex);
		}
	}

	public Property getBlock(String key, int defaultId) {
		return get("block", key, defaultId);
	}

	public Property getItem(String key, int defaultId) {
		return get("item", key, defaultId);
	}

	public Property get(String category, String key, Object defaultValue) {
		String name = category + "." + key;
		if(!values.containsKey(name)) values.setProperty(name, String.valueOf(defaultValue));
		return new Property(values.getProperty(name));
	}

	public static class Property {
		public String value;

		Property(String value) {
			this.value = value;
		}

		public int getInt() {
			return Integer.parseInt(value.trim());
		}

		public boolean getBoolean(boolean defaultValue) {
			return value.trim().matches("true|false") ? Boolean.parseBoolean(value.trim()) : defaultValue;
		}

		public double getDouble(double defaultValue) {
			try {
				return Double.parseDouble(value);
			} catch(NumberFormatException ex) {
				return defaultValue;
			}
		}
	}
}
