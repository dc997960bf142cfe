package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for the server that loads plug-ins: not the real server. The README lists its console
 * lines.
 */
public class Server {

	/** The folder that holds each plug-in's data folder */
	private final File
		plugins;
	
	/** Where the messages are printed */
	private final PrintStream
		out;
	
	/** The plug-in manager */
	private final PluginManager
		manager = new PluginManager();
	
	/** The commands by name and alias */
	private final Map<String, PluginCommand>
		commands = new HashMap<String, PluginCommand>();
	
	/** The online players by name */
	private final Map<String, Player>
		players = new LinkedHashMap<String, Player>();
	
	/** The enabled plug-ins */
	private final List<JavaPlugin>
		enabled = new ArrayList<JavaPlugin>();
	
	/** The console, which prints messages without their colour codes */
	private final CommandSender
		console = message -> this.print(message.replaceAll("\u00A7.", ""));
	
	/** Sets up the server */
	public Server(File plugins, PrintStream out){
		this.plugins = plugins;
		this.out = out;
	}
	
	/**
	 * Starts the server in the working folder
	 * @param args the plug-ins' jars or classes folders
	 */
	public static void main(String[] args) throws IOException, ReflectiveOperationException{
		Server server = new Server(new File("plugins"), new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		for(String path:args)
			server.load(new File(path));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for(String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine())
			server.run(line);
		server.stop();
	}
	
	/**
	 * Loads a plug-in, registers its commands and enables it
	 * @param file the jar or classes folder
	 */
	public void load(File file) throws IOException, ReflectiveOperationException{
		JavaPlugin plugin = JavaPlugin.load(this, file, this.plugins);
		for(Map.Entry<String, Map<String, List<String>>> command:plugin.getDescription().getCommands().entrySet()){
			PluginCommand registered = new PluginCommand();
			this.commands.put(command.getKey().toLowerCase(), registered);
			for(String alias:command.getValue().getOrDefault("aliases", List.of()))
				this.commands.put(alias.toLowerCase(), registered);
		}
		this.enabled.add(plugin);
		plugin.onEnable();
	}
	
	/** Runs a console line */
	public void run(String line) throws ReflectiveOperationException{
		String[] words = line.trim().split(" +", 3);
		if(words[0].equals("join")){
			String[] position = words[2].split(" +");
			this.players.put(words[1], new Player(this, words[1], Double.parseDouble(position[0]), Double.parseDouble(position[1]), Double.parseDouble(position[2])));
		}
		else if(words[0].equals("op"))
			this.players.get(words[1]).setOp(true);
		else if(words[0].equals("chat"))
			this.chat(this.players.get(words[1]), words[2]);
		else if(!line.isBlank())
			this.dispatch(this.console, line);
	}
	
	/** Runs a player's command, or sends the chat to the recipients that the handlers leave */
	private void chat(Player player, String text) throws ReflectiveOperationException{
		if(text.startsWith("/")){
			this.dispatch(player, text.substring(1));
			return;
		}
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, new LinkedHashSet<Player>(this.players.values()));
		this.manager.callEvent(event);
		for(Player recipient:event.getRecipients())
			recipient.sendMessage("<" + player.getName() + "> " + text);
	}
	
	/** Runs a command, its label and arguments split on spaces */
	private void dispatch(CommandSender sender, String line){
		String[] words = line.trim().split(" +");
		PluginCommand command = this.getPluginCommand(words[0]);
		if(command == null)
			sender.sendMessage("Unknown command.");
		else
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
	
	/** Disables the plug-ins */
	public void stop(){
		for(JavaPlugin plugin:this.enabled)
			plugin.onDisable();
	}
	
	/** Prints a line */
	public void print(String message){
		this.out.println(message);
	}
	
	/** @return the online players */
	public Collection<Player> getOnlinePlayers(){
		return this.players.values();
	}
	
	/** @return the console */
	public CommandSender getConsoleSender(){
		return this.console;
	}
	
	/** @return the plug-in manager */
	public PluginManager getPluginManager(){
		return this.manager;
	}
	
	/** @return the command of that name or alias */
	public PluginCommand getPluginCommand(String name){
		return this.commands.get(name.toLowerCase());
	}
	
}
