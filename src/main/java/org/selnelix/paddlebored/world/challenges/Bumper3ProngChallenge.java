package org.selnelix.paddlebored.world.challenges;

import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.world.gameobjectfactory.GameObjectFactory;
import org.selnelix.paddlebored.worldobjects.obstacles.Bumper3Prong;

/**
 * The challenge built around a single 3 pronged bumper.
 * 
 * The class simply spawns a Bumper3Prong in one position and spins it.
 * 
 */
public class Bumper3ProngChallenge implements IChallenge, GameConstants {

	/**
	 * The only WorldObject this challenge owns; it is created once and reused across loads by
	 * deactivate/reactivate.
	 */
	private Bumper3Prong bumper3Prong;

	public Bumper3ProngChallenge(GameObjectFactory worldObjectFactory) {
		// Creating in the constructor and deactivating right away keeps the object out of play
		// until initializeChallenge runs.
		bumper3Prong = worldObjectFactory.createBumper3Prong();
		bumper3Prong.deactivate(); // Created objects start unloaded.
	}
	
	/**
	 * Reactivates the Bumper3Prong from the unloaded state with a fixed position.
	 */
	@Override
	public void initializeChallenge() {
		// The position is set before reactivate, so the object is placed when it comes back into
		// the world.
		bumper3Prong.setPosition(400f, 640f);	// arbitrary position
		bumper3Prong.reactivate();
	}
	
	/**
	 * Pause spinning before the challenge starts.
	 */
	@Override
	public void prestartChallenge() {
		pauseChallenge();
	}
	
	/**
	 * Spin the Bumper3Prong constantly by setting angular velocity.
	 */
	@Override
	public void startChallenge() {
		// The rate is set outright, so calling start twice still gives 10.
		bumper3Prong.setAngularVelocity(10f);
	}

	/**
	 * Pause the Bumper3Prong by stopping its spin.
	 */
	@Override
	public void pauseChallenge() {
		bumper3Prong.setAngularVelocity(0f);
	}

	/**
	 * Deactivate Bumper3Prong, unloading it and removing it from the world.
	 */
	@Override
	public void cleanUpChallenge() {
		bumper3Prong.deactivate();
	}

}
