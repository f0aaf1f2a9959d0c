/*
 * Base class for windmill obstacles that spin on a fixed pivot. Each one owns an anchor body. A
 * subclass creates the sprite and body, then calls connectWindmillToAnchor to pin the body to the
 * anchor with a revolute joint. The position setters move the anchor along with the windmill,
 * remove takes both away, and activateSpinEvent sets off a delayed spin.
 */
package org.selnelix.paddlebored.worldobjects.obstacles;

import android.util.Log;

import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.worldobjects.AnchorWorldObject;
import org.selnelix.paddlebored.worldobjects.WorldObject;

public abstract class Windmill extends WorldObject implements IWindmill {

	protected AnchorWorldObject anchor;
	protected Joint revoluteJoint;

	public Windmill(Universe universe) {
		super(universe);
		anchor = new AnchorWorldObject(universe);
	}

	/**
	 * Must run after rigidBody is assigned. It moves the anchor to the body's world centre, so the
	 * windmill turns about its own centre.
	 */
	protected void connectWindmillToAnchor() {
		anchor.setPosition(getWorldCenterX(), getWorldCenterY(), 0);
		RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
		revoluteJointDef.initialize(anchor.getRigidBody(), rigidBody, anchor.getRigidBody().getWorldCenter());
		revoluteJointDef.enableMotor = false;
		revoluteJointDef.motorSpeed = 2;
		revoluteJointDef.maxMotorTorque = 10;
		revoluteJoint = universe.createJoint(revoluteJointDef);
	}

	@Override
	public void activateSpinEvent() {
		Log.d("Obstacle", "activateSpinEvent()");
		// Fires once, two seconds after it is registered, and sets the angular velocity to 0.2
		// radians per second; each call registers one more timer.
		TimerHandler spinTimerHandler = new TimerHandler(2, new ITimerCallback() {
			public void onTimePassed(final TimerHandler pTimerHandler) {
				final float asyncVelocity = 0.2f;
				setAngularVelocity(asyncVelocity);
			}
		});
		universe.registerUpdateHandler(spinTimerHandler);
	}

	@Override
	public void setPosition(float posX, float posY) {
		anchor.setPosition(posX, posY);
		super.setPosition(posX, posY, getAngle());
	}

	@Override
	public void setPosition(float posX, float posY, float angle) {
		anchor.setPosition(posX, posY);
		super.setPosition(posX, posY, angle);
	}

	public void remove() {
		anchor.remove();
		super.remove();
	};

}
