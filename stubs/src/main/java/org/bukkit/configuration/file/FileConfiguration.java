package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the server API's configuration: not the real API. It is kept as YAML in a file,
 * and a key that the file lacks answers its default.
 */
public class FileConfiguration {

	/** The file the values are kept in */
	private final File
		file;
	
	/** The values read from the file */
	private final Map<String, Object>
		values = new LinkedHashMap<String, Object>(),
		defaults = new LinkedHashMap<String, Object>();
	
	/** Whether saving writes the defaults too */
	private boolean
		copyDefaults;
	
	/** Reads the file, if there is one */
	public FileConfiguration(File file){
		this.file = file;
		if(file.exists())
			try(Reader in = Files.newBufferedReader(file.toPath())){
				Map<String, Object> read = new Yaml().load(in);
				if(read != null)
					this.values.putAll(read);
			}
			catch(IOException e){
				throw new UncheckedIOException(e);
			}
	}
	
	/** @return the value, or the default */
	private Object get(String key){
		return this.values.containsKey(key) ? this.values.get(key) : this.defaults.get(key);
	}
	
	/** @return the value, or false if it is not a boolean */
	public boolean getBoolean(String key){
		return Boolean.TRUE.equals(this.get(key));
	}
	
	/** @return the value, or 0 if it is not a number */
	public double getDouble(String key){
		Object value = this.get(key);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}
	
	/** @return the value as text, or null */
	public String getString(String key){
		Object value = this.get(key);
		return value == null ? null : value.toString();
	}
	
	/** Sets a default */
	public void addDefault(String key, Object value){
		this.defaults.put(key, value);
	}
	
	/** @return the options, which this configuration holds itself */
	public FileConfiguration options(){
		return this;
	}
	
	/**
	 * Sets whether saving writes the defaults too
	 * @return the options
	 */
	public FileConfiguration copyDefaults(boolean value){
		this.copyDefaults = value;
		return this;
	}
	
	/** Writes the values, under the defaults if they are copied, to the file and makes its folder */
	public void save(){
		Map<String, Object> saved = new LinkedHashMap<String, Object>();
		if(this.copyDefaults)
			saved.putAll(this.defaults);
		saved.putAll(this.values);
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		this.file.getParentFile().mkdirs();
		try(Writer out = Files.newBufferedWriter(this.file.toPath())){
			new Yaml(options).dump(saved, out);
		}
		catch(IOException e){
			throw new UncheckedIOException(e);
		}
	}
	
}
