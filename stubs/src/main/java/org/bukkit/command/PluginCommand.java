package org.bukkit.command;

/**
 * Stand-in for the server API's command of a plug-in: not the real API. It hands what is typed
 * to its executor.
 */
public class PluginCommand extends Command {

	/** The executor that runs the command */
	private CommandExecutor
		executor;
	
	/** Sets the executor */
	public void setExecutor(CommandExecutor executor){
		this.executor = executor;
	}
	
	/** Runs the command through its executor, if it has one */
	public void execute(CommandSender sender, String label, String[] args){
		if(this.executor != null)
			this.executor.onCommand(sender, this, label, args);
	}
	
}
