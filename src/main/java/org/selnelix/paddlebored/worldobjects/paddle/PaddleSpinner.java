/*
 * Spinner paddle that a held touch drags through a mouse joint, built from a transparent body
 * sprite plus an active sprite. Each update first runs the controller's secondary polling, then
 * creates, retargets or destroys the joint according to the touch state, and finally pins the
 * angle to the anchor angle with no spin.
 */
package org.selnelix.paddlebored.worldobjects.paddle;

import com.badlogic.gdx.math.Vector2;

import org.selnelix.paddlebored.Universe;

/**
 * PaddleSpinner is a spinner paddle.
 */
public class PaddleSpinner extends PaddleAbstract {

	boolean isSpinning;

	public PaddleSpinner(Universe universe, float px, float py) {
		super(universe);
		sprite = universe.createSprite(px, py, assets.paddleSpinnerTransparentTR);
		rigidBody = universe.createRigidBody("paddle_spinner.xml", sprite);
		createSpriteActive(assets.paddleSpinnerTR);
		isSpinning = false;
	}

	@Override
	public void processController(float secondsElapsed) {
		controller.secondaryControllerProcessingViaPolling(this, secondsElapsed);

		if (controller.isControllerActive() == true && mouseJointActive == null) {
			createMouseJointToSimulateTouchDown(controller);
		} else if (controller.isControllerActive() == true && mouseJointActive != null) {
			Vector2 vec = new Vector2(controller.getPosX() / pixelToMeterRatio, controller.getPosY() / pixelToMeterRatio);
			mouseJointActive.setTarget(vec);
		} else if (controller.isControllerActive() == false && mouseJointActive != null) {
			destroyMouseJointToSimulateTouchUp();
		} else {
			// With no touch and no joint, the body's linear velocity is zeroed so it stays where
			// it was left.
			rigidBody.setLinearVelocity(0, 0);
		}

		setAngle(anchorAngle);
		setAngularVelocity(0);
	}
}
