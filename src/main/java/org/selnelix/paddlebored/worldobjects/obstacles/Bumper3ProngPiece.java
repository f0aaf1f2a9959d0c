/*
 * One prong of the three-piece bumper: a sprite with a hidden glow child, a rigid body built from
 * "bumper_piece_tri.xml", and a prismatic joint to a dynamic base body of its own. The owning
 * bumper welds that base to its rotator through getPrismaticBaseRigidBody. The joint motor keeps
 * pulling the piece toward its lower limit, so a bump sends it outward along the axis and it then
 * slides back. The angle and position overrides move the base together with the piece.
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
import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.worldobjects.AnchorDynamicWorldObject;
import org.selnelix.paddlebored.worldobjects.AnchorWorldObject;
import org.selnelix.paddlebored.worldobjects.WorldObject;

public class Bumper3ProngPiece extends WorldObject implements IBumperPiece,
		GameConstants {

	/**
	 * Created as a child of sprite at (0, 0), so it follows the piece; it is shown only for 0.25 s
	 * after each bump.
	 */
	protected Sprite spriteGlow;
	protected AnchorDynamicWorldObject prismaticBase;
	/**
	 * Read only by bump, to add the assembly's rotation to the launch direction.
	 */
	protected AnchorWorldObject bumperAnchorBase;

	public Bumper3ProngPiece(Universe in_universe, AnchorWorldObject in_bumperAnchorBase) {
		super(in_universe);

		// Starts at the screen center; the owning bumper moves it afterwards.
		sprite = universe.createSprite(CAMERA_WIDTH_OVER_TWO, CAMERA_HEIGHT_OVER_TWO, assets.bumperTriPieceTR);

		spriteGlow = universe.createSprite(0f, 0f,
				assets.bumperTriPieceGlowingTR, sprite);
		spriteGlow.setVisible(false);

		prismaticBase = new AnchorDynamicWorldObject(universe);
		bumperAnchorBase = in_bumperAnchorBase;

		// The body has to exist before the joint is built, because connectBumperPieceToAnchor uses
		// rigidBody.
		rigidBody = universe.createRigidBody("bumper_piece_tri.xml", sprite);
		connectBumperPieceToAnchor();

		// The user data's equals matches the tag "BumperTriSmall", and its execute bumps this
		// piece.
		rigidBody.setUserData(new IObstacleCommand() {

			@Override
			public boolean equals(Object obj) {
				return obj.equals("BumperTriSmall");
			}

			@Override
			public void execute() {
				bump();
			}
		});
	}

	@Override
	public Body getPrismaticBaseRigidBody() {
		return prismaticBase.getRigidBody();
	}

	public void connectBumperPieceToAnchor() {
		// The base is placed on the piece's current position so that the joint anchor coincides
		// with the piece.
		prismaticBase.setPosition(super.getPosX(), super.getPosY());

		PrismaticJointDef prismaticJointDef = new PrismaticJointDef();

		prismaticJointDef.initialize(prismaticBase.getRigidBody(), rigidBody,
				prismaticBase.getRigidBody().getWorldCenter(), Vector2Pool.obtain(0, -1f));

		// The piece may slide between 0 and 1.5625 along the axis (0, -1); the motor, at speed -80
		// with force 120, drives it back toward 0 after a bump.
		prismaticJointDef.lowerTranslation = 0;
		prismaticJointDef.upperTranslation = 1.5625f;
		prismaticJointDef.enableLimit = true;
		prismaticJointDef.maxMotorForce = 120;
		prismaticJointDef.motorSpeed = -80;
		prismaticJointDef.enableMotor = true;

		universe.createJoint(prismaticJointDef);
	}

	@Override
	public void bump() {
		// The launch angle is the base angle plus the piece's own angle. At 0, sin gives 0 and
		// -cos gives -1, so the velocity is (0, -50), along the joint axis.
		float angleInRadians = bumperAnchorBase.getAngle();
		angleInRadians += this.getAngle();

		spriteGlow.setVisible(true);

		float velocityMagnitude = 50f;
		float velocityX = velocityMagnitude * FloatMath.sin(angleInRadians);
		float velocityY = velocityMagnitude * FloatMath.cos(angleInRadians)
				* -1f;

		setLinearVelocity(velocityX, velocityY);

		// Each bump registers its own one-shot timer that hides the glow and then unregisters
		// itself.
		universe.registerUpdateHandler(new TimerHandler(0.25f,
				new ITimerCallback() {
					public void onTimePassed(
							final TimerHandler pTimerHandler) {
						spriteGlow.setVisible(false);
						universe.unregisterUpdateHandler(pTimerHandler);
					}
				}));

	}

	@Override
	public void setAngle(float angle) {
		prismaticBase.setAngle(angle);
		super.setAngle(angle);
	}

	@Override
	public void setPosition(float posX, float posY) {
		// The base is moved together with the piece so the two stay together.
		prismaticBase.setPosition(posX, posY);
		super.setPosition(posX, posY);
	}

	@Override
	public void setPosition(float posX, float posY, float angle) {
		prismaticBase.setPosition(posX, posY);
		super.setPosition(posX, posY, angle);
	}
}
