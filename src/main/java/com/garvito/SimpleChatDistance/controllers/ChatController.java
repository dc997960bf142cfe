package com.garvito.SimpleChatDistance.controllers;

import com.garvito.SimpleChatDistance.commands.ChatCommand;
import com.garvito.SimpleChatDistance.tools.CommandCompiler;
import com.garvito.main.SimpleChatDistance;

import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;

/**
 * Controls the distance handler
 */
public class ChatController implements Listener, CommandExecutor{

	/**
	 * The plugin manager to register events
	 */
	private final PluginManager
		MANAGER;
	
	/**
	 * The distance a player should be able to hear
	 */
	private final double 
		DISTANCE;
	
	/**
	 * The command compiler
	 */
	private final CommandCompiler
		COMPILER;
	
	/**
	 * Initiates the manager and the distance
	 * @param manager
	 * @param distance
	 */
	public ChatController(PluginManager manager, double distance){
		MANAGER = manager;
		DISTANCE = distance;
		COMPILER = new CommandCompiler();
	}
	
	/**
	 * Starts the controllers
	 */
	public void start(){
		MANAGER.registerEvents(this, SimpleChatDistance.getInstance());
	}
	
	/**
	 * When a player sends a message calls this method!
	 * @param event
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void onAsyncChat(AsyncPlayerChatEvent event){
		if(!event.isCancelled()){
			Player player = event.getPlayer();
			// Bypassed players keep the full recipient list and are heard everywhere.
			if(!BypassController.getInstance().isBypassed(player)){
				// Searches a box reaching DISTANCE along each axis, not a sphere, and excludes the
				// sender. For example, 100 gives a 200-block cube.
				List<Entity> nearby = player.getNearbyEntities(DISTANCE, DISTANCE, DISTANCE);
				// Clearing first replaces the server-wide audience with only nearby players.
				event.getRecipients().clear();
				for(Entity entity:nearby){
					if(entity instanceof Player){
						event.getRecipients().add((Player) entity);
					}
				}
				// Checked before the sender is added back; afterwards the set would never be
				// empty.
				if(event.getRecipients().isEmpty()&&SimpleChatDistance.getInstance().isChatSettingEnabled())
					event.getPlayer().sendMessage(ChatColor.RED + SimpleChatDistance.getInstance().getLanguageSetting());
				// The sender always sees their own message.
				event.getRecipients().add(event.getPlayer());
			}
		}
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player)
			playerCommand(label, args, sender);
		else
			consoleCommands(label, args, sender);
		return true;
	}
	
	/**
	 * Commands from the console
	 * @param label
	 * @param args
	 * @param sender
	 */
	private void consoleCommands(String label, String[] args, CommandSender sender){
		// parseCommand never returns null; unmatched input gives a command that does nothing.
		ChatCommand command = COMPILER.parseCommand(label, args);
		command.runByConsole(sender, args);
	}
	
	/**
	 * Commands ran by players
	 * @param label
	 * @param args
	 * @param sender
	 */
	private void playerCommand(String label, String[] args, CommandSender sender){
		// onCommand routes only Player senders here.
		Player player = (Player) sender;
		ChatCommand command = COMPILER.parseCommand(label, args);
		command.runByPlayer(player, args);
	}

}
