/*
 * Builds a challenge of two windmills set diagonally from each other: the heavy one at (440, 180)
 * and the thin one at (840, 620), point-symmetric about (640, 400). The factory makes the pair
 * once and the constructor deactivates it. The lifecycle methods reactivate and place the pair,
 * zero its angle, spin both at angular velocity 1, stop them, and deactivate them again.
 */
package org.selnelix.paddlebored.world.challenges;

import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.world.gameobjectfactory.GameObjectFactory;
import org.selnelix.paddlebored.worldobjects.obstacles.IWindmill;

public class WindmillsDiagonalChallenge implements IChallenge, GameConstants {

	private IWindmill windmillHeavy;
	private IWindmill windmillThin;

	public WindmillsDiagonalChallenge(GameObjectFactory worldObjectFactory) {
		windmillHeavy = worldObjectFactory.createWindmillHeavy();
		windmillHeavy.deactivate();
		windmillThin = worldObjectFactory.createWindmillThin();
		windmillThin.deactivate();
	}

	@Override
	public void initializeChallenge() {
		windmillHeavy.reactivate();
		windmillHeavy.setPosition(440F,
				180F);
		windmillThin.reactivate();
		windmillThin.setPosition(840F,
				620F);
	}

	@Override
	public void prestartChallenge() {
		windmillHeavy.setAngle(0F);
		windmillThin.setAngle(0F);
		// Reusing pauseChallenge pairs the zeroed angle with zero linear and angular velocity
		// before startChallenge sets the spin.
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
