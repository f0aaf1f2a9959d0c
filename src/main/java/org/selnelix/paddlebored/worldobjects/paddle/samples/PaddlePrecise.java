/*
 * Sample paddle that jumps straight to the touch position each update while a touch is active and
 * is stopped once the touch ends, with no physics pull in between.
 */
package org.selnelix.paddlebored.worldobjects.paddle.samples;

import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.worldobjects.paddle.PaddleAbstract;

/**
 * Most precise kind of controls
 */
public class PaddlePrecise extends PaddleAbstract {

	public PaddlePrecise(Universe universe, float posX, float posY) {
		super(universe);
		sprite = universe.createSprite(posX, posY, assets.paddleSlingshotTR);
		rigidBody = universe.createRigidBody("PaddleBladeSimplified.xml", sprite);
	}

	@Override
	public void processController(float secondsElapsed) {
		if (controller.isControllerActive() == true) {
			setPosition(controller.getPosX(), controller.getPosY());
		} else {
			setLinearVelocity(0, 0);
		}
	}

}
