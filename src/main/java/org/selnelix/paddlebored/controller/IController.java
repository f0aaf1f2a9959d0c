package org.selnelix.paddlebored.controller;

import org.andengine.input.touch.TouchEvent;
import org.selnelix.paddlebored.worldobjects.IWorldObject;

/**
 * One controller drives one paddle. Touch controllers are fed through setControls, and polled
 * controllers through secondaryControllerProcessingViaPolling.
 */
public interface IController
{

	// This is only be used for touch event PADDLE CONTROLLERS
	public void setControls(final TouchEvent sceneTouchEvent);
	
	// This is only be used for polling PADDLE CONTROLLERS
	public void secondaryControllerProcessingViaPolling(final IWorldObject _paddle, float secondsElapsed);
	
	// this is used for getting player messages
	public void setFingerActionCallbacks(final IOnFingerAction _onFingerAction);
	
	// for debugging purposes
	public int getNumFingersDown();
	
	/**
	 * Target position in scene coordinates that the paddle follows.
	 */
	public float getPosX();
	public float getPosY();
	
	/////////////////////////
	//  CONTROLLER UTILS   //
	/////////////////////////
	public boolean isControllerActive();
	
}
