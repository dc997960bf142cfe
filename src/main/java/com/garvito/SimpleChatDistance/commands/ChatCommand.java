/*
 * Shared base for the plugin's commands, giving each subclass the main label and alias to match
 * against.
 */
package com.garvito.SimpleChatDistance.commands;

import com.garvito.SimpleChatDistance.interfaces.RunnableCommand;

public abstract class ChatCommand implements RunnableCommand{
	
	/**
	 * The label of every command
	 */
	protected final String
		LABEL = "simplechatdistance",
		ALIAS = "scd";
	
}
