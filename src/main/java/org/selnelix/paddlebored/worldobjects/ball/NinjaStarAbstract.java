/*
 * Adds a three-second delayed deactivation to a ball, plus a flag showing it is pending; the flag
 * clears just before deactivate runs.
 */
package org.selnelix.paddlebored.worldobjects.ball;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.selnelix.paddlebored.Universe;

public abstract class NinjaStarAbstract extends Ball {
	/** True while a delayed deactivation is pending. */
	private boolean isDeactivating = false;
	
	public NinjaStarAbstract(Universe universe) {
		super(universe);
	}
	
	/**
	 * Calling again while pending schedules another timer, so deactivate runs once per call.
	 */
	public void deactivateInThreeSeconds() {
		isDeactivating = true;
		
		universe.registerUpdateHandler(new TimerHandler(3f, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				isDeactivating = false;
				deactivate();
			}
		}));
	}
	
	public boolean isDeactivating() { return isDeactivating; }
}
