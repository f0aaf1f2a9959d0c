package org.selnelix.paddlebored.world.challenges;

import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.world.gameobjectfactory.GameObjectFactory;
import org.selnelix.paddlebored.worldobjects.obstacles.Bumper;

/**
 * The challenge built around a single bumper.
 * 
 * The class simply spawns a Bumper in one fixed position and spins it.
 * 
 */
public class BumperChallenge implements IChallenge, GameConstants {

	/**
	 * The only WorldObject this challenge owns; it is reused across loads by
	 * deactivate/reactivate.
	 */
	private Bumper bumper;

	public BumperChallenge(GameObjectFactory worldObjectFactory) {
		// Created once per challenge instance; later loads reactivate this same Bumper.
		bumper = worldObjectFactory.createBumper();
		bumper.deactivate(); // Created objects start unloaded.
	}
	
	/**
	 * Reactivates the Bumper from the unloaded state with a fixed position.
	 */
	@Override
	public void initializeChallenge() {
		// The position is set before reactivate, so the Bumper is placed when it rejoins the
		// world.
		bumper.setPosition(400f, 640f);	// arbitrary position
		bumper.reactivate();
	}
	/**
	 * Pause spinning before the challenge starts.
	 */
	@Override
	public void prestartChallenge() {
		pauseChallenge();
	}
	
	/**
	 * Spin the Bumper constantly by setting angular velocity.
	 */
	@Override
	public void startChallenge() {
		// The rate is set outright, so repeated starts do not speed it up.
		bumper.setAngularVelocity(10f);
	}

	/**
	 * Pause the Bumper by stopping its spin.
	 */
	@Override
	public void pauseChallenge() {
		bumper.setAngularVelocity(0f);
	}

	/**
	 * Deactivate Bumper, unloading it and removing it from the world.
	 */	
	@Override
	public void cleanUpChallenge() {
		bumper.deactivate();
	}

}
