package org.selnelix.paddlebored.worldobjects.paddle;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.controller.IController;

/**
 * A paddle steered by setting its velocity directly, with no mouse joint.
 */
public abstract class PaddleTankAbstract extends Paddle {
	public PaddleTankAbstract(Universe universe) {
		super(universe);
	}

	/**
	 * Process the IController input and affect the paddle accordingly. If the
	 * IController is active the paddle moves towards it with a velocity that
	 * grows with the distance. If the IController is not active the paddle will
	 * actively stop.
	 */
	public void processController(IController controller) {
		controller.compensateForArenaBounds(this);
		// The body position in metres is converted to pixels by multiplying by 32 before it is
		// subtracted.
		float deltaX = controller.getPosX()
				- (this.rigidBody.getTransform().getPosition().x * PIXEL_TO_METER_RATIO_DEFAULT);
		float deltaY = controller.getPosY()
				- (this.rigidBody.getTransform().getPosition().y * PIXEL_TO_METER_RATIO_DEFAULT);

		if (controller.isControllerActive()) {
			// For PADDLE
			spriteActive.setVisible(true);
			float vel_magnitude_x;
			// The speed is the square of the natural log of the distance; for example, 100 px
			// gives a speed of about 21.2. At a delta of exactly zero the log is negative
			// infinity, but the sign checks below skip setting it.
			vel_magnitude_x = (float) Math.pow(Math.log(Math.abs(deltaX)), 2);
			// Only x is set here; the current y velocity is kept and is set separately below.
			if (deltaX < 0.0f) {
				rigidBody.setLinearVelocity(-vel_magnitude_x, rigidBody
						.getLinearVelocity().y);
			} else if (deltaX > 0) {
				rigidBody.setLinearVelocity(vel_magnitude_x, rigidBody
						.getLinearVelocity().y);
			}
			float vel_magnitude_y;
			vel_magnitude_y = (float) Math.pow(Math.log(Math.abs(deltaY)), 2);
			if (deltaY < 0.0f) {
				rigidBody.setLinearVelocity(rigidBody.getLinearVelocity().x,
						-vel_magnitude_y);
			} else if (deltaY > 0) {
				rigidBody.setLinearVelocity(rigidBody.getLinearVelocity().x,
						vel_magnitude_y);
			}

		} else {
			spriteActive.setVisible(false);
			// Stoping is okay.
			rigidBody.setLinearVelocity(0, 0);
		}
		setAngle(0);
		setAngularVelocity(0);
	}
}
