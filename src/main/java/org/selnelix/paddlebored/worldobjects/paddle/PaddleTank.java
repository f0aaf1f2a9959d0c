/*
 * Tank paddle moved by velocity rather than position. While a touch is active, each axis gets a
 * speed toward the touch that grows with the log of the pixel gap, and the active sprite is shown.
 * On release the sprite is hidden and the body is stopped. Each update ends by holding the anchor
 * angle with no spin.
 */
package org.selnelix.paddlebored.worldobjects.paddle;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import org.selnelix.paddlebored.Universe;

/**
 * PaddleTank is a paddle that changes its velocity according to the difference
 * between where the paddle is and where the touch input is.
 */
public class PaddleTank extends PaddleAbstract {
	public PaddleTank(Universe universe, float posX, float posY) {
		super(universe);
		sprite = universe.createSprite(posX, posY, assets.paddleTankTransparentTR);
		rigidBody = universe.createRigidBody("paddle_tank.xml", sprite);
		// Bullet mode turns on Box2D continuous collision checks for this fast-moving body.
		rigidBody.setBullet(true);
		createSpriteActive(assets.paddleTankTR);
	}

	@Override
	public void processController(float secondsElapsed) {
		controller.secondaryControllerProcessingViaPolling(this, secondsElapsed);
		// Body position is in meters, so it is scaled by the default ratio into the controller's
		// pixel space before subtracting.
		float dx = controller.getPosX() - rigidBody.getTransform().getPosition().x * PIXEL_TO_METER_RATIO_DEFAULT;
		float dy = controller.getPosY() - rigidBody.getTransform().getPosition().y * PIXEL_TO_METER_RATIO_DEFAULT;
		if (controller.isControllerActive() == true) {
			spriteActive.setVisible(true);
			// Speed is the squared natural log of the gap: 20 px gives about 9.0 and 1000 px about
			// 47.7. A zero gap runs neither branch, so that axis keeps its speed.
			float vel_magnitude_x = (float) Math.pow(Math.log(Math.abs(dx)), 2);
			if (dx < 0) {
				rigidBody.setLinearVelocity(-vel_magnitude_x, rigidBody.getLinearVelocity().y);
			} else if (dx > 0) {
				rigidBody.setLinearVelocity(vel_magnitude_x, rigidBody.getLinearVelocity().y);
			}
			float vel_magnitude_y = (float) Math.pow(Math.log(Math.abs(dy)), 2);
			if (dy < 0) {
				rigidBody.setLinearVelocity(rigidBody.getLinearVelocity().x, -vel_magnitude_y);
			} else if (dy > 0) {
				rigidBody.setLinearVelocity(rigidBody.getLinearVelocity().x, vel_magnitude_y);
			}
		} else {
			spriteActive.setVisible(false);
			rigidBody.setLinearVelocity(0, 0);
		}
		setAngle(anchorAngle);
		setAngularVelocity(0);
	}
}
