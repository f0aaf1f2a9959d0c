/*
 * Sample paddle steered by setting its velocity each update. While a touch is active, each axis
 * gets a speed toward the touch from the pixel gap between touch and body, and the other axis
 * keeps its current speed. Without a touch the body is stopped, and the angle is reset to zero
 * every update.
 */
package org.selnelix.paddlebored.worldobjects.paddle.samples;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.worldobjects.paddle.PaddleAbstract;

public class PaddlePhysicsVelocity extends PaddleAbstract {

	public PaddlePhysicsVelocity(Universe universe, float px, float py) {
		super(universe);

		sprite = universe.createSprite(px, py, assets.paddleClassicTR);
		rigidBody = universe.createRigidBody("paddle_classic.xml", sprite);

	}

	@Override
	public void processController(float secondsElapsed) {
		// Body position in meters times the default ratio gives pixels, matching the controller's
		// coordinates.
		float dx = controller.getPosX() - rigidBody.getTransform().getPosition().x * PIXEL_TO_METER_RATIO_DEFAULT;
		float dy = controller.getPosY() - rigidBody.getTransform().getPosition().y * PIXEL_TO_METER_RATIO_DEFAULT;
	
		if (controller.isControllerActive() == true) {
			// Speed is the squared log of the pixel gap: 100 px gives about 21.2 and 10 px about
			// 5.3, so far touches are only somewhat faster; a gap under 1 px gives 0.
			float vel_magnitude_x = (float) Math.pow(Math.max(0, Math.log(Math.abs(dx))), 2);
			// A gap of exactly zero matches neither branch, so that axis keeps whatever speed it
			// had.
			if (dx < 0) {
				rigidBody.setLinearVelocity(-vel_magnitude_x, rigidBody.getLinearVelocity().y);
			} else if (dx > 0) {
				rigidBody.setLinearVelocity(vel_magnitude_x, rigidBody.getLinearVelocity().y);
			}
			float vel_magnitude_y = (float) Math.pow(Math.max(0, Math.log(Math.abs(dy))), 2);
			if (dy < 0) {
				rigidBody.setLinearVelocity(rigidBody.getLinearVelocity().x, -vel_magnitude_y);
			} else if (dy > 0) {
				rigidBody.setLinearVelocity(rigidBody.getLinearVelocity().x, vel_magnitude_y);
			}
		} else {
			rigidBody.setLinearVelocity(0, 0);
		}
		setAngle(0.0f);
	}
}
