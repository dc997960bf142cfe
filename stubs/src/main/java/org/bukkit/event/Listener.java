package org.bukkit.event;

/** Stand-in for the server API's listener: not the real API. */
public interface Listener {
	
}
