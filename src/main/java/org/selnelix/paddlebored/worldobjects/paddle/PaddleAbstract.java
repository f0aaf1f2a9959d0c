/*
 * Lets paddles be dragged by touch: while the controller is active, a Box2D mouse joint pulls the
 * paddle body toward the touch point, and when it goes inactive the joint and its temporary ground
 * body are destroyed. Each frame processController picks one of four cases from the controller
 * state and whether a joint exists, then forces the angle back to anchorAngle with zero spin.
 * Subclasses must assign sprite and rigidBody before calling createSpriteActive, which attaches
 * the touched-state overlay to that sprite.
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

public abstract class PaddleAbstract extends WorldObject implements IPaddle
{
	public enum PaddleType
	{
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
		SPINNER,
		SPINNER_MIRROR,
		SECRET,
		SECRET_MIRROR;
	}

	protected IController controller;
	protected Sprite spriteActive;
	/**
	 * Pixels per Box2D meter, so a touch at (320, 640) px becomes a joint target of (10, 20) m.
	 */
	protected float pixelToMeterRatio = 32.0f;
	
	protected Sprite spriteDummy;
	protected Body rigidBodyDummy;
	protected MouseJoint mouseJointActive;
	protected float anchorAngle;
	
	public PaddleAbstract(Universe universe) {
		super(universe);
		// Placeholder anchor body; each touch-down replaces it with a new ground body.
		spriteDummy = universe.createSprite(-5000, 140, assets.anchorTR);
		rigidBodyDummy = universe.createRigidBody("anchor.xml", spriteDummy);
		mouseJointActive = null;
		anchorAngle = 0.0f;
	}
	
	@Override
	public void attachController(IController controller) {
		this.controller = controller;
	}
	
	@Override
	public void setAnchorAngleInRadians(float angleInRadians)
	{
		anchorAngle = angleInRadians;
		setAngle(anchorAngle);
	}
	
	@Override
	public void processController(float timeElapsed)
	{
		controller.secondaryControllerProcessingViaPolling(this, timeElapsed);
		
		if(controller.isControllerActive() && (mouseJointActive == null))
		{
			createMouseJointToSimulateTouchDown(controller);
		}
		else if(controller.isControllerActive() && (mouseJointActive != null))
		{
			Vector2 vec = new Vector2(controller.getPosX()/pixelToMeterRatio, 
					controller.getPosY()/pixelToMeterRatio);
			mouseJointActive.setTarget(vec);
		}
		else if(!controller.isControllerActive() && (mouseJointActive != null))
		{
			destroyMouseJointToSimulateTouchUp();
		}
		else
		{
			// With no touch and no joint, velocity is zeroed so the paddle does not drift.
			rigidBody.setLinearVelocity(0, 0);
		}
		
		// safety first
		setAngle(anchorAngle);
		setAngularVelocity(0);
	}

	protected void createMouseJointToSimulateTouchDown(IController controller)
	{
		if(mouseJointActive == null)
		{
			Vector2 vector = new Vector2(controller.getPosX()/pixelToMeterRatio, 
											controller.getPosY()/pixelToMeterRatio);
				
			BodyDef groundBodyDef = new BodyDef();
			groundBodyDef.position.set(vector);
			// A new ground body, static by BodyDef default, is created at the touch point to act
			// as bodyA for the joint.
			rigidBodyDummy = universe.createRigidBodyButDontAttach(groundBodyDef);
			mouseJointActive = createMouseJoint(controller.getPosX(), controller.getPosY());
				
			spriteActive.setVisible(true);
			sprite.setScale(1.1f);
		}
	}
	
	@Override
	public void destroyMouseJointToSimulateTouchUp()
	{
		if(mouseJointActive != null)
		{
			universe.destroyJoint(mouseJointActive);
			universe.destroyRigidBody(rigidBodyDummy);
			mouseJointActive = null;
			setLinearVelocity(0.0f, 0.0f);
			spriteActive.setVisible(false);
			sprite.setScale(1.0f);
		}
	}
	
	/**
	 * Releases any held joint and stops all motion, leaving the paddle at its anchor angle.
	 */
	@Override
	public void freeze() {
		destroyMouseJointToSimulateTouchUp();
		setLinearVelocity(0, 0);
		setAngularVelocity(0);
		setAngle(anchorAngle);
	}
	
	protected void createSpriteActive(ITextureRegion textureRegion) {
		spriteActive = universe.createSpriteButDontAttach(0, 0, textureRegion);
		sprite.attachChild(spriteActive);
		spriteActive.setVisible(false);
	}
	
	/**
	 * Snaps the paddle to the touch point first, so the joint starts with no offset. maxForce
	 * scales with mass, which caps the pull at about 1500 m/s² of acceleration for any paddle. A
	 * frequency of 100 Hz with zero damping makes the joint a stiff, undamped spring.
	 */
	protected MouseJoint createMouseJoint(float posX, float posY) {
		setPosition(posX, posY);
		Vector2 vec = new Vector2(posX/pixelToMeterRatio, posY/pixelToMeterRatio);
		MouseJointDef mouseJointDef = new MouseJointDef();
		mouseJointDef.bodyA = rigidBodyDummy;
		mouseJointDef.bodyB = rigidBody;
		mouseJointDef.dampingRatio = 0.0f;
		mouseJointDef.frequencyHz = 100.0f;
		mouseJointDef.maxForce = 1500.0f * rigidBody.getMass();
		mouseJointDef.collideConnected = true;
		mouseJointDef.target.set(vec);
		return (MouseJoint)universe.createJoint(mouseJointDef);
	}
}
