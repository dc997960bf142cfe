package org.bukkit;

/** Stand-in for the server API's player record: not the real API. */
public interface OfflinePlayer {

	/** @return the player's name */
	public String getName();
	
}
