package org.bukkit.plugin;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** Stand-in for the server API's plug-in description, read from plugin.yml: not the real API. */
public class PluginDescriptionFile {

	/** The values of plugin.yml */
	private final Map<String, Object>
		values;
	
	/** Reads plugin.yml */
	public PluginDescriptionFile(InputStream in){
		this.values = new Yaml().load(in);
	}
	
	/** @return the plug-in's name */
	public String getName(){
		return (String) this.values.get("name");
	}
	
	/** @return the plug-in's version */
	public String getVersion(){
		return String.valueOf(this.values.get("version"));
	}
	
	/** @return the plug-in's main class */
	public String getMain(){
		return (String) this.values.get("main");
	}
	
	/** @return each command's settings, aliases among them, by its name */
	@SuppressWarnings("unchecked")
	public Map<String, Map<String, List<String>>> getCommands(){
		return (Map<String, Map<String, List<String>>>) this.values.get("commands");
	}
	
}
