package org.bukkit.entity;

import java.util.List;

/** Stand-in for the server API's entity: not the real API. */
public interface Entity {

	/**
	 * Finds the other entities in a box around this one
	 * @param x the reach along the x axis
	 * @param y the reach along the y axis
	 * @param z the reach along the z axis
	 * @return the entities within reach, this one left out
	 */
	public List<Entity> getNearbyEntities(double x, double y, double z);
	
}
