/*
 * Pinball-flipper paddle: the paddle body hangs on a separate pivot object through a revolute
 * joint, and touch drags move the pivot rather than the paddle. The position, angle, spin and
 * velocity setters are redirected to the pivot so the pair moves together, and remove removes
 * both. A second finger touching down gives the paddle a sideways kick, while the joint motor
 * swings it within its limits.
 */
package org.selnelix.paddlebored.worldobjects.paddle;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.controller.IController;
import org.selnelix.paddlebored.worldobjects.AnchorDynamicWorldObject;

public class PaddlePinball extends PaddleAbstract
{
	AnchorDynamicWorldObject anchorPivot;
	/**
	 * Finger count from the previous frame, used to detect the frame on which a second finger goes
	 * down.
	 */
	int numFingersDown;
	
	public PaddlePinball(Universe universe, float posX, float posY)
	{
		super(universe);

		sprite = universe.createSprite(posX, posY, assets.paddlePinballTransparentTR);
		rigidBody = universe.createRigidBody("PaddlePinball.xml", sprite);
		createSpriteActive(assets.paddlePinballTR);
		
		anchorPivot = new AnchorDynamicWorldObject(universe, assets.anchorVisibleBlueTR);
		anchorPivot.setPosition(posX, posY);
		RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
		revoluteJointDef.initialize(anchorPivot.getRigidBody(), rigidBody, 
								anchorPivot.getRigidBody().getWorldCenter());
		revoluteJointDef.enableLimit = true;
		// Limits the swing to ±π/4 (±45°) around the pivot.
		revoluteJointDef.lowerAngle = -0.25f * (float)Math.PI;
		revoluteJointDef.upperAngle = 0.25f * (float)Math.PI;
		revoluteJointDef.enableMotor = true;
		// The motor drives at -20 rad/s with at most 20 N·m of torque, turning the paddle toward
		// its lower limit.
		revoluteJointDef.motorSpeed = -20;
		revoluteJointDef.maxMotorTorque = 20.0f; // Nm
		universe.createJoint(revoluteJointDef);
		numFingersDown = 0;
	}
	
	@Override
	public void processController(float timeElapsed)
	{
		controller.secondaryControllerProcessingViaPolling(this, timeElapsed);
		
		if((controller.getNumFingersDown() > 1) && (numFingersDown < 2))
		{
			rigidBody.setLinearVelocity(-20, 0);
		}
		numFingersDown = controller.getNumFingersDown();
		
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
			rigidBody.setLinearVelocity(0, 0);
		}
		
		// safety first
		setAngle(0f);
		setAngularVelocity(0);
	}
	
	@Override
	protected void createMouseJointToSimulateTouchDown(IController controller)
	{
		if(mouseJointActive == null)
		{
			Vector2 vector = new Vector2(controller.getPosX()/pixelToMeterRatio, 
											controller.getPosY()/pixelToMeterRatio);
				
			BodyDef groundBodyDef = new BodyDef();
			groundBodyDef.position.set(vector);
			rigidBodyDummy = universe.createRigidBodyButDontAttach(groundBodyDef);
			mouseJointActive = createMouseJoint(controller.getPosX(), controller.getPosY());
				
			spriteActive.setVisible(true);
			sprite.setScale(1.1f);
		}
	}
	
	@Override
	protected MouseJoint createMouseJoint(float posX, float posY) {
		setPosition(posX, posY);
		Vector2 vec = new Vector2(posX/pixelToMeterRatio, posY/pixelToMeterRatio);
		MouseJointDef mouseJointDef = new MouseJointDef();
		mouseJointDef.bodyA = rigidBodyDummy;
		// The joint pulls the pivot, not the paddle, while maxForce still uses the paddle's mass.
		mouseJointDef.bodyB = anchorPivot.getRigidBody();
		mouseJointDef.dampingRatio = 0.0f;
		mouseJointDef.frequencyHz = 100.0f;
		mouseJointDef.maxForce = 1500.0f * rigidBody.getMass();
		mouseJointDef.collideConnected = true;
		mouseJointDef.target.set(vec);
		return (MouseJoint)universe.createJoint(mouseJointDef);
	}
	
	@Override
	public void setAngle(float angle)
	{
		// Rotates only the pivot, keeping its current position.
		anchorPivot.setPosition(anchorPivot.getPosX(), anchorPivot.getPosY(), angle);
	}
	
	@Override
	public void setPosition(float posX, float posY)
	{
		anchorPivot.setPosition(posX, posY);
		// Moves both bodies while keeping the paddle's current angle.
		super.setPosition(posX, posY, getAngle());
	}
	
	@Override
	public void setPosition(float posX, float posY, float angle)
	{
		anchorPivot.setPosition(posX, posY);
		super.setPosition(posX, posY, angle);
	}
	
	@Override
	public void remove() {
		anchorPivot.remove();
		super.remove();
	}
	
	@Override
	public void setAngularVelocity(float vel) {
		// Spin is applied to the pivot only, leaving the paddle's own rotation to the joint and
		// its motor.
		anchorPivot.setAngularVelocity(vel);
	}
	
	@Override
	public void setLinearVelocity(float velX, float velY) {
		anchorPivot.setLinearVelocity(velX, velY);
		rigidBody.setLinearVelocity(velX, velY);
	}
}
