/*
 * Permission node a player needs before BypassCommand will toggle bypass.
 */
package com.garvito.SimpleChatDistance.lang;

/**
 * Basic plugin permissions
 */
public class SimpleChatPermissions {
	
	public final static String 
		BYPASS = "SimpleChatDistance.bypass";
	
}
