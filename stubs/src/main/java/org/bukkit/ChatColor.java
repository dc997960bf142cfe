package org.bukkit;

/** Stand-in for the server API's colours: not the real API. Each prints as its colour code. */
public enum ChatColor {
	
	RED('c'), AQUA('b'), GREEN('a');
	
	/** The code that follows the section sign */
	private final char
		code;
	
	/** Sets the code */
	private ChatColor(char code){
		this.code = code;
	}
	
	@Override
	public String toString(){
		return "\u00A7" + this.code;
	}
	
}
