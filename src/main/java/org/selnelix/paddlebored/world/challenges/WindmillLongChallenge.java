package org.selnelix.paddlebored.world.challenges;

import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.world.gameobjectfactory.GameObjectFactory;
import org.selnelix.paddlebored.worldobjects.obstacles.IWindmill;

/**
 * The challenge built around a long 2-pronged windmill.
 * 
 * The class simply spawns a Windmill in one position and spins it.
 * 
 */
public class WindmillLongChallenge implements IChallenge, GameConstants {

	/**
	 * The only WorldObject this challenge owns; it is reused across loads by
	 * deactivate/reactivate.
	 */
	private IWindmill windmillLong;

	public WindmillLongChallenge(GameObjectFactory worldObjectFactory) {
		windmillLong = worldObjectFactory.createWindmillLong();
		windmillLong.deactivate(); // Created objects start unloaded.
	}
	
	/**
	 * Reactivates the long Windmill from the unloaded state with a fixed position.
	 */
	@Override
	public void initializeChallenge() {
		// The position is set before reactivate, so the windmill is placed when it rejoins the
		// world.
		windmillLong.setPosition(400f, 640f);	// arbitrary position
		windmillLong.reactivate();
	}
	
	/**
	 * Set the Windmill upright (90 degrees) before the challenge starts.
	 */
	@Override
	public void prestartChallenge() {
		// 1.5707964 is about pi/2 radians. No pause is called here, so any existing velocity is
		// left as it is.
		windmillLong.setAngle(1.5707964f);
	}
	
	/**
	 * Spin the Long Windmill constantly.
	 */
	@Override
	public void startChallenge() {
		windmillLong.setAngularVelocity(1f);
	}

	/**
	 * Pause the Long Windmill by setting velocities to 0;
	 */	
	@Override
	public void pauseChallenge() {
		// Both velocities are zeroed, so a paused windmill neither spins nor drifts after a
		// collision.
		windmillLong.setLinearVelocity(0, 0);
		windmillLong.setAngularVelocity(0);
	}

	/**
	 * Deactivate Windmill, unloading it and removing it from the world.
	 */
	@Override
	public void cleanUpChallenge() {
		windmillLong.deactivate();
	}

}
