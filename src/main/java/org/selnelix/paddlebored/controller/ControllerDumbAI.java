/*
 * Steers a paddle by computer instead of touch. On each poll it measures the controller's offset
 * from the ball and picks a state from the ball's position and speed and where the paddle sits
 * relative to it. It then nudges controllerPosX and controllerPosY by that state's rule. Vertical
 * steps grow with the ball's Y velocity through a squared logarithm, while horizontal steps are
 * fixed sizes. The result is clamped to fixed bounds, with the X range applied for player two
 * only.
 */
package org.selnelix.paddlebored.controller;

import org.andengine.input.touch.TouchEvent;
import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.player.Player;
import org.selnelix.paddlebored.worldobjects.IWorldObject;
import org.selnelix.paddlebored.worldobjects.ball.IBall;

public class ControllerDumbAI extends ControllerTrackSingleFingerAbstract implements GameConstants {

	/**
	 * Fixed per-poll horizontal step, also used as the margin in the in-front test and the
	 * reposition exit test.
	 */
	static final float CONTROLLER_X_DISTANCE = 10;
	IBall ball;
	/**
	 * Controller position minus ball position, refreshed at the start of each poll; a negative dy
	 * means the controller is below the ball in Y, so DEFENSE moves up toward it.
	 */
	float dx;
	float dy;
	/**
	 * Starts as DEFENSE and is re-chosen by setPaddleState on every poll before any move.
	 */
	AI_State aiState;

	public enum AI_State {
		DEFENSE, SIDESTEP, REPOSITION_BEHIND_BALL, SIDE_ATTACK, SIDE_SWEEP, BACK_SWEEP, ATTACK
	};

	public ControllerDumbAI(Universe universe, Player.PlayerType playerType, IBall ball) {
		super(playerType);
		this.isControllerActive = true;
		this.ball = ball;
		this.dx = 0;
		this.dy = 0;
		this.aiState = AI_State.DEFENSE;
	}

	/**
	 * Touch input is ignored; this controller moves only through the polling method below.
	 */
	@Override
	public void setControls(TouchEvent sceneTouchEvent) {
	}

	@Override
	public void secondaryControllerProcessingViaPolling(IWorldObject paddle, float secondsElapsed) {
		isControllerActive = true;
		dx = getPosX() - ball.getPosX();
		dy = getPosY() - ball.getPosY();

		setPaddleState(paddle);
		switch (aiState) {
		case DEFENSE: // move in line with ball
			// Step is 0.3 * ln(max(velY, 6) + 0.1)^2; any velY below 6, negatives included, counts
			// as 6, giving about 0.3 * 1.81^2 ≈ 0.98 per poll, while velY 20 gives about 0.3 *
			// 3.0^2 ≈ 2.7.
			if (dy < 0) {
				this.controllerPosY += 0.3 * Math.pow(
						Math.log(Math.abs(Math.max(ball.getLinearVelY(), 6) + 0.1f)), 2.0);
			} else {
				this.controllerPosY -= 0.3 * Math.pow(
						Math.log(Math.abs(Math.max(ball.getLinearVelY(), 6) + 0.1f)), 2.0);
			}
			this.controllerPosX -= CONTROLLER_X_DISTANCE;
			break;
		case SIDESTEP: // get out of the way of incoming ball
			// Same step as DEFENSE but unscaled and in the opposite direction, away from the
			// ball's Y.
			if (dy < 0) {
				this.controllerPosY -= Math.pow(
						Math.log(Math.abs(Math.max(ball.getLinearVelY(), 6) + 0.1f)), 2.0);
			} else {
				this.controllerPosY += Math.pow(
						Math.log(Math.abs(Math.max(ball.getLinearVelY(), 6) + 0.1f)), 2.0);
			}
			this.controllerPosX -= CONTROLLER_X_DISTANCE;
			break;
		case REPOSITION_BEHIND_BALL: // get behind ball
			// Retreats 20 per poll until setPaddleState sees the paddle 150 behind the ball or
			// near the low-X edge.
			this.controllerPosX -= 20;
			break;
		case SIDE_ATTACK: // move in line with ball
			if (dy < 0) {
				// 1.3 times the DEFENSE step, about 4.25 per poll at the floor velocity.
				this.controllerPosY += 1.3 * Math.pow(Math.log(Math.abs(Math.max(ball.getLinearVelY(), 6) + 0.1f)), 2.0);
			} else {
				this.controllerPosY -= 1.3 * Math.pow(Math.log(Math.abs(Math.max(ball.getLinearVelY(), 6) + 0.1f)), 2.0);
			}
			// Steps 10 toward the ball in X, whichever side it is on.
			if (dx < 0) {
				this.controllerPosX += CONTROLLER_X_DISTANCE;
			} else {
				this.controllerPosX -= CONTROLLER_X_DISTANCE;
			}
			break;
		case SIDE_SWEEP:// swing from side to side to develop increased linear velocity
			if (dy < 0) {
				this.controllerPosY += 1.3 * Math.pow(Math.log(Math.abs(Math.max(ball.getLinearVelY(), 6) + 0.1f)), 2.0);
			} else {
				this.controllerPosY -= 1.3 * Math.pow(Math.log(Math.abs(Math.max(ball.getLinearVelY(), 6) + 0.1f)), 2.0);
			}
			if (Math.abs(ball.getLinearVelX()) < 0) {
				this.controllerPosX += 100 / dx;
			} else if (Math.abs(ball.getLinearVelX()) < 20) {
				this.controllerPosX += CONTROLLER_X_DISTANCE;
			}
			// Applied after the branch above: with |velX| under 20 it cancels the +10, so X holds
			// still; faster balls get only this -10.
			this.controllerPosX -= CONTROLLER_X_DISTANCE;
			break;
		case BACK_SWEEP: // back swing
			if (dy < 0) {
				this.controllerPosY += 1.3 * Math.pow(
						Math.log(Math.abs(Math.max(ball.getLinearVelY(), 6) + 0.1f)), 2.0);
			} else {
				this.controllerPosY -= 1.3 * Math.pow(
						Math.log(Math.abs(Math.max(ball.getLinearVelY(), 6) + 0.1f)), 2.0);
			}
			this.controllerPosX -= CONTROLLER_X_DISTANCE;
			break;
		case ATTACK:
			if (dy < 0) {
				// 0.9 times the DEFENSE step, about 2.94 per poll at the floor velocity; X
				// advances 10 only while |velX| is under 20.
				this.controllerPosY += 0.9f * Math.pow(
						Math.log(Math.abs(Math.max(ball.getLinearVelY(), 6) + 0.1f)), 2.0);
			} else {
				this.controllerPosY -= 0.9f * Math.pow(
						Math.log(Math.abs(Math.max(ball.getLinearVelY(), 6) + 0.1f)), 2.0);
			}
			if (Math.abs(ball.getLinearVelX()) < 0) {
				this.controllerPosX += 100 / dx;
			} else if (Math.abs(ball.getLinearVelX()) < 20) {
				this.controllerPosX += CONTROLLER_X_DISTANCE;
			}
			break;
		default:
			break;
		}

		// Keeps half the paddle height inside 0 to CAMERA_WIDTH; with height 100, Y stays between
		// 50 and CAMERA_WIDTH - 50.
		if (getPosY() < paddle.getHeight() / 2.0f) {
			this.controllerPosY = paddle.getHeight() / 2.0f;
		}
		if (getPosY() > CAMERA_WIDTH - paddle.getHeight() / 2.0f) {
			this.controllerPosY = CAMERA_WIDTH - paddle.getHeight() / 2.0f;
		}
		// Player two's X runs from half the paddle width up to CAMERA_HEIGHT_OVER_TWO minus a full
		// width.
		if (playerType == Player.PlayerType.PLAYER_TWO) {
			if (getPosX() < paddle.getWidth() / 2.0f) {
				this.controllerPosX = paddle.getWidth() / 2.0f;
			}
			if (getPosX() > CAMERA_HEIGHT_OVER_TWO - paddle.getWidth()) {
				this.controllerPosX = CAMERA_HEIGHT_OVER_TWO - paddle.getWidth();
			}
		}
	}

	/**
	 * First match wins: ball X past CAMERA_HEIGHT_OVER_TWO gives DEFENSE; both velocity components
	 * under 5 in size give ATTACK; ball X under its own width gives BACK_SWEEP; an ongoing
	 * REPOSITION_BEHIND_BALL is kept until it reaches its exit; otherwise a paddle in front
	 * sidesteps or repositions, and one behind attacks.
	 */
	private void setPaddleState(IWorldObject paddle) {
		if (ball.getPosX() > CAMERA_HEIGHT_OVER_TWO) {
			aiState = AI_State.DEFENSE;
		} else if (Math.abs(ball.getLinearVelX()) < 5
				&& Math.abs(ball.getLinearVelY()) < 5) {
			aiState = AI_State.ATTACK;
		} else if (ball.getPosX() < ball.getWidth()) {
			aiState = AI_State.BACK_SWEEP;
		} else if (aiState == AI_State.REPOSITION_BEHIND_BALL) {
			if (paddle.getPosX() < ball.getPosX() - 150
					|| paddle.getPosX() < paddle.getWidth() / 2.0f + CONTROLLER_X_DISTANCE) {
				aiState = AI_State.ATTACK; // found new position
			}
		}
		else if (isPaddleInFrontOfBall(paddle)) { // need to get new position
			if (isPaddleDirectlyInFrontOfBall(paddle)) {
				this.aiState = AI_State.SIDESTEP;
			} else {
				aiState = AI_State.REPOSITION_BEHIND_BALL;
			}
		} else { // behind ball
			aiState = ControllerDumbAI.AI_State.ATTACK;
		}
	}

	/**
	 * True when the paddle's high-X edge, less the 10 margin, passes the ball's low-X edge; paddle
	 * X 100 and width 40 give 110, ball X 105 and width 20 give 95, so it is in front.
	 */
	private boolean isPaddleInFrontOfBall(IWorldObject paddle) {
		return paddle.getPosX() + paddle.getWidth() / 2.0f - CONTROLLER_X_DISTANCE > ball.getPosX()
				- ball.getWidth() / 2.0f;
	}

	private boolean isPaddleDirectlyInFrontOfBall(IWorldObject paddle) {
		return isPaddleInFrontOfBall(paddle) && paddle.getPosY() > ball.getPosY() - paddle.getWidth() / 2.0f - 5
				&& paddle.getPosY() > ball.getPosY() - paddle.getWidth() / 2.0f + 5;
	}
}
