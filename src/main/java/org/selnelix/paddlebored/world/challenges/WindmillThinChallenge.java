package org.selnelix.paddlebored.world.challenges;

import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.singleton.RandomSingleton;
import org.selnelix.paddlebored.world.gameobjectfactory.GameObjectFactory;
import org.selnelix.paddlebored.worldobjects.obstacles.IWindmill;

/**
 * The challenge built around a thin windmill.
 * 
 * The class simply spawns a thin Windmill in one of several positions
 * chosen at random and spins it.
 * 
 */
public class WindmillThinChallenge implements IChallenge, GameConstants {

	/**
	 * The only WorldObject this challenge owns; it is reused across loads by
	 * deactivate/reactivate.
	 */
	private IWindmill windmillThin;

	public WindmillThinChallenge(GameObjectFactory worldObjectFactory) {
		windmillThin = worldObjectFactory.createWindmillThin();
		windmillThin.deactivate(); // Created objects start unloaded.
	}
	
	/**
	 * Reactivates the thin Windmill from the unloaded state at a randomly
	 * chosen position.
	 */
	@Override
	public void initializeChallenge() {
		// This reactivates before the position is set, which is the opposite order from the
		// fixed-position challenges.
		windmillThin.reactivate();
		// getRandomInt(6) is expected to give 0 to 5, picking one of six spots around the centre
		// (400, 640), each off by 75 in x and by 0 or 150 in y.
		switch (RandomSingleton.getRandomInt(6)) {
			case 0: windmillThin.setPosition(325f, 640f); break;
			case 1: windmillThin.setPosition(475f, 640f); break;
			case 2: windmillThin.setPosition(475f, 790f); break;
			case 3: windmillThin.setPosition(475f, 490f); break;
			case 4: windmillThin.setPosition(325f, 790f); break;
			case 5: windmillThin.setPosition(325f, 490f); break;
			// Used only if the random value falls outside 0 to 5; it places the windmill at the
			// centre.
			default: windmillThin.setPosition(400f, 640f);
		}
	}
	
	/**
	 * Reset the Windmill angle and pause spinning before the challenge starts.
	 */
	@Override
	public void prestartChallenge() {
		// The angle is reset to 0 so each round starts from the same orientation.
		windmillThin.setAngle(0f);
		pauseChallenge();
	}
	
	/**
	 * Spin the thin Windmill constantly by setting angular velocity.
	 */
	@Override
	public void startChallenge() {
		windmillThin.setAngularVelocity(1f);
	}

	/**
	 * Pause the thin Windmill by setting velocities to 0;
	 */
	@Override
	public void pauseChallenge() {
		// Linear velocity is cleared too, so a windmill knocked by a collision does not drift
		// while paused.
		windmillThin.setLinearVelocity(0, 0);
		windmillThin.setAngularVelocity(0);
	}

	/**
	 * Deactivate thin Windmill, unloading it and removing it from the world.
	 */
	@Override
	public void cleanUpChallenge() {
		windmillThin.deactivate();
	}
}
