package com.garvito.SimpleChatDistance.tools;

import com.garvito.SimpleChatDistance.commands.BypassCommand;
import com.garvito.SimpleChatDistance.commands.ChatCommand;
import com.garvito.SimpleChatDistance.commands.GenericCommand;

/**
 * Handles the compiling of commands
 */
public class CommandCompiler {

	/**
	 * Contains all the different commands that the player can use
	 */
	private ChatCommand[]
	    commands = {
					new BypassCommand()
	};
	
	/**
	 * Parses the command given
	 * @param label
	 * @param args
	 * @return the matching command, or a generic command if none matches
	 */
	public ChatCommand parseCommand(String label, String[] args){
		// Default when nothing matches, so callers never receive null.
		ChatCommand command = new GenericCommand();
		for(int i=0;i<commands.length;i++){
			ChatCommand toCheck = commands[i];
			if(toCheck.isCommand(label, args)){
				command = toCheck;
				// Ends the loop at the first match, so earlier entries in the array take
				// precedence.
				i=commands.length;
			}
		}
		return command;
	}
	
}
