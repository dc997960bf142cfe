package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

/** Stand-in for the server API's plug-in base and the server's plug-in loader: not the real ones. */
public abstract class JavaPlugin {

	/** The description of the plug-in being created, read before the plug-in's own fields */
	private static PluginDescriptionFile
		loading;
	
	/** The description from plugin.yml */
	private final PluginDescriptionFile
		description = loading;
	
	/** The server that loaded the plug-in */
	private Server
		server;
	
	/** The plug-in's data folder */
	private File
		dataFolder;
	
	/** The configuration, read on first use */
	private FileConfiguration
		config;
	
	/**
	 * Reads plugin.yml from a jar or classes folder and creates the main class, not yet enabled, in
	 * a class loader of its own
	 */
	public static JavaPlugin load(Server server, File file, File pluginsFolder) throws IOException, ReflectiveOperationException{
		URLClassLoader classes = new URLClassLoader(new URL[]{file.toURI().toURL()}, JavaPlugin.class.getClassLoader());
		try(InputStream in = classes.findResource("plugin.yml").openStream()){
			loading = new PluginDescriptionFile(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName(loading.getMain(), true, classes).getDeclaredConstructor().newInstance();
		plugin.server = server;
		plugin.dataFolder = new File(pluginsFolder, loading.getName());
		return plugin;
	}
	
	/** @return the description from plugin.yml */
	public PluginDescriptionFile getDescription(){
		return this.description;
	}
	
	/** @return the server */
	public Server getServer(){
		return this.server;
	}
	
	/** @return the plug-in's data folder */
	public File getDataFolder(){
		return this.dataFolder;
	}
	
	/** @return the configuration from config.yml in the data folder */
	public FileConfiguration getConfig(){
		if(this.config == null)
			this.reloadConfig();
		return this.config;
	}
	
	/** Reads config.yml again */
	public void reloadConfig(){
		this.config = new FileConfiguration(new File(this.dataFolder, "config.yml"));
	}
	
	/** Writes config.yml */
	public void saveConfig(){
		this.getConfig().save();
	}
	
	/** @return the command of that name */
	public PluginCommand getCommand(String name){
		return this.server.getPluginCommand(name);
	}
	
	/** Called when the plug-in is enabled */
	public void onEnable(){}
	
	/** Called when the plug-in is disabled */
	public void onDisable(){}
	
}
