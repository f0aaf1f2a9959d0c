/*
 * Drives a paddle with no touch input. Each poll measures the controller target against the ball,
 * picks a state from the ball's position and speed, moves controllerPosX/Y by a fixed or
 * speed-scaled step, then clamps the result. aiState is kept between polls, so
 * REPOSITION_BEHIND_BALL holds until its own exit test passes. setControls does nothing, so the
 * paddle moves only through polling.
 */
package org.selnelix.paddlebored.controller;

import org.andengine.input.touch.TouchEvent;
import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.player.Player;
import org.selnelix.paddlebored.worldobjects.IWorldObject;
import org.selnelix.paddlebored.worldobjects.ball.IBall;

public class ControllerArtificialIntelligenceDumb extends ControllerTrackSingleFingerAbstract implements GameConstants {
    /**
     * Per-poll X step in game units; also the slack in the in-front test.
     */
    static final float CONTROLLER_X_DISTANCE = 10f;
    IBall ball;
    AI_State aiState;
    /**
     * Controller target minus ball position, set at the start of each poll; a negative dy means
     * the target has the smaller Y.
     */
    float dx;
    float dy;

    public ControllerArtificialIntelligenceDumb(Player.PlayerType playerType, IBall ball) {
        super(playerType);
        isControllerActive = true;
        this.ball = ball;
        dx = 0;
        dy = 0;
        aiState = AI_State.DEFENSE;
    }

    @Override
    public void setControls(TouchEvent sceneTouchEvent) {
        //no controls
    }

    public void secondaryControllerProcessingViaPolling(final IWorldObject paddle, float secondsElapsed) {
        // Always reports active, since no touch ever sets the flag.
        isControllerActive = true;

        dx = this.getPosX() - this.ball.getPosX();
        dy = this.getPosY() - this.ball.getPosY();

        // The state is picked from the paddle's real position, while dx and dy use the target.
        setPaddleState(paddle);

        switch (aiState) {
            case DEFENSE:
                // The step size is (ln(max(vy, 6) + 0.1))^2. Any Y speed of 6 or less, negative
                // included, gives about 3.27, so DEFENSE moves about 0.98 per poll toward the
                // ball's Y; vy = 20 gives 0.3 * 9.0 = 2.7.
                if (dy < 0) {
                    controllerPosY += (.3 * Math.pow(Math.log(Math.abs(Math.max(ball.getLinearVelY(), 6) + .1f)), 2));
                } else {
                    controllerPosY -= (.3 * Math.pow(Math.log(Math.abs(Math.max(ball.getLinearVelY(), 6) + .1f)), 2));
                }
                controllerPosX -= CONTROLLER_X_DISTANCE;
                break;
            case SIDESTEP:
                // SIDESTEP moves Y away from the ball's Y at the unscaled step.
                if (dy < 0) {
                    controllerPosY -= (Math.pow(Math.log(Math.abs(Math.max(ball.getLinearVelY(), 6) + .1f)), 2));
                } else {
                    controllerPosY += (Math.pow(Math.log(Math.abs(Math.max(ball.getLinearVelY(), 6) + .1f)), 2));
                }
                controllerPosX -= CONTROLLER_X_DISTANCE;
                break;
            case REPOSITION_BEHIND_BALL:
                controllerPosX -= 2 * CONTROLLER_X_DISTANCE;
                break;
            case SIDE_ATTACK:
                if (dy < 0) {
                    controllerPosY += 1.3 * (Math.pow(Math.log(Math.abs(Math.max(ball.getLinearVelY(), 6) + .1f)), 2));
                } else {
                    controllerPosY -= 1.3 * (Math.pow(Math.log(Math.abs(Math.max(ball.getLinearVelY(), 6) + .1f)), 2));
                }
                // Here X moves toward the ball's X instead of always moving back.
                if (dx < 0) {
                    controllerPosX += CONTROLLER_X_DISTANCE;
                } else {
                    controllerPosX -= CONTROLLER_X_DISTANCE;
                }
                break;
            case SIDE_SWEEP:
                if (dy < 0) {
                    controllerPosY += 1.3 * (Math.pow(Math.log(Math.abs(Math.max(ball.getLinearVelY(), 6) + .1f)), 2));
                } else {
                    controllerPosY -= 1.3 * (Math.pow(Math.log(Math.abs(Math.max(ball.getLinearVelY(), 6) + .1f)), 2));
                }
                if (Math.abs(ball.getLinearVelX()) < 0) {
                    controllerPosX += (100 / dx);
                } else if (Math.abs(ball.getLinearVelX()) < CONTROLLER_X_DISTANCE * 2) {
                    controllerPosX += CONTROLLER_X_DISTANCE;
                }
                // For a ball with X speed under 20 this cancels the +10 above; otherwise X drops
                // by 10.
                controllerPosX -= CONTROLLER_X_DISTANCE;
                break;
            case BACK_SWEEP:
                if (dy < 0) {
                    controllerPosY += 1.3 * (Math.pow(Math.log(Math.abs(Math.max(ball.getLinearVelY(), 6) + .1f)), 2));
                } else {
                    controllerPosY -= 1.3 * (Math.pow(Math.log(Math.abs(Math.max(ball.getLinearVelY(), 6) + .1f)), 2));
                }
                controllerPosX -= CONTROLLER_X_DISTANCE;
                break;
            case ATTACK:
                // ATTACK chases the ball's Y at 0.9 of the step and adds 10 to X while the ball's
                // X speed is under 20; no path here lowers X.
                if (dy < 0) {
                    controllerPosY += (.9f * Math.pow(Math.log(Math.abs(Math.max(ball.getLinearVelY(), 6) + .1f)), 2));
                } else {
                    controllerPosY -= (.9f * Math.pow(Math.log(Math.abs(Math.max(ball.getLinearVelY(), 6) + .1f)), 2));
                }
                if (Math.abs(ball.getLinearVelX()) < 0) {
                    controllerPosX += (100 / dx);
                } else if (Math.abs(ball.getLinearVelX()) < CONTROLLER_X_DISTANCE * 2) {
                    controllerPosX += CONTROLLER_X_DISTANCE;
                }
                break;

        }

        //keep it in bounds.
        if (this.getPosY() < 0 + paddle.getHeight() / 2) {
            controllerPosY = 0 + paddle.getHeight() / 2;
        }
        if (this.getPosY() > CAMERA_WIDTH - paddle.getHeight() / 2) {
            controllerPosY = CAMERA_WIDTH - paddle.getHeight() / 2;
        }
        // Only PLAYER_TWO gets an X clamp, from half the paddle width up to 640 less the full
        // width.
        if (playerType == Player.PlayerType.PLAYER_TWO) {
            if (this.getPosX() < 0 + paddle.getWidth() / 2) {
                controllerPosX = 0 + paddle.getWidth() / 2;
            }
            if (this.getPosX() > CAMERA_HEIGHT_OVER_TWO - paddle.getWidth()) {
                controllerPosX = CAMERA_HEIGHT_OVER_TWO - paddle.getWidth();
            }
        }

    }

    /**
     * Checks run in priority order. A ball beyond X 640 gives DEFENSE, a ball under 5 on both
     * velocity axes gives ATTACK, and a ball within its own width of X 0 gives BACK_SWEEP.
     * Otherwise REPOSITION_BEHIND_BALL holds until the paddle is more than 150 left of the ball or
     * within half its width plus 10 of X 0, then it becomes ATTACK. A fresh check gives SIDESTEP
     * or REPOSITION_BEHIND_BALL for a paddle in front of the ball, and ATTACK otherwise.
     */
    private void setPaddleState(IWorldObject paddle) {
        if (ball.getPosX() > CAMERA_HEIGHT_OVER_TWO) {
            aiState = AI_State.DEFENSE;
        } else if (Math.abs(ball.getLinearVelX()) < 5 && Math.abs(ball.getLinearVelY()) < 5) {
            aiState = AI_State.ATTACK;
        } else if (ball.getPosX() < ball.getWidth()) {
            aiState = AI_State.BACK_SWEEP;
        } else if (aiState == AI_State.REPOSITION_BEHIND_BALL) {
            //defensive player forces attacker to go on defense.. follow until I am forced to attack
            if (paddle.getPosX() < ball.getPosX() - 150 || paddle.getPosX() < paddle.getWidth() / 2 + CONTROLLER_X_DISTANCE) {
                aiState = AI_State.ATTACK;
            }
        } else {
            if (isPaddleInFrontOfBall(paddle)) {
                if (isPaddleDirectlyInFrontOfBall(paddle)) {
                    aiState = AI_State.SIDESTEP;
                } else {
                    aiState = AI_State.REPOSITION_BEHIND_BALL;
                }
            } else {
                aiState = AI_State.ATTACK;
            }
        }
    }

    /**
     * Compares the paddle's right edge less 10 with the ball's left edge: paddle X 100 and width
     * 60 give 120, ball X 130 and width 20 give 120, so the result is false.
     */
    private boolean isPaddleInFrontOfBall(IWorldObject paddle) {
        return (paddle.getPosX() + paddle.getWidth() / 2 - CONTROLLER_X_DISTANCE) > ball.getPosX() - ball.getWidth() / 2;
    }

    /**
     * Together the two Y checks need paddle Y above ball Y minus half the paddle width plus 5.
     */
    private boolean isPaddleDirectlyInFrontOfBall(IWorldObject paddle) {
        return isPaddleInFrontOfBall(paddle)
                && paddle.getPosY() > ball.getPosY() - paddle.getWidth() / 2 - 5
                && paddle.getPosY() > ball.getPosY() - paddle.getWidth() / 2 + 5;
    }

    public enum AI_State {
        DEFENSE, SIDESTEP, REPOSITION_BEHIND_BALL, SIDE_ATTACK, SIDE_SWEEP, BACK_SWEEP, ATTACK
    }

}
