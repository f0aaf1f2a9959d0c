package org.selnelix.paddlebored.world.challenges;

import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.world.gameobjectfactory.GameObjectFactory;
import org.selnelix.paddlebored.worldobjects.obstacles.BumperOctagon;

/**
 * The challenge built around a single BumperOctagon.
 * This is simply used as a class to demonstrate how to create Challenge-specific
 * WorldObjects.
 * 
 * Test Subject Challenge Parameters:
 *   1x Bumper: Octagon
 *   
 */
public class NewTestSubjectChallenges implements IChallenge, GameConstants {

	/**
	 * The only WorldObject this challenge owns; it is reused across loads by
	 * deactivate/reactivate.
	 */
	private BumperOctagon bumper;

	public NewTestSubjectChallenges(GameObjectFactory worldObjectFactory) {
		// Challenge-specific objects come from the shared factory and are deactivated at once, so
		// they stay out of play until initializeChallenge.
		bumper = worldObjectFactory.createBumperOctagon();
		bumper.deactivate(); // Created objects start unloaded.
	}
	
	/**
	 * Reactivates the BumperOctagon from the unloaded state with a fixed position.
	 */
	@Override
	public void initializeChallenge() {
		// The position is set before reactivate, so the octagon is placed when it rejoins the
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
	 * Spin the BumperOctagon constantly by setting angular velocity.
	 */
	@Override
	public void startChallenge() {
		// The rate is set outright, so calling start more than once still gives 10.
		bumper.setAngularVelocity(10f);
	}

	/**
	 * Pause the BumperOctagon by stopping its spin.
	 */	
	@Override
	public void pauseChallenge() {
		bumper.setAngularVelocity(0f);
	}

	/**
	 * Deactivate BumperOctagon, unloading it and removing it from the world.
	 */	
	@Override
	public void cleanUpChallenge() {
		bumper.deactivate();
	}

}
