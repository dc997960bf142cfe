package org.bukkit.event.player;

import java.util.Set;

import org.bukkit.entity.Player;

/** Stand-in for the server API's chat event: not the real API. */
public class AsyncPlayerChatEvent {

	/** The player who chats */
	private final Player
		player;
	
	/** The players who will receive the chat */
	private final Set<Player>
		recipients;
	
	/** Sets the player and the recipients */
	public AsyncPlayerChatEvent(Player player, Set<Player> recipients){
		this.player = player;
		this.recipients = recipients;
	}
	
	/** @return the player who chats */
	public Player getPlayer(){
		return this.player;
	}
	
	/** @return the players who will receive the chat, open to change */
	public Set<Player> getRecipients(){
		return this.recipients;
	}
	
	/** @return whether the chat is called off, which nothing in this stand-in does */
	public boolean isCancelled(){
		return false;
	}
	
}
