/*
 * Builds one sliding piece of a three-prong bumper: a sprite with a hidden glowing child, plus a
 * separate dynamic anchor body that the piece is tied to by a motorised prismatic joint.
 * Subclasses must create rigidBody and then call connectBumperPieceToAnchor, because the joint
 * needs both bodies. A bump sets the piece's velocity along its angle and shows the glow, and a
 * 0.25 s timer hides the glow again. The position and angle setters move the anchor together with
 * the piece so the slide axis stays with it.
 */
package org.selnelix.paddlebored.worldobjects.obstacles;

import android.util.FloatMath;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.worldobjects.AnchorDynamicWorldObject;
import org.selnelix.paddlebored.worldobjects.WorldObject;

public abstract class Bumper3ProngPieceAbstract extends WorldObject implements
		IBumperPiece {
	protected AnchorDynamicWorldObject prismaticBase;
	protected Sprite spriteGlow;

	public Bumper3ProngPieceAbstract(Universe universe) {
		super(universe);

		sprite = universe.createSprite(600.0f,
				460.0f, assets.bumperTriPieceTR);
		spriteGlow = universe.createSprite(0, 0,
				assets.bumperTriPieceGlowingTR, sprite);
		spriteGlow.setVisible(false);

		// Create a rigidBody base that this piece will be a prismatic joint off
		// of.
		prismaticBase = new AnchorDynamicWorldObject(universe);
	}

	@Override
	public Body getPrismaticBaseRigidBody() {
		return prismaticBase.getRigidBody();
	}

	public void connectBumperPieceToAnchor() {
		// Must set position of base to the position of this sprite.
		prismaticBase.setPosition(super.getPosX(), super.getPosY());
		PrismaticJointDef prismaticJointDef = new PrismaticJointDef();
		// The piece may slide only along the axis (0, -1), between 0 and 1.5625 units from the
		// anchor. The motor runs at -80 with at most 120 force, pulling the piece back toward the
		// lower limit after a bump.
		prismaticJointDef.initialize(prismaticBase.getRigidBody(), rigidBody,
				prismaticBase.getRigidBody().getWorldCenter(),
				Vector2Pool.obtain(0, -1));
		prismaticJointDef.lowerTranslation = 0.0f;
		prismaticJointDef.upperTranslation = 1.5625f;
		prismaticJointDef.enableLimit = true;
		prismaticJointDef.maxMotorForce = 120; // important
		prismaticJointDef.motorSpeed = -80;
		prismaticJointDef.enableMotor = true;
		universe.createJoint(prismaticJointDef);
	}

	/**
	 * A bump from no particular direction pushes along the piece's own angle.
	 */
	@Override
	public void bump() {
		bump(0);
	}

	public void bump(float fromBallDirection) {
		// Ensure the bumper is rotated by its inherent angle, then add the push
		// back.
		float angle = fromBallDirection + super.getAngle();
		spriteGlow.setVisible(true);
		float velocity = 50;
		// With velocity 50, angle 0 gives (0, -50) and angle pi/2 gives (50, 0).
		float x = velocity * FloatMath.sin(angle);
		float y = velocity * FloatMath.cos(angle) * -1;
		setLinearVelocity(x, y);
		// Each bump registers its own timer. The timer hides the glow after 0.25 s and unregisters
		// itself, so it fires once.
		universe.registerUpdateHandler(new TimerHandler(
				0.25f, new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						spriteGlow.setVisible(false);
						universe.unregisterUpdateHandler(pTimerHandler);
					}
				}));
	}

	@Override
	public void setAngle(float pAngleInRad) {
		// The anchor gets the same angle, so the joint's slide axis turns with the piece.
		prismaticBase.setAngle(pAngleInRad);
		super.setAngle(pAngleInRad);
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		// Both position overloads move the anchor to the same point as the piece.
		prismaticBase.setPosition(pX, pY);
		super.setPosition(pX, pY);
	}

	@Override
	public void setPosition(final float pX, final float pY, float angle) {
		prismaticBase.setPosition(pX, pY);
		super.setPosition(pX, pY, angle);
	}

}
