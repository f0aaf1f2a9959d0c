/*
 * Sample paddle that follows a touch through a Box2D mouse joint between the paddle body and an
 * anchor body built from a default BodyDef, which Box2D makes static. On touch down it builds the
 * anchor and the joint. While the touch is held it moves the joint target each update. On release
 * it destroys both, snaps the paddle to the last touch and stops it.
 */
package org.selnelix.paddlebored.worldobjects.paddle.samples;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;

import org.andengine.entity.sprite.Sprite;
import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.worldobjects.paddle.PaddleAbstract;

public class PaddleMouseJoint extends PaddleAbstract {
	/**
	 * This class's own ratio of 32 pixels per meter is used for every conversion in its methods.
	 */
	private float pixelToMeterRatio = 32.0f;
	protected Sprite spriteDummy;
	protected Body rigidBodyDummy;
	Joint mouseJoint;
	/**
	 * Null means no touch is being tracked; it is set on touch down and cleared on release.
	 */
	MouseJoint mouseJointActive;

	public PaddleMouseJoint(Universe universe, float posX, float posY) {
		super(universe);
		sprite = universe.createSprite(posX, posY, assets.paddleClassicTR);
		rigidBody = universe.createRigidBody("paddle_classic.xml", sprite);
		// This first anchor body is built at x -5000; the touch-down branch replaces the field
		// with a new body.
		spriteDummy = universe.createSprite(-5000, 140, assets.paddleClassicTR);
		rigidBodyDummy = universe.createRigidBody("paddle_classic.xml", spriteDummy);
		mouseJointActive = null;
	}

	@Override
	public void processController(float secondsElapsed) {
		// On touch down the anchor body is placed at the touch point in meters, e.g. a touch at
		// (320, 64) px gives (10, 2) m.
		if (controller.isControllerActive() == true && mouseJointActive == null) {
			Log.d("PaddleShip", "processController()");
			Log.d("PaddleShip", "Action Down: " + controller.getPosX() + " " + controller.getPosY());
			Log.d("PaddleShip", "Paddle Position: " + getPosX() + " " + getPosY());

			Vector2 vector = new Vector2(controller.getPosX() / pixelToMeterRatio, controller.getPosY() / pixelToMeterRatio);
			BodyDef groundBodyDef = new BodyDef();
			groundBodyDef.position.set(vector);
			rigidBodyDummy = universe.createRigidBodyButDontAttach(groundBodyDef);
			mouseJointActive = createMouseJoint(controller.getPosX(), controller.getPosY());
		}
		// This is not an else, so on the frame the joint is made this block also runs and sets the
		// target once.
		if (controller.isControllerActive() == true && mouseJointActive != null) {
			Log.d("PaddleShip", "processController()");
			Log.d("PaddleShip", "Action Move: " + controller.getPosX() + " " + controller.getPosY());
			Log.d("PaddleShip", "Paddle Position: " + getPosX() + " " + getPosY());
			Vector2 vec = new Vector2(controller.getPosX() / pixelToMeterRatio, controller.getPosY() / pixelToMeterRatio);
			mouseJointActive.setTarget(vec);
		}
		// On release the joint is destroyed before its anchor body. The paddle then jumps to the
		// last touch with zero velocity, so it does not coast.
		if (controller.isControllerActive() == false && mouseJointActive != null) {
			Log.d("PaddleShip", "processController()");
			Log.d("PaddleShip", "Action Up: " + controller.getPosX() + " " + controller.getPosY());
			Log.d("PaddleShip", "Paddle Position: " + getPosX() + " " + getPosY());
			universe.destroyJoint(mouseJointActive);
			universe.destroyRigidBody(rigidBodyDummy);
			mouseJointActive = null;
			setPosition(controller.getPosX(), controller.getPosY());
			rigidBody.setLinearVelocity(0.0f, 0.0f);
		}
		// The angle is reset to zero every update, so the paddle is held flat.
		setAngle(0.0f);
	}

	@Override
	protected MouseJoint createMouseJoint(float posX, float posY) {
		setPosition(posX, posY);
		Vector2 vec = new Vector2(posX / pixelToMeterRatio, posY / pixelToMeterRatio);
		Log.d("PaddleShip", "createMouseJoint(): sprite" + posX + " " + posY);
		Log.d("PaddleShip", "createMouseJoint(): rigidBody" + vec.x + " " + vec.y);
		MouseJointDef mouseJointDef = new MouseJointDef();
		mouseJointDef.bodyA = rigidBodyDummy;
		mouseJointDef.bodyB = rigidBody;
		// Low damping with a 30 Hz frequency gives a stiff, springy pull. Max force scales with
		// mass, so the pull can reach about 200 m/s² whatever the body's size.
		mouseJointDef.dampingRatio = .2f;
		mouseJointDef.frequencyHz = 30.0f;
		mouseJointDef.maxForce = 200.0f * rigidBody.getMass();
		// This lets the anchor and the paddle collide with each other even though they are joined.
		mouseJointDef.collideConnected = true;
		mouseJointDef.target.set(vec);
		mouseJoint = universe.createJoint(mouseJointDef);
		return (MouseJoint) mouseJoint;
	}
}
