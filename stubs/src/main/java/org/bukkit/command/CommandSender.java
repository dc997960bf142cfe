package org.bukkit.command;

/** Stand-in for the server API's command sender: not the real API. */
public interface CommandSender {

	/** Sends a message to the sender */
	public void sendMessage(String message);
	
}
