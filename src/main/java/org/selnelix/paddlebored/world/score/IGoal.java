package org.selnelix.paddlebored.world.score;

import org.selnelix.paddlebored.worldobjects.IWorldObject;

/**
 * Goal-line test for a ball; implementations decide which side of the line counts as scored.
 */
public interface IGoal {

	/**
	 * Checks if Ball object is in the goal
	 * 
	 * @param ball
	 *            the ball to be checked if in goal or not
	 * @return whether the ball is in a goal or not
	 */
	public boolean inGoal(IWorldObject ball);

}
