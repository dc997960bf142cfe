package org.bukkit.command;

/** Stand-in for the server API's command executor: not the real API. */
public interface CommandExecutor {

	/**
	 * Runs a command
	 * @param label the name or alias that was typed
	 * @return whether the command was used rightly
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
	
}
