package org.selnelix.paddlebored.worldobjects.ball;

import org.selnelix.paddlebored.worldobjects.IWorldObject;

/**
 * A generic ball which just has a physical representation.  No behavior really.
 */
public interface IBall extends IWorldObject {
	/**
	 * Implementations place the ball at the given point, clear its motion and give it a starting
	 * spin.
	 */
	public void setPositionAndSpin(float posX, float posY);
	public float getLinearVelX();
	public float getLinearVelY();
}
