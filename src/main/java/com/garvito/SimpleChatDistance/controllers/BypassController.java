package com.garvito.SimpleChatDistance.controllers;

import java.util.LinkedList;

import org.bukkit.OfflinePlayer;

/**
 * Handles the players that are by passing
 */
public class BypassController {

	/**
	 * The bypass controller object
	 */
	private static BypassController 
		instance;
	
	/**
	 * Contains all the players with bypass on
	 */
	private final LinkedList<String> 
		BYPASSED_PLAYERS;
	
	/**
	 * Initiates the utilities
	 */
	private BypassController(){
		// Held only in memory, so every bypass is lost when the plugin restarts.
		BYPASSED_PLAYERS = new LinkedList<String>();
	}
	
	/**
	 * Gets the current object
	 * @return the bypass controller
	 */
	public static synchronized BypassController getInstance(){
		// Created on first use and shared by the command and the chat listener.
		if(instance == null)
			instance = new BypassController();
		return instance;
	}
	
	/**
	 * Bypasses the player
	 * @param player
	 */
	public synchronized void bypass(OfflinePlayer player){
		// Entries are keyed by name. Duplicates are skipped so that a single unbypass removes the
		// player completely.
		if(!BYPASSED_PLAYERS.contains(player.getName())){
			BYPASSED_PLAYERS.add(player.getName());
		}
	}
	
	/**
	 * Removes the player from the list
	 * @param player
	 */
	public synchronized void unbypass(OfflinePlayer player){
		BYPASSED_PLAYERS.remove(player.getName());
	}
	
	/**
	 * Checks if the player has bypass
	 * @param player
	 * @return by pass
	 */
	public synchronized boolean isBypassed(OfflinePlayer player){
		return BYPASSED_PLAYERS.contains(player.getName());
	}
	
}
