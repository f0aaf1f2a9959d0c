/*
 * Base for paddles that are steered by a controller through a Box2D mouse joint. While the
 * controller is active, processController creates a joint from a dummy anchor body to the paddle
 * on the first call and then moves the joint's target on each later call. When the controller goes
 * inactive, the joint and the dummy body are destroyed and the paddle stops. Subclasses must set
 * sprite and rigidBody and call createSpriteActive before the first processController call,
 * because the active sprite is shown on touch down.
 */
package org.selnelix.paddlebored.worldobjects.paddle;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.controller.IController;
import org.selnelix.paddlebored.worldobjects.WorldObject;

public abstract class Paddle extends WorldObject implements
		IPaddle {

	public static enum PaddleType {
		CLASSIC,
		CLASSIC_MIRROR,

		SLINGSHOT,
		SLINGSHOT_MIRROR,

		TANK,
		TANK_MIRROR,

		NINJA,
		NINJA_MIRROR,

		PINBALL,
		PINBALL_MIRROR,

		SECRET,
		SECRET_MIRROR,
	}

	/**
	 * Null whenever no touch is in progress; whether it is null decides which branch
	 * processController takes.
	 */
	protected MouseJoint mouseJointActive;
	protected Sprite spriteActive;

	// Anchor body the mouse joint pulls the paddle against.
	protected Sprite spriteDummy;
	protected Body rigidBodyDummy;

	/**
	 * Pixels per meter. For example, a controller position of 320 px becomes a joint target of 10
	 * m.
	 */
	protected float pixelToMeterRatio = 32;

	public Paddle(Universe universe) {
		super(universe);
		// Starts as a placeholder anchor far off screen; each touch down replaces it with a new
		// body at the touch point.
		spriteDummy = universe.createSprite(-5000, 140,
				assets.anchorTextureRegion);
		rigidBodyDummy = universe.createRigidBody("anchor.xml", spriteDummy);
		mouseJointActive = null;
	}

	@Override
	public void processController(IController controller) {
		// In order to have the paddles remain on screen,
		// the controller position must be adjusted if it
		// is too far reaching.
		controller.compensateForArenaBounds(this);
		if (controller.isControllerActive()
				&& this.mouseJointActive == null) {
			createMouseJointToSimulateTouchDown(controller);
		} else if (controller.isControllerActive()
				&& mouseJointActive != null) {
			Vector2 vec = new Vector2(controller.getPosX()
					/ pixelToMeterRatio, controller.getPosY()
					/ pixelToMeterRatio);
			mouseJointActive.setTarget(vec);
		} else if (!controller.isControllerActive()
				&& mouseJointActive != null) {
			destroyMouseJointToSimulateTouchUp();
		} else {
			// With no touch and no joint, the paddle is held still.
			rigidBody.setLinearVelocity(0, 0);
		}
		// Angle and spin are reset on every call, so the paddle never rotates.
		setAngle(0);
		setAngularVelocity(0);
	}

	protected void createMouseJointToSimulateTouchDown(IController controller) {
		if (this.mouseJointActive == null) {
			// Create a dummy anchor body so we can do some collision
			// behavior with the paddle.
			Vector2 vector = new Vector2(controller.getPosX()
					/ pixelToMeterRatio, controller.getPosY()
					/ pixelToMeterRatio);
			BodyDef groundBodyDef = new BodyDef();
			groundBodyDef.position.set(vector);
			// The new dummy body is placed at the touch point and is destroyed again on touch up.
			rigidBodyDummy = universe.createRigidBodyButDontAttach(groundBodyDef);

			this.mouseJointActive = createMouseJoint(controller.getPosX(),
					controller.getPosY());
			spriteActive.setVisible(true);
			sprite.setScale(1.1f);
		}
	}

	@Override
	public void destroyMouseJointToSimulateTouchUp() {
		if (this.mouseJointActive != null) {
			// The joint is destroyed before its dummy body, then the paddle is stopped and
			// returned to its normal look.
			universe.destroyJoint(this.mouseJointActive);
			universe.destroyRigidBody(rigidBodyDummy);
			this.mouseJointActive = null;
			setLinearVelocity(0, 0);
			spriteActive.setVisible(false);
			sprite.setScale(1.0f);
		}
	}

	@Override
	public void freeze() {
		destroyMouseJointToSimulateTouchUp();
		setLinearVelocity(0, 0);
		setAngularVelocity(0);
		setAngle(0);
	}

	protected void createSpriteActive(ITextureRegion textureRegion) {
		spriteActive = universe.createSpriteButDontAttach(0,
				0, textureRegion);
		// Attached as a child so it follows the paddle sprite; it stays hidden until touch down.
		sprite.attachChild(spriteActive);
		spriteActive.setVisible(false);
	}

	/**
	 * Moves the paddle to the given position and creates a mouse joint between
	 * the dummy anchor body and the paddle body that pulls the paddle towards
	 * that position.
	 */
	protected MouseJoint createMouseJoint(float x, float y) {
		setPosition(x, y);
		Vector2 vec = new Vector2(x / pixelToMeterRatio, y / pixelToMeterRatio);
		MouseJointDef mouseJointDef = new MouseJointDef();
		mouseJointDef.bodyA = rigidBodyDummy;
		mouseJointDef.bodyB = rigidBody;
		mouseJointDef.dampingRatio = 0;
		mouseJointDef.frequencyHz = 100;
		// Zero damping and 100 Hz make the pull stiff. Because the force cap scales with mass, it
		// allows an acceleration of about 1500 whatever the paddle weighs.
		mouseJointDef.maxForce = (1500 * rigidBody.getMass());
		mouseJointDef.collideConnected = true;
		mouseJointDef.target.set(vec);
		return (MouseJoint) universe.createJoint(mouseJointDef);
	}
}
