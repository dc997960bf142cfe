package com.garvito.SimpleChatDistance.interfaces;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Contract for subcommands. isCommand decides from the label and arguments whether this command
 * applies, and the run method matching the sender type then executes it.
 */
public interface RunnableCommand {

	/**
	 * Commands ran by players
	 * @param player
	 * @param args
	 */
	public void runByPlayer(Player player, String[] args);
	
	/**
	 * Commands from the console
	 * @param sender
	 * @param args
	 */
	public void runByConsole(CommandSender sender, String[] args);
	
	/**
	 * Checks if the following command is asking for this particular request
	 * @param label
	 * @param args
	 * @return has to run
	 */
	public boolean isCommand(String label, String[] args);
	
}
