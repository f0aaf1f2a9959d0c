package org.selnelix.paddlebored.world.challenges;

import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.world.gameobjectfactory.GameObjectFactory;
import org.selnelix.paddlebored.worldobjects.obstacles.IWindmill;

/**
 * The challenge built around a long 3-pronged windmill.
 * 
 * The class simply spawns a Windmill in one position and spins it.
 * 
 */
public class WindmillLong3ProngChallenge implements IChallenge, GameConstants {

	/**
	 * The only WorldObject this challenge owns; it is reused across loads by
	 * deactivate/reactivate.
	 */
	private IWindmill windmillLong3Prong;

	public WindmillLong3ProngChallenge(GameObjectFactory worldObjectFactory) {
		windmillLong3Prong = worldObjectFactory.createWindmillLong3Prong();
		windmillLong3Prong.deactivate(); // Created objects start unloaded.
	}
	
	/**
	 * Reactivates the 3-prong Windmill from the unloaded state with a fixed position.
	 */
	@Override
	public void initializeChallenge() {
		// The position is set before reactivate, so the windmill is placed when it rejoins the
		// world.
		windmillLong3Prong.setPosition(400f, 640f);	// arbitrary position
		windmillLong3Prong.reactivate();
	}
	
	/**
	 * Reset the Windmill angle before the challenge starts.
	 */
	@Override
	public void prestartChallenge() {
		// Only the angle is reset here; no pause is called, so prestart leaves any existing
		// velocity as it is.
		windmillLong3Prong.setAngle(0f);
	}
	
	/**
	 * Spin the Long Windmill constantly.
	 */
	@Override
	public void startChallenge() {
		// 1 rad/s is set outright, so repeated starts do not speed it up.
		windmillLong3Prong.setAngularVelocity(1f);
	}

	/**
	 * Pause the Long Windmill by setting velocities to 0;
	 */	
	@Override
	public void pauseChallenge() {
		// Both velocities are zeroed, so a paused windmill neither spins nor drifts after a
		// collision.
		windmillLong3Prong.setLinearVelocity(0, 0);
		windmillLong3Prong.setAngularVelocity(0);
	}

	/**
	 * Deactivate Windmill, unloading it and removing it from the world.
	 */
	@Override
	public void cleanUpChallenge() {
		windmillLong3Prong.deactivate();
	}
}
