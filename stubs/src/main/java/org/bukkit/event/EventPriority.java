package org.bukkit.event;

/** Stand-in for the server API's event priorities: not the real API. Handlers run in this order. */
public enum EventPriority {
	
	LOWEST, NORMAL
	
}
