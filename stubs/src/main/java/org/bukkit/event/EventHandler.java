package org.bukkit.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the server API's event handler mark: not the real API. */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {

	/** @return when the handler runs beside the others */
	public EventPriority priority() default EventPriority.NORMAL;
	
}
