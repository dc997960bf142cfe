package org.bukkit.command;

/** Stand-in for the server API's command: not the real API. */
public class Command {
	
}
