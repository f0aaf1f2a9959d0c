/*
 * Shows a cannon sprite with a child indicator, parks the given ball on a slot, and animates a
 * pullback, recoil and settle. A launch entry point stores the ball, centers and rotates the base,
 * then launchBall starts a chain of timers. The last stages notify the world, give the ball a
 * velocity from the stored angle and hide the base.
 */
package org.selnelix.paddlebored.worldobjects.ball;

import android.util.FloatMath;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.modifier.ease.EaseQuartIn;
import org.andengine.util.modifier.ease.EaseQuartOut;
import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.world.World;
import org.selnelix.paddlebored.world.assets.GameAssets;

/**
 * The ball launcher which launches.
 */
public class BallLauncher implements GameConstants {
	private static final float PULLBACK_DURATION_IN_SEC = 2f;
	private static final float RECOIL_DURATION_IN_SEC = .1f;
	private static final float SETTLE_DURATION_IN_SEC = .02f;
	
	private static final GameAssets assets = GameAssets.getSingleton();
	private final Universe universe;
	/**
	 * Notified when the ball is released, just before its launch velocity is set.
	 */
	private final World.CCountDownCompleted cWorldBallLaunched;
	
	private IBall ball;
	
	private Sprite ballLauncherBaseSprite;
	private Sprite ballLauncherIndicatorSprite;
	
	private float angleInDegrees;
	
	public BallLauncher(Universe universe, World.CCountDownCompleted cWorldBallLaunched) {
		this.universe = universe;
		this.cWorldBallLaunched = cWorldBallLaunched;
		
		//Initialize the base.
		ballLauncherBaseSprite = universe.createSprite(0, 0, assets.ballLauncherBaseTR);
		ballLauncherBaseSprite.setRotation(0.0f);
		
		//Initialize the indicator.
		ballLauncherIndicatorSprite = universe.createSpriteButDontAttach(0, 0, assets.ballLauncherIndicatorTR);
		// The indicator is made a child of the base below, so it turns with the base and its
		// offsets are relative to it.
		ballLauncherIndicatorSprite.setRotation(0.0f);

		//Attach indicator to base.
		ballLauncherBaseSprite.attachChild(ballLauncherIndicatorSprite);
		
		angleInDegrees = 0;
		
		ballLauncherBaseSprite.setVisible(false);
	}
	
	public void rotateBallLauncher(final float angle) {
		// Kept for the fire timer, which turns it into the launch direction.
		angleInDegrees = angle;
		ballLauncherBaseSprite.setRotation(angleInDegrees);
	}
	
	public void launchBallFromUpperLeft(IBall ball) {
		this.ball = ball;  //TODO: why we re-assign each time?
		
		setLauncherCannonSpriteCenter(125, 350);  //TODO: magic numbers.
		// At 90 degrees the velocity is 15 sin 90 and -15 cos 90, about (15, 0); -90 mirrors it to
		// (-15, 0).
		rotateBallLauncher(90);
		launchBall(125, 350);
	}
	
	public void launchBallFromLowerRight(IBall ball) {
		this.ball = ball;  //TODO: why we re-assign each time?

		setLauncherCannonSpriteCenter(675, 930);
		rotateBallLauncher(-90);
		launchBall(675, 930);
	}
	
	/**
	 * Launch the ball at the specified location.
	 */
	private void launchBall(int posX, int posY) {
		ballLauncherBaseSprite.setVisible(true);
		
		float startPosX, endPosX, startPosY, endPosY;
		
		//Code duplication --> pull back the launch indicator.
		startPosX = 0;
		endPosX = startPosX;
		startPosY = 0;
		// Indicator goes from (0, 0) to (0, 30); the recoil moves it 40 back and the settle 10
		// forward, ending at 0 once each move has finished.
		endPosY = startPosY + 30;
		IEntityModifier moveModifier = new MoveModifier(PULLBACK_DURATION_IN_SEC, startPosX, endPosX, startPosY, endPosY);
		ballLauncherIndicatorSprite.registerEntityModifier(moveModifier);
		
		// setPositionAndSpin keeps the old angle and sets a spin of -10, so the angle is reset to
		// 0 and the ball turns in place until fired.
		ball.setLinearVelocity(0, 0);
		ball.setPositionAndSpin(posX, posY);
		ball.setAngle(0);
		
		GameAssets.getSingleton().launchPullBackSound.play();
		
		//Register the launch after a set delay.
		universe.registerUpdateHandler(launchBallTimerHandler());
	}
	
	/**
	 * Offsets by half the base size so its center lands on the slot; a 100-wide base centered at x
	 * 125 sits at x 75.
	 */
	private final void setLauncherCannonSpriteCenter(float posX, float posY) {
		//Move the center of the launcher to the desired ball slot.
		float newPosX = posX - (ballLauncherBaseSprite.getWidth() / 2);
		float newPosY = posY - (ballLauncherBaseSprite.getHeight() / 2);
		ballLauncherBaseSprite.setPosition(newPosX, newPosY);
	}
	
	private final TimerHandler launchBallTimerHandler() {
		// Each stage registers the next as a new timer, so recoil runs at 2 s, release at 2.1 s
		// and hiding at 2.52 s after launchBall.
		return new TimerHandler(PULLBACK_DURATION_IN_SEC, new ITimerCallback() {
			@Override
			public void onTimePassed(final TimerHandler pTimerHandler) {
				//Set force and have the indicator recoil.
				float startPosX = ballLauncherIndicatorSprite.getX();
				float endPosX = startPosX;
				float startPosY = ballLauncherIndicatorSprite.getY();
				float endPosY = startPosY - 40;
				IEntityModifier moveModifierRecoil = new MoveModifier(RECOIL_DURATION_IN_SEC, startPosX, endPosX, startPosY, endPosY, EaseQuartIn.getInstance());
				ballLauncherIndicatorSprite.registerEntityModifier(moveModifierRecoil);
				
				GameAssets.getSingleton().launchShotSound.play();
				
				//BALL LAUNCHED.
				universe.registerUpdateHandler(new TimerHandler(RECOIL_DURATION_IN_SEC, new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						cWorldBallLaunched.countDownCompleted();
						
						//Set force.
						float angleInRadians = (float) Math.toRadians(angleInDegrees);
						float speedMagnitude = 15f;  //TODO: constant var later.
						float xVector = speedMagnitude * FloatMath.sin(angleInRadians);
						// An angle of 0 gives (0, -15); the sign flip makes cos point toward
						// negative y.
						float yVector = FloatMath.cos(angleInRadians) * speedMagnitude * -1f;  // -1 because down...
						ball.setLinearVelocity(xVector, yVector);
						
						//Have the indicator settle.
						float startPosX = ballLauncherIndicatorSprite.getX();
						float endPosX = startPosX;
						float startPosY = ballLauncherIndicatorSprite.getY();
						float endPosY = startPosY + 10;
						IEntityModifier moveModifierSettle = new MoveModifier(SETTLE_DURATION_IN_SEC, startPosX, endPosX, startPosY, endPosY, EaseQuartOut.getInstance());
						ballLauncherIndicatorSprite.registerEntityModifier(moveModifierSettle);
						
						//Hide once settled.
						universe.registerUpdateHandler(new TimerHandler(SETTLE_DURATION_IN_SEC + 0.4f, new ITimerCallback() {
							@Override
							public void onTimePassed(TimerHandler pTimerHandler) {
								ballLauncherBaseSprite.setVisible(false);
							}
						}));
					}
				}));
			}
		});
	}
}
