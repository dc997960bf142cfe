package com.garvito.SimpleChatDistance.lang;

import net.md_5.bungee.api.ChatColor;

/**
 * Contains the language used for this plugin
 */
public class SimpleChatLang {
	
	/**
	 * The messages sent by the plugin
	 */
	public final static String
		NO_ONE_CAN_HEAR_YOU = "No one can hear you!",
		CONSOLE_NOT_SUPPORTED = ChatColor.RED + "The console is not supported!",
		BYPASS_ON = ChatColor.GREEN+"Bypassing turned on.",
		BYPASS_OFF = ChatColor.AQUA + "Bypassing turned off.",
		NO_PERMISSION = ChatColor.RED + "You don't have permission to bypass!";
	
}
