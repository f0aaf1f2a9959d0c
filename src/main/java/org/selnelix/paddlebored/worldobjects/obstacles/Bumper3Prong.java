/*
 * Builds a three-piece bumper driven by a motor: a base anchor, a visible rotator body joined to
 * the base by a motored revolute joint, and three Bumper3ProngPiece objects whose prismatic bases
 * are welded to the rotator. All three pieces sit on the first piece's spawn point and differ only
 * by angle. The base and rotator are placed there before the joints are made, because joint
 * initialize uses the bodies' current positions. Registered as an update handler, onUpdate caps
 * the rotator's spin each frame, while deactivate and reactivate also include the base.
 */
package org.selnelix.paddlebored.worldobjects.obstacles;

import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.sprite.Sprite;
import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.world.assets.GameAssets;
import org.selnelix.paddlebored.worldobjects.AnchorDynamicWorldObject;
import org.selnelix.paddlebored.worldobjects.AnchorWorldObject;

public class Bumper3Prong implements IUpdateHandler {
	/**
	 * The shared asset holder supplies the texture for the rotator.
	 */
	private GameAssets assets = GameAssets.getSingleton();
	/**
	 * Cap in radians per second, applied by onUpdate in both directions.
	 */
	private static final float BUMPER_MAX_ROTATION = 1.4f;

	Sprite bumperFocalPointSprite;

	AnchorWorldObject anchorBase;

	IBumperPiece bumperPiece1;
	IBumperPiece bumperPiece2;
	IBumperPiece bumperPiece3;
	
	AnchorDynamicWorldObject anchorBumperRotator;

	public Bumper3Prong(Universe universe) {
		// The center of the entire bumper (invisible)
		anchorBase = new AnchorWorldObject(universe);

		// Create bumper pieces
		bumperPiece1 = new Bumper3ProngPiece(universe, anchorBase);
		// The first piece's spawn point becomes the center used for every other body.
		float centerX = bumperPiece1.getPosX();
		float centerY = bumperPiece1.getPosY();
		bumperPiece1.setPosition(bumperPiece1.getPosX(),
				bumperPiece1.getPosY());

		bumperPiece2 = new Bumper3ProngPiece(universe, anchorBase);
		// No offset is added, so each later piece is placed on the center and set apart from the
		// others only by its own fixed angle.
		bumperPiece2.setAngle(2.0943952f);
		bumperPiece2.setPosition(centerX, centerY);
		bumperPiece2.setPosition(bumperPiece2.getPosX(),
				bumperPiece2.getPosY());

		bumperPiece3 = new Bumper3ProngPiece(universe, anchorBase);
		bumperPiece3.setAngle(4.1887903f);
		bumperPiece3.setPosition(centerX, centerY);
		bumperPiece3.setPosition(bumperPiece3.getPosX(),
				bumperPiece3.getPosY());

		// The base is placed after the pieces so the revolute anchor below lands on the center.
		anchorBase.setPosition(centerX, centerY);

		// Create the body used to rotate the bumper pieces around a central point
		// A WeldJoint will be used to attach each bumper piece to this body in order
		// to make all three bumper pieces rotate as one.
		anchorBumperRotator = new AnchorDynamicWorldObject(universe,
		assets.bumper3ProngFocalPointTR);
		anchorBumperRotator.setPosition(centerX, centerY);

		// The welds keep whatever relative pose exists now, so all positions and angles must
		// already be set.
		WeldJointDef weldJoint1Def = new WeldJointDef();
		weldJoint1Def.initialize(anchorBumperRotator.getRigidBody(),
				bumperPiece1.getPrismaticBaseRigidBody(),
				anchorBumperRotator.getRigidBody().getWorldCenter());
		universe.createJoint(weldJoint1Def);

		WeldJointDef weldJoint2Def = new WeldJointDef();
		weldJoint2Def.initialize(anchorBumperRotator.getRigidBody(),
				bumperPiece2.getPrismaticBaseRigidBody(),
				anchorBumperRotator.getRigidBody().getWorldCenter());
		universe.createJoint(weldJoint2Def);

		WeldJointDef weldJoint3Def = new WeldJointDef();
		weldJoint3Def.initialize(anchorBumperRotator.getRigidBody(),
				bumperPiece3.getPrismaticBaseRigidBody(),
				anchorBumperRotator.getRigidBody().getWorldCenter());
		universe.createJoint(weldJoint3Def);

		
		// Now attach the bumper rotator to the anchor base below with a revolute joint
		// Enable a motor on the revolute joint
		RevoluteJointDef revoluteJointDef =
			new RevoluteJointDef();
		revoluteJointDef.initialize(anchorBase.getRigidBody(),
				anchorBumperRotator.getRigidBody(),
				anchorBase.getRigidBody().getWorldCenter());
		// The motor aims for 4 rad/s with at most 2 units of torque; because 4 is above
		// BUMPER_MAX_ROTATION, onUpdate keeps pulling any speed beyond 1.4 back to 1.4.
		revoluteJointDef.enableMotor = true;
		revoluteJointDef.motorSpeed = 4;
		revoluteJointDef.maxMotorTorque = 2;

		universe.createJoint(revoluteJointDef);

		// Needed so that onUpdate runs and applies the cap.
		universe.registerUpdateHandler(this);
	}

	public void glowBumperPiece1() {
		bumperPiece1.bump();
	}

	public void glowBumperPiece2() {
		bumperPiece2.bump();
	}

	public void glowBumperPiece3() {
		bumperPiece3.bump();
	}

	public void setPosition(float posX, float posY) {
		anchorBase.setPosition(posX, posY);	
	}

	/**
	 * Zeroes the pieces' own motion and sets the rotator's spin; the motor and onUpdate go on
	 * acting on it afterwards.
	 */
	public void setAngularVelocity(float angularVelocity) {
		bumperPiece1.setLinearVelocity(0, 0);
		bumperPiece1.setAngularVelocity(0);

		bumperPiece2.setLinearVelocity(0, 0);
		bumperPiece2.setAngularVelocity(0);

		bumperPiece3.setLinearVelocity(0, 0);
		bumperPiece3.setAngularVelocity(0);

		anchorBumperRotator.setAngularVelocity(angularVelocity);
	}

	public float getAngularVelocity(){
		return anchorBumperRotator.getAngularVelocity();
	}
	
	public void deactivate() {
		// Unlike the four-piece bumper, this also turns off the base anchor; reactivate does the
		// same in reverse.
		anchorBase.deactivate();
		anchorBumperRotator.deactivate();
		bumperPiece1.deactivate();
		bumperPiece2.deactivate();
		bumperPiece3.deactivate();
	}

	public void reactivate() {
		anchorBase.reactivate();
		anchorBumperRotator.reactivate();
		bumperPiece1.reactivate();
		bumperPiece2.reactivate();
		bumperPiece3.reactivate();
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		// Example: a spin of 4.0 from the motor is set back to 1.4, a spin of -2.0 becomes -1.4,
		// and 1.0 is left as is.
		float angularVelocity = anchorBumperRotator.getAngularVelocity();

		if (angularVelocity > BUMPER_MAX_ROTATION)
			anchorBumperRotator.setAngularVelocity(BUMPER_MAX_ROTATION);
		else if (angularVelocity < -BUMPER_MAX_ROTATION)
			anchorBumperRotator.setAngularVelocity(-BUMPER_MAX_ROTATION);
	}

	@Override
	public void reset() {
	}

}
