/*
 * Builds a four-piece rotating bumper from Box2D bodies: a base anchor, a rotator body joined to
 * it by a revolute joint, and four BumperPiece objects whose prismatic bases are welded to the
 * rotator so all four turn as one. The pieces are placed around the first piece's spawn point, and
 * the base and rotator are moved there before any joint is created, because Box2D joint initialize
 * takes its anchors from the bodies' current positions. The object registers itself as an update
 * handler so that onUpdate can clamp the rotator's spin on every frame. Callers can bump single
 * pieces, set or read the spin, move the base, and deactivate or reactivate the moving bodies.
 */
package org.selnelix.paddlebored.worldobjects.obstacles;

import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.sprite.Sprite;
import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.worldobjects.AnchorBumperWorldObject;
import org.selnelix.paddlebored.worldobjects.AnchorWorldObject;

public class Bumper implements IUpdateHandler {
	/**
	 * Limit in radians per second, applied by onUpdate in both directions.
	 */
	private static final float BUMPER_MAX_ROTATION = 1.4f;

	Sprite bumperFocalPointSprite;

	/**
	 * setPosition moves only this body; the rotator is tied to it by the revolute joint built in
	 * the constructor.
	 */
	AnchorWorldObject anchorBase;

	IBumperPiece bumperPiece1;
	IBumperPiece bumperPiece2;
	IBumperPiece bumperPiece3;
	IBumperPiece bumperPiece4;

	AnchorBumperWorldObject anchorBumperRotator;

	public Bumper(Universe universe) {
		// The center of the entire bumper (invisible)
		anchorBase = new AnchorWorldObject(universe);

		// Create bumper pieces
		bumperPiece1 = new BumperPiece(universe, anchorBase);
		// The first piece's spawn point becomes the center of the whole bumper; every other body
		// is placed relative to it.
		float centerX = bumperPiece1.getPosX();
		float centerY = bumperPiece1.getPosY();
		// Each piece is offset 5 units into its own quadrant: piece 1 to (+5, -5), piece 2 to (+5,
		// +5), piece 3 to (-5, +5) and piece 4 to (-5, -5), each turned a further quarter turn.
		bumperPiece1.setPosition(bumperPiece1.getPosX() + 5.0f,
				bumperPiece1.getPosY() - 5.0f);

		bumperPiece2 = new BumperPiece(universe, anchorBase);
		bumperPiece2.setAngle((float) Math.PI / 2);
		// A new piece starts at its own spawn point, so it is first reset to the center and then
		// offset by reading that position back.
		bumperPiece2.setPosition(centerX, centerY);
		bumperPiece2.setPosition(bumperPiece2.getPosX() + 5.0f,
				bumperPiece2.getPosY() + 5.0f);

		bumperPiece3 = new BumperPiece(universe, anchorBase);
		bumperPiece3.setAngle((float) Math.PI);
		bumperPiece3.setPosition(centerX, centerY);
		bumperPiece3.setPosition(bumperPiece3.getPosX() - 5.0f,
				bumperPiece3.getPosY() + 5.0f);

		bumperPiece4 = new BumperPiece(universe, anchorBase);
		bumperPiece4.setAngle(3 * (float) Math.PI / 2);
		bumperPiece4.setPosition(centerX, centerY);
		bumperPiece4.setPosition(bumperPiece4.getPosX() - 5.0f,
				bumperPiece4.getPosY() - 5.0f);

		// The base is moved only after the pieces are placed, so the revolute joint below is
		// anchored at the center.
		anchorBase.setPosition(centerX, centerY);

		// Create the invisible body used to rotate the bumper pieces around a
		// central point
		// A WeldJoint will be used to attach each bumper piece to this body in
		// order to make all four bumper pieces rotate as one.
		anchorBumperRotator = new AnchorBumperWorldObject(universe);
		anchorBumperRotator.setPosition(centerX, centerY);

		// A weld locks the relative pose the bodies have when it is created, so the pieces and the
		// rotator must already be in place.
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

		WeldJointDef weldJoint4Def = new WeldJointDef();
		weldJoint4Def.initialize(anchorBumperRotator.getRigidBody(),
				bumperPiece4.getPrismaticBaseRigidBody(),
				anchorBumperRotator.getRigidBody().getWorldCenter());
		universe.createJoint(weldJoint4Def);

		// Now attach the bumper rotator to the anchor base below with a revolute
		// joint
		RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
		revoluteJointDef.initialize(anchorBase.getRigidBody(),
				anchorBumperRotator.getRigidBody(), anchorBase.getRigidBody()
						.getWorldCenter());
		// While enableMotor is false, Box2D ignores motorSpeed and maxMotorTorque, so the rotator
		// turns freely.
		revoluteJointDef.enableMotor = false;
		revoluteJointDef.motorSpeed = 2;
		revoluteJointDef.maxMotorTorque = 2;

		universe.createJoint(revoluteJointDef);

		// Without this registration onUpdate never runs and the spin is not clamped.
		universe.registerUpdateHandler(this);
	}

	public void glowBumperPiece1() {
		// bump both shows the glow and launches the piece outward.
		bumperPiece1.bump();
	}

	public void glowBumperPiece2() {
		bumperPiece2.bump();
	}

	public void glowBumperPiece3() {
		bumperPiece3.bump();
	}

	public void glowBumperPiece4() {
		bumperPiece4.bump();
	}

	public void setPosition(float posX, float posY) {
		anchorBase.setPosition(posX, posY);	
	}

	/**
	 * The pieces' own velocities are zeroed so that only the rotator's new spin moves the welded
	 * assembly.
	 */
	public void setAngularVelocity(float angularVelocity) {
		bumperPiece1.setLinearVelocity(0, 0);
		bumperPiece1.setAngularVelocity(0);

		bumperPiece2.setLinearVelocity(0, 0);
		bumperPiece2.setAngularVelocity(0);

		bumperPiece3.setLinearVelocity(0, 0);
		bumperPiece3.setAngularVelocity(0);

		bumperPiece4.setLinearVelocity(0, 0);
		bumperPiece4.setAngularVelocity(0);

		anchorBumperRotator.setAngularVelocity(angularVelocity);
	}

	public float getAngularVelocity(){
		return anchorBumperRotator.getAngularVelocity();
	}
	
	public void deactivate() {
		// Turns off the rotator first and then each piece; the base anchor is left as it is.
		anchorBumperRotator.deactivate();
		bumperPiece1.deactivate();
		bumperPiece2.deactivate();
		bumperPiece3.deactivate();
		bumperPiece4.deactivate();
	}

	public void reactivate() {
		anchorBumperRotator.reactivate();
		bumperPiece1.reactivate();
		bumperPiece2.reactivate();
		bumperPiece3.reactivate();
		bumperPiece4.reactivate();
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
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
