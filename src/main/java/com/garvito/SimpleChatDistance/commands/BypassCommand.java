/*
 * Toggles chat-distance bypass for a player who runs "simplechatdistance bypass" or "scd bypass".
 * isCommand matches the label and its single argument. runByPlayer checks the permission, then
 * flips the player's entry in the shared BypassController and reports the new state. Console
 * senders only get a refusal.
 */
package com.garvito.SimpleChatDistance.commands;

import com.garvito.SimpleChatDistance.controllers.BypassController;
import com.garvito.SimpleChatDistance.lang.SimpleChatLang;
import com.garvito.SimpleChatDistance.lang.SimpleChatPermissions;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BypassCommand extends ChatCommand{
	
	/**
	 * The requested amount of arguments
	 */
	private final static int 
		ARGS_SIZE = 1;
	
	/**
	 * The command
	 */
	private final static String
		BYPASS = "bypass";

	@Override
	public void runByPlayer(Player player, String[] args) {
		if(player.hasPermission(SimpleChatPermissions.BYPASS)){
			BypassController controller = BypassController.getInstance();
			// Current membership decides the direction, so running the command twice returns the
			// player to range-limited chat.
			if(controller.isBypassed(player)){
				controller.unbypass(player);
				if(player.isOnline())
					player.sendMessage(SimpleChatLang.BYPASS_OFF);
			}
			else{
				controller.bypass(player);
				if(player.isOnline())
					player.sendMessage(SimpleChatLang.BYPASS_ON);
			}
		}
		else{
			player.sendMessage(SimpleChatLang.NO_PERMISSION);
		}
	}

	/**
	 * Console use is refused, since bypass is tracked per player.
	 */
	@Override
	public void runByConsole(CommandSender sender, String[] args) {
		sender.sendMessage(SimpleChatLang.CONSOLE_NOT_SUPPORTED);
	}

	@Override
	public boolean isCommand(String label, String[] args) {
		// Exactly one argument is required; "scd bypass extra" fails here and falls back to the
		// generic command.
		if(args.length == ARGS_SIZE)
			if((label.equalsIgnoreCase(LABEL)||label.equalsIgnoreCase(ALIAS))&&args[0].equalsIgnoreCase(BYPASS))
				return true;
		return false;
	}

}
