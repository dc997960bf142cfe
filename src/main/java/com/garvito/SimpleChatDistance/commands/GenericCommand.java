/*
 * No-op command that CommandCompiler returns when nothing matches, so callers can run it without a
 * null check; its isCommand never matches.
 */
package com.garvito.SimpleChatDistance.commands;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GenericCommand extends ChatCommand{

	@Override
	public void runByPlayer(Player player, String[] args) {}

	@Override
	public void runByConsole(CommandSender sender, String[] args) {}

	@Override
	public boolean isCommand(String label, String[] args) {
		return false;
	}

}
