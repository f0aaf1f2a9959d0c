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

public abstract class BumperPieceAbstract extends WorldObject implements
		IBumperPiece {
	protected AnchorDynamicWorldObject prismaticBase;
	protected Sprite spriteGlow;

	public BumperPieceAbstract(Universe universe) {
		super(universe);

		sprite = universe.createSprite(600.0f,
				460.0f, assets.bumperPieceTR);

		spriteGlow = universe.createSprite(0, 0,
				assets.bumperPieceGlowingTR, sprite);
		spriteGlow.setVisible(false);

		// Create a rigidBody base that this piece will be a prismatic joint off
		// of.
		prismaticBase = new AnchorDynamicWorldObject(universe);
	}

	/**
	 * Returns the rigid body of the prismatic base this piece slides on.
	 */
	@Override
	public Body getPrismaticBaseRigidBody() {
		return prismaticBase.getRigidBody();
	}

	/**
	 * Connect the anchor prismatic joint to this objects rigidbody.
	 */
	public void connectBumperPieceToAnchor() {
		// Must set position of base to the position of this sprite.
		prismaticBase.setPosition(super.getPosX(), super.getPosY());
		PrismaticJointDef prismaticJointDef = new PrismaticJointDef();
		prismaticJointDef.initialize(prismaticBase.getRigidBody(), rigidBody,
				prismaticBase.getRigidBody().getWorldCenter(),
				Vector2Pool.obtain(1, -1));
		prismaticJointDef.lowerTranslation = 0.0f;
		// The travel is 3.125 units, which is 100 pixels at 32 pixels per unit.
		prismaticJointDef.upperTranslation = 3.125f;
		prismaticJointDef.enableLimit = true;
		prismaticJointDef.maxMotorForce = 120; // important
		prismaticJointDef.motorSpeed = -80;
		prismaticJointDef.enableMotor = true;
		universe.createJoint(prismaticJointDef);
	}

	/**
	 * A bump from no particular direction is a bump from direction 0: it pushes at the piece's own
	 * angle plus pi/4.
	 */
	@Override
	public void bump() {
		bump(0);
	}

	public void bump(float fromBallDirection) {
		// Ensure the bumper is rotated by its inherent angle, then add the push
		// back.
		float angle = (float) (fromBallDirection + Math.PI / 4.0) + super.getAngle();
		spriteGlow.setVisible(true);
		float velocity = 50;
		float x = velocity * FloatMath.sin(angle);
		// At speed 50, an angle of 0 gives the velocity (0, -50).
		float y = velocity * FloatMath.cos(angle) * -1;
		setLinearVelocity(x, y);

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
		prismaticBase.setAngle(pAngleInRad);
		super.setAngle(pAngleInRad);
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		prismaticBase.setPosition(pX, pY);
		super.setPosition(pX, pY);
	}

	@Override
	public void setPosition(final float pX, final float pY, float angle) {
		prismaticBase.setPosition(pX, pY);
		super.setPosition(pX, pY, angle);
	}
}
