package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the server API's plug-in manager: not the real API. */
public class PluginManager {

	/** The registered handlers with their listeners */
	private final Map<Method, Listener>
		handlers = new LinkedHashMap<Method, Listener>();
	
	/** Registers the EventHandler methods of a listener */
	public void registerEvents(Listener listener, JavaPlugin plugin){
		for(Method method:listener.getClass().getMethods())
			if(method.isAnnotationPresent(EventHandler.class))
				this.handlers.put(method, listener);
	}
	
	/** Hands an event to each handler that takes its type, in priority order */
	public void callEvent(Object event) throws ReflectiveOperationException{
		for(EventPriority priority:EventPriority.values())
			for(Map.Entry<Method, Listener> handler:this.handlers.entrySet())
				if(handler.getKey().getAnnotation(EventHandler.class).priority() == priority && handler.getKey().getParameterTypes()[0].isInstance(event))
					handler.getKey().invoke(handler.getValue(), event);
	}
	
}
