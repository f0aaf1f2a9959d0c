/*
 * Builds a challenge of two windmills on the vertical line x = 640, the heavy one at y = 620 and
 * the thin one at y = 180. The factory makes the pair once and the constructor deactivates it.
 * initializeChallenge reactivates and places the windmills, startChallenge spins both at angular
 * velocity 1, pauseChallenge stops them, and cleanUpChallenge deactivates them again, so later
 * runs reuse the same two objects.
 */
package org.selnelix.paddlebored.world.challenges;

import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.world.gameobjectfactory.GameObjectFactory;
import org.selnelix.paddlebored.worldobjects.obstacles.IWindmill;

public class WindmillsCenterLineChallenge implements IChallenge, GameConstants {

	private IWindmill windmillHeavy;
	private IWindmill windmillThin;

	public WindmillsCenterLineChallenge(GameObjectFactory worldObjectFactory) {
		windmillHeavy = worldObjectFactory.createWindmillHeavy();
		windmillHeavy.deactivate();
		windmillThin = worldObjectFactory.createWindmillThin();
		windmillThin.deactivate();
	}

	@Override
	public void initializeChallenge() {
		windmillHeavy.reactivate();
		windmillHeavy.setPosition(640F,
				620F);
		windmillThin.reactivate();
		windmillThin.setPosition(640F,
				180F);
	}

	@Override
	public void prestartChallenge() {
		windmillHeavy.setAngle(0F);
		windmillThin.setAngle(0F);
		// Reusing pauseChallenge pairs the zeroed angle with zero linear and angular velocity, so
		// each run starts from a still, upright pose.
		pauseChallenge();
	}

	@Override
	public void startChallenge() {
		windmillHeavy.setAngularVelocity(1F);
		windmillThin.setAngularVelocity(1F);
	}

	@Override
	public void pauseChallenge() {
		windmillHeavy.setLinearVelocity(0, 0);
		windmillHeavy.setAngularVelocity(0F);

		windmillThin.setLinearVelocity(0, 0);
		windmillThin.setAngularVelocity(0F);
	}

	@Override
	public void cleanUpChallenge() {
		windmillHeavy.deactivate();
		windmillThin.deactivate();
	}

}
