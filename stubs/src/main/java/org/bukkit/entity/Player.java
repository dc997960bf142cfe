package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;

/**
 * Stand-in for the server API's player: not the real API. A player stands at a fixed position,
 * and an operator has every permission.
 */
public class Player implements CommandSender, OfflinePlayer, Entity {

	/** The server the player joined */
	private final Server
		server;
	
	/** The player's name */
	private final String
		name;
	
	/** The player's position */
	private final double
		x, y, z;
	
	/** Whether the player is an operator */
	private boolean
		op;
	
	/** Places the player */
	public Player(Server server, String name, double x, double y, double z){
		this.server = server;
		this.name = name;
		this.x = x;
		this.y = y;
		this.z = z;
	}
	
	@Override
	public String getName(){
		return this.name;
	}
	
	@Override
	public void sendMessage(String message){
		this.server.print("[" + this.name + "] " + message);
	}
	
	@Override
	public List<Entity> getNearbyEntities(double x, double y, double z){
		List<Entity> nearby = new ArrayList<Entity>();
		for(Player other:this.server.getOnlinePlayers())
			if(other != this && Math.abs(other.x - this.x) <= x && Math.abs(other.y - this.y) <= y && Math.abs(other.z - this.z) <= z)
				nearby.add(other);
		return nearby;
	}
	
	/** @return whether the player has the permission */
	public boolean hasPermission(String permission){
		return this.op;
	}
	
	/** Makes the player an operator or not */
	public void setOp(boolean op){
		this.op = op;
	}
	
	/** @return whether the player is on the server */
	public boolean isOnline(){
		return this.server.getOnlinePlayers().contains(this);
	}
	
}
