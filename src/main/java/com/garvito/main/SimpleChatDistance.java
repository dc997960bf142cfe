package com.garvito.main;

import com.garvito.SimpleChatDistance.controllers.ChatController;
import com.garvito.SimpleChatDistance.lang.SimpleChatLang;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The main class for the plugin
 */
public class SimpleChatDistance extends JavaPlugin{
	
	/**
	 * General constants for the configuration
	 */
	private final static String
		DISTANCE_SETTING = "Chat-Distance",
		LANGUAGE_SETTING = "No-One-Around-Message",
		ENABLED_LANGUAGE = "Enable-No-One-Around-Message",
		RESET_SETTING = "Reset-Config";
	
	/**
	 * Default config
	 */
	private final static double
		DEFAULT_DISTANCE = 100;
	
	/**
	 * Constants for the config file
	 */
	private final static String
		CONFIG_FILE_NAME = "config.yml";
	
	/**
	 * The current instance of the Chat Distance
	 */
	private static SimpleChatDistance
		instance;
	
	/**
	 * When the plugin is enabled or disabled
	 */
	private final static String
		ENABLED = ChatColor.GREEN + " enabled!",
		DISABLED = ChatColor.RED + " disabled!";
	
	/**
	 * The base command
	 */
	private final static String
		BASE_CMD = "simplechatdistance";
	
	/**
	 * Utilities to get the name and the version number
	 */
	private PluginDescriptionFile
	    pdf = this.getDescription();
	/**
	 * Plugin name and version taken from plugin.yml, with colour prefixes for console output.
	 */
	private final String
		NAME = ChatColor.RED + this.pdf.getName(),
		VERSION_NUM = ChatColor.AQUA + this.pdf.getVersion();
	
	/**
	 * The chat controller
	 */
	private ChatController
		controller;
	
	public void onDisable(){
		this.getServer().getConsoleSender().sendMessage(NAME + " " + VERSION_NUM + DISABLED);
	}
	
	public void onEnable(){
		File configFile = new File(this.getDataFolder(), CONFIG_FILE_NAME);
		// With Reset-Config true, the file is deleted and rewritten with defaults. A missing file
		// is simply created with defaults.
		if(configFile.exists()){
			if(this.getConfig().getBoolean(RESET_SETTING)){
				configFile.delete();
				// Defaults are rebuilt only if the delete worked; otherwise the old values stay in
				// use.
				if(!configFile.exists()){
					// Drops the cached old values before the defaults are written.
					this.reloadConfig();
					this.setupConfig();
				}
			}
		}
		else
			this.setupConfig();
		// The distance is read once here, so a changed value takes effect only on the next enable.
		this.controller = new ChatController(this.getServer().getPluginManager(), this.getConfig().getDouble(DISTANCE_SETTING));
		// Must be set before start(), which passes getInstance() when registering events.
		instance = this;
		this.controller.start();
		this.getCommand(BASE_CMD).setExecutor(this.controller);
		this.getServer().getConsoleSender().sendMessage(NAME + " " + VERSION_NUM + ENABLED);
	}
	
	/**
	 * Sets up the configuration
	 */
	private void setupConfig(){
		this.getConfig().addDefault(DISTANCE_SETTING, DEFAULT_DISTANCE);
		this.getConfig().addDefault(LANGUAGE_SETTING, SimpleChatLang.NO_ONE_CAN_HEAR_YOU);
		this.getConfig().addDefault(ENABLED_LANGUAGE, true);
		this.getConfig().addDefault(RESET_SETTING, false);
		// Writes the defaults into the saved file; keys already present keep their values.
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
	}
	
	/**
	 * @return main class object
	 */
	public static SimpleChatDistance getInstance(){
		return instance;
	}
	
	/**
	 * @return the message or language setting
	 */
	public String getLanguageSetting(){
		return this.getConfig().getString(LANGUAGE_SETTING);
	}
	
	/**
	 * @return the enabling or disabling setting
	 */
	public boolean isChatSettingEnabled(){
		return this.getConfig().getBoolean(ENABLED_LANGUAGE);
	}

}
