package org.selnelix.paddlebored.controller;

import android.util.FloatMath;
import android.util.Log;

import org.andengine.input.touch.TouchEvent;
import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.player.Player;
import org.selnelix.paddlebored.singleton.RandomSingleton;
import org.selnelix.paddlebored.worldobjects.IWorldObject;
import org.selnelix.paddlebored.worldobjects.ball.IBall;

// This is the AI we will be writing

public class TaylorsAttemptAtAI extends ControllerTrackSingleFingerAbstract implements GameConstants {

	// possible paddle states: 
	public enum AI_State {
		FOLLOW_BACK,
		LINE_UP,
		ATTACK,
		GUARD,
		BALL_AWARE_GUARD,
		RELAX,
		GET_BEHIND,
		SHIFT_LEFT,
		SHIFT_RIGHT,
		MOVE_AHEAD,
		AVOID
	}
	
	// where can the ball be?
	public enum Game_State {
		BALL_APPROACHING_SLOW,
		BALL_APPROACHING_FAST,
		BALL_STEADY_NOT_ALIGNED,
		BALL_STEADY_AND_ALIGNED,
		BALL_BEHIND_SAFE,
		BALL_BEHIND_PANIC,
		SAFE,
		BESIDE_THE_BALL,
		BALL_MOVING_AWAY
	}
	
	float ball_vel_x;
	float ball_vel_y;
	
	float time_passed;
	
	/**
	 * Thresholds in pixels per second. Negative y velocity means the ball moves toward lower y,
	 * which is this paddle's half. A ball moving -10 px in 0.02 s gives -500, which counts as
	 * approaching slowly.
	 */
	final float fast_slow_barrier = -800;
	final float slow_steady_barrier = -200;
	
	final float x_alignment_buffer = 150;
	final float y_alignment_buffer = 50;
	
	final float relax_height = 200;			// height the paddle returns to when relaxing
	final float guard_height = 50;		 	// height the paddle holds when guarding
	final float guard_x_boundary = 200;		// defines an amount which the ball will be allowed to affect the Guard position
	final float follow_height = 100;	 	// height the paddle holds when following
	final float line_up_distance = 100;	 	// paddle will try to get in line with ball at this distance below it when lining up
	final float get_behind_distance = 250;	// paddle will try to get behind ball at this height
	final float get_behind_x_buffer = 100;	// paddle will try to get behind ball at an offset for x of this amount
	final float shift_distance = 200;		// distance paddle will shift when shifting
	final float move_ahead_time_adjust = 0.25f; // length of time used as basis for predicting ball position. Purpose is to create predicted point ahead of ball
	final float move_ahead_y_buffer = 50;	// distance paddle should shift upwards to account for its non center point. move_ahead will try to make contact on the "front edge" of the paddle, so it needs this buffer
	
	/**
	 * Seconds after which setAIState re-rolls its decision even if the game state has not changed.
	 */
	final float state_change_timeout = 1.0f; 	// change probability of switching to new state occuring no more than every second
	
	IBall ball;
	
	//////////////////////
	// personality info //
	//////////////////////
	
	final float speed;
	
	///////////////////////////
	// game state information //
	///////////////////////////
	AI_State ai_state;
	Game_State game_state;
	
	boolean game_state_has_changed;
	
	float time_in_state;
	
	float ball_pos_x;
	float ball_pos_y;
	
	int personality;
	
	// PUBLIC METHODS
	
	public TaylorsAttemptAtAI(Player.PlayerType playerType, IBall _ball) {
		super(playerType);
		isControllerActive = true;
		ball = _ball;
		speed = 250;
		ai_state = AI_State.RELAX;
		game_state = Game_State.SAFE;
		game_state_has_changed = false;
		time_in_state = 0;
		ball_pos_x = ball.getPosX();
		ball_pos_y = ball.getPosY();
		controllerPosX = CAMERA_WIDTH_OVER_TWO;
		controllerPosY = 200; // somewhere between dead center and a little closer to the score bar
		
		// A higher personality makes the passive branch likelier in setAIState, since passive
		// means decision < personality.
		personality = RandomSingleton.getRandomInt(0, 10); 
	}
	
	public TaylorsAttemptAtAI(Player.PlayerType playerType, IBall _ball, int custom_personality, int custom_speed) {
		super(playerType);
		isControllerActive = true;
		ball = _ball;
		// A custom_speed of 4 gives 250, the same as the default constructor.
		speed = 62.5f * custom_speed;
		ai_state = AI_State.RELAX;
		game_state = Game_State.SAFE;
		game_state_has_changed = false;
		time_in_state = 0;
		ball_pos_x = ball.getPosX();
		ball_pos_y = ball.getPosY();
		controllerPosX = CAMERA_WIDTH_OVER_TWO;
		controllerPosY = 200; // somewhere between dead center and a little closer to the score bar
		
		personality = custom_personality; 
	}
	
	@Override
	public void setControls(TouchEvent sceneTouchEvent) {
		// Purposefully not implemented
	}

	@Override
	public void secondaryControllerProcessingViaPolling(IWorldObject _paddle, float secondsElapsed) {
		isControllerActive = true;
		time_passed = secondsElapsed;
		// calculate ball velocity
		ball_vel_x = (ball.getPosX() - ball_pos_x) / secondsElapsed;
		ball_vel_y = (ball.getPosY() - ball_pos_y) / secondsElapsed;
		
		ball_pos_x = ball.getPosX();
		ball_pos_y = ball.getPosY();
		// Order matters: getGameState sets game_state_has_changed, which setAIState reads, and
		// behave acts on the AI state just chosen.
		getGameState();
		setAIState();
		behave();
		
	    // make sure paddle doesn't fly off screen
	    if(getPosX() < (_paddle.getWidth() / 2)) {
	    	controllerPosX = _paddle.getWidth() / 2;
	    }
	    
	    if(getPosX() > (CAMERA_WIDTH - _paddle.getWidth() / 2)) {
	    	controllerPosX = CAMERA_WIDTH - _paddle.getWidth() / 2;
	    }
	    
	    if(getPosY() < (_paddle.getHeight() / 2)) {
	    	controllerPosY = _paddle.getHeight() / 2;
	    }
	    
	    if(getPosY() > (CAMERA_HEIGHT_OVER_TWO - _paddle.getHeight() / 2)) {
	    	controllerPosY = CAMERA_HEIGHT_OVER_TWO - _paddle.getHeight() / 2;
	    }
	}
	
	private void getGameState()
	{
		// The ball counts as behind when it is more than 50 px below the paddle's y, toward this
		// side's back edge.
		boolean ballBehindUs = ((controllerPosY - ball_pos_y) > 50) ? true: false;
		boolean ballSteady = (ball_vel_y <= -slow_steady_barrier && ball_vel_y >= slow_steady_barrier) ? true: false;
		boolean ballApproachingSlow = (ball_vel_y < slow_steady_barrier && ball_vel_y > fast_slow_barrier) ? true: false;
		boolean ballApproachingFast = (ball_vel_y <= fast_slow_barrier) ? true: false;
		boolean ballMovingAway = (ball_vel_y > slow_steady_barrier) ? true: false;
		boolean ballBesideUs = (Math.abs(ball_pos_y - controllerPosY) < y_alignment_buffer) ? true: false;
		boolean ballOnOurSide = (ball_pos_y < CAMERA_HEIGHT_OVER_TWO) ? true: false;
		boolean ballXAligned = (Math.abs(ball_pos_x - controllerPosX) < x_alignment_buffer) ? true: false;
		boolean ballYAligned = ((ball_pos_y - controllerPosY) < relax_height) ? true: false;
		
		// Check order sets priority: a fast approach wins even when the ball is on the other half.
		// Only then do behind, beside, slow approach and steady follow.
		Game_State previousGameState = game_state;
		if(ballApproachingFast) 
		{
			game_state = Game_State.BALL_APPROACHING_FAST;
		}
		else if(ballOnOurSide)
		{	
			if(ballBehindUs)
			{
				game_state = (ballMovingAway) ? Game_State.BALL_BEHIND_SAFE: Game_State.BALL_BEHIND_PANIC;
			}
			else
			{	
				if(ballBesideUs)
				{	
					game_state = Game_State.BESIDE_THE_BALL;
				}
				else
				{
					if(ballApproachingSlow)
					{
						game_state = Game_State.BALL_APPROACHING_SLOW;
					}
					else
					{	
						if(ballSteady)
						{
							game_state = (ballXAligned && ballYAligned) ? Game_State.BALL_STEADY_AND_ALIGNED: Game_State.BALL_STEADY_NOT_ALIGNED;
						}
						else
						{
							game_state = Game_State.BALL_MOVING_AWAY;
						}
					}
				}
			}
		}
		else 
		{
			game_state = Game_State.SAFE;
		}
		
		if( game_state != previousGameState ) { // State Change
			game_state_has_changed = true;
		}
		else {
			game_state_has_changed = false;
		}
		
	}
	
	private void setAIState()
	{
		time_in_state += time_passed;
		// initial test for state change here
		// if valid state change, enter next block
		// if not valid state change, change is failed until other condition has been achieved ==> can we not enter it until we've met the requirement
		if( game_state_has_changed || time_in_state > state_change_timeout ) 
		{
			time_in_state = 0;
			int decision = RandomSingleton.getRandomInt(0, 10);
			boolean passive = (decision < personality) ? true : false;
			Log.d("Deciding", "Personality: " + personality + ", Decision: " + decision);
			
			switch(game_state)
			{
				case BESIDE_THE_BALL:
					ai_state = (passive) ? AI_State.GET_BEHIND : AI_State.GUARD;
					break;
				case BALL_APPROACHING_SLOW:
					ai_state = (passive) ? AI_State.GUARD : AI_State.MOVE_AHEAD;
					break;
				case BALL_APPROACHING_FAST:
					ai_state = (passive) ? AI_State.GUARD : AI_State.GUARD;
					break;
				case BALL_STEADY_NOT_ALIGNED:
					// Once attacking, a steady but unaligned ball does not drop the paddle back to
					// LINE_UP.
					ai_state = (ai_state != AI_State.ATTACK) ? AI_State.LINE_UP : ai_state;
					break;
				case BALL_STEADY_AND_ALIGNED:
					ai_state = AI_State.ATTACK;
					break;
				case BALL_MOVING_AWAY:
					ai_state = (passive) ? AI_State.RELAX : AI_State.FOLLOW_BACK;	
					break;
				case BALL_BEHIND_SAFE:
				case BALL_BEHIND_PANIC:
					ai_state = (passive) ? AI_State.GET_BEHIND : AI_State.GUARD;
					break;
				case SAFE:
					// A value of 0 relaxes, 1 shifts left, and any other value shifts right.
					int random_shift = RandomSingleton.getRandomInt(3);
					Log.d("Shift deciding", "random_shift: " + random_shift);
					
					if(random_shift == 0)
    	            {
						ai_state = AI_State.RELAX;
    	            }
					else if(random_shift == 1)
    	            {
						ai_state = AI_State.SHIFT_LEFT;
    	            }
					else
    	            {
						ai_state = AI_State.SHIFT_RIGHT;
    	            }
					break;
				default:
					ai_state = (passive) ? AI_State.GUARD : AI_State.GUARD;
			}
			
			Log.d("State", "Game State: " + game_state + ", AI State: " + ai_state);
		}
		
	}
	private void behave()
	{	
		// position is always based off of current position
		float x_target;
		float y_target;
		
		switch(ai_state)
		{
			case RELAX:	// return to the resting position
				movePaddleTowardsPoint(CAMERA_WIDTH_OVER_TWO, relax_height);	
				break;
			case FOLLOW_BACK:	// follow back and keep up with the ball
				movePaddleTowardsPoint(ball_pos_x, follow_height);
				break;
			case LINE_UP: // try and get in line with the ball (horizontally only)
				// A scale of 2 moves at double speed. ATTACK below uses 10 so it can close in on
				// the ball quickly.
				movePaddleTowardsPoint(ball_pos_x, ball_pos_y - line_up_distance, 2);
				break;
			case ATTACK: // try to meet the ball
				movePaddleTowardsPoint(ball_pos_x, ball_pos_y, 10);
				break;
			case GET_BEHIND: // try to get behind the ball
				// Aims at a point below the ball, offset toward the centre line at x = 400.
				y_target = ball_pos_y - get_behind_distance;
				x_target = ball_pos_x;
				if(x_target > CAMERA_WIDTH_OVER_TWO) {
					x_target -= get_behind_x_buffer;
				}
				else {
					x_target += get_behind_x_buffer;
				}
				movePaddleTowardsPoint(x_target, y_target);
				break;
			case GUARD: // guard the middle of the field horizontally
				x_target = CAMERA_WIDTH_OVER_TWO;
				// Follows the ball's x while it is within 200 of centre. Otherwise it holds at 200
				// or 600, on the ball's side.
				if(Math.abs(x_target - ball_pos_x) < guard_x_boundary)
				{
					x_target = ball_pos_x;
				}
				else if(x_target > ball_pos_x)
				{	
					x_target -= guard_x_boundary;
				}
				else
				{
					x_target += guard_x_boundary;
				}
				
					movePaddleTowardsPoint(x_target, guard_height, 2);
				break;
			case SHIFT_LEFT: // just shift
				movePaddleTowardsPoint(controllerPosX - shift_distance, controllerPosY);
				break;
			case SHIFT_RIGHT: // just shift
				movePaddleTowardsPoint(controllerPosX + shift_distance, controllerPosY);
				break;
			case MOVE_AHEAD: // get ahead of the ball, position is constantly adjusted to slightly ahead of the ball
				// Leads the ball by a quarter second of motion: at 400 px/s in x the target is 100
				// px ahead.
				x_target = ball_pos_x + ball_vel_x * move_ahead_time_adjust;
				y_target = ball_pos_y + ball_vel_y * move_ahead_time_adjust - move_ahead_y_buffer; // added to ensure contact happens on the leading edge of the paddle
				movePaddleTowardsPoint(x_target, y_target);
				break;
			case AVOID: // avoid the ball, run to either far left or far right, depending on which side of things we're on
				x_target = (ball_pos_x > CAMERA_WIDTH_OVER_TWO) ? 0 : CAMERA_WIDTH;
				movePaddleTowardsPoint(x_target, controllerPosY);
				break;
			default:
				movePaddleTowardsPoint(CAMERA_WIDTH_OVER_TWO, 200);
		}
	}
	
	private void movePaddleTowardsPoint(float x, float y) {
		movePaddleTowardsPoint(x, y, 1);
	}
	
	/**
	 * Moves toward (x, y) by at most speed * scale * time_passed. If that step would reach the
	 * target, it snaps there rather than overshooting. Example: speed 250, dt 0.02, distance 10
	 * gives scalar 0.5, so the paddle moves halfway.
	 */
	private void movePaddleTowardsPoint(float x, float y, float scale) {
		float target_x = x - controllerPosX; 
		float target_y = y - controllerPosY;
		// Returning here also keeps length from being zero in the division below.
		if( target_x == 0 && target_y == 0) { return; } // we're already there
		float length = FloatMath.sqrt((target_x * target_x) + (target_y * target_y));
		float scalar = (speed * scale * time_passed / length);
		if(scalar >= 1)
		{
			controllerPosX = x;
			controllerPosY = y;
		}
		else
		{
			controllerPosX = controllerPosX + target_x * scalar;
			controllerPosY = controllerPosY + target_y * scalar;
		}
	}
	
}
