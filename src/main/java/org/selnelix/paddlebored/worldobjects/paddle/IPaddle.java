package org.selnelix.paddlebored.worldobjects.paddle;

import org.selnelix.paddlebored.controller.IController;
import org.selnelix.paddlebored.worldobjects.IWorldObject;

public interface IPaddle extends IWorldObject
{
	/**
	 * Each paddle polls its own controller, so this must be called before processController.
	 */
	public abstract void attachController(IController controller);

	/**
	 * The angle that the paddle is snapped back to on every frame and on freeze.
	 */
	void setAnchorAngleInRadians(float angleInRadians);

	void processController(float timeElapsed);
	
	void freeze();
	
	/**
	 * Destroys the mouse joint as if the touch was released.
	 */
	void destroyMouseJointToSimulateTouchUp();
}
