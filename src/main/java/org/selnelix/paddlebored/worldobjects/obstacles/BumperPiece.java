/*
 * One piece of the four-piece bumper: a sprite with a hidden glow child, a body built from
 * "bumper_piece.xml", and a prismatic joint that lets the piece slide diagonally on its own
 * dynamic base. The owning bumper welds that base to its rotator. The joint motor pulls the piece
 * back toward its lower limit, and bump launches it along the diagonal and shows the glow for 0.25
 * s. The user data lets a caller trigger a bump through IObstacleCommand.execute, and the setters
 * move or turn the base together with the piece.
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

public class BumperPiece extends WorldObject implements IBumperPiece,
		GameConstants {

	/**
	 * Created as a child of sprite at (0, 0), so it follows the piece.
	 */
	protected Sprite spriteGlow;
	protected AnchorDynamicWorldObject prismaticBase;
	/**
	 * Read only by bump, to add the assembly's rotation to the launch direction.
	 */
	protected AnchorWorldObject bumperAnchorBase;

	public BumperPiece(Universe in_universe, AnchorWorldObject in_bumperAnchorBase) {
		super(in_universe);

		// Starts at the screen center; the owning bumper then positions it.
		sprite = universe.createSprite(CAMERA_WIDTH_OVER_TWO, CAMERA_HEIGHT_OVER_TWO, assets.bumperPieceTR);

		spriteGlow = universe.createSprite(0f, 0f,
				assets.bumperPieceGlowingTR, sprite);
		spriteGlow.setVisible(false);

		prismaticBase = new AnchorDynamicWorldObject(universe);
		bumperAnchorBase = in_bumperAnchorBase;

		// The body must exist before the joint is made, because the joint uses rigidBody.
		rigidBody = universe.createRigidBody("bumper_piece.xml", sprite);
		connectBumperPieceToPrismaticBase();

		// The user data's equals matches the tag "BumperPiece", and its execute bumps this piece.
		rigidBody.setUserData(new IObstacleCommand() {

			@Override
			public boolean equals(Object obj) {
				return obj.equals("BumperPiece");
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

	private void connectBumperPieceToPrismaticBase() {
		// The base is placed on the piece so the joint anchor lies on the piece's position.
		prismaticBase.setPosition(super.getPosX(), super.getPosY());

		PrismaticJointDef prismaticJointDef = new PrismaticJointDef();

		prismaticJointDef.initialize(prismaticBase.getRigidBody(), rigidBody,
				prismaticBase.getRigidBody().getWorldCenter(), Vector2Pool.obtain(1, -1));

		// The piece may slide from 0 to 3.125 along the diagonal axis (1, -1); the motor, at speed
		// -80 and force 120, returns it toward 0.
		prismaticJointDef.lowerTranslation = 0;
		prismaticJointDef.upperTranslation = 3.125f;
		prismaticJointDef.enableLimit = true;
		prismaticJointDef.maxMotorForce = 120;
		prismaticJointDef.motorSpeed = -80;
		prismaticJointDef.enableMotor = true;

		universe.createJoint(prismaticJointDef);
	}

	@Override
	public void bump() {
		float angleInRadians = bumperAnchorBase.getAngle();
		// The quarter-pi offset matches the diagonal axis. At total angle pi/4, the velocity is
		// (50·sin, -50·cos), about (35.36, -35.36).
		angleInRadians += (Math.PI / 4);
		angleInRadians += this.getAngle();

		spriteGlow.setVisible(true);

		float velocityMagnitude = 50f;
		float velocityX = velocityMagnitude * FloatMath.sin(angleInRadians);
		float velocityY = velocityMagnitude * FloatMath.cos(angleInRadians)
				* -1f;

		setLinearVelocity(velocityX, velocityY);

		// The glow hides after 0.25 seconds; each bump registers its own timer, which unregisters itself.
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
		// The base is moved with the piece so the two stay together.
		prismaticBase.setPosition(posX, posY);
		super.setPosition(posX, posY);
	}

	@Override
	public void setPosition(float posX, float posY, float angle) {
		prismaticBase.setPosition(posX, posY);
		super.setPosition(posX, posY, angle);
	}
}
