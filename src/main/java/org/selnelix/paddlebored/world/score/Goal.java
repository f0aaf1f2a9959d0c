package org.selnelix.paddlebored.world.score;

import android.util.Log;

import org.selnelix.paddlebored.worldobjects.IWorldObject;

/**
 * Detects whether Ball object has collided with a goal or not.
 * 
 */
public class Goal implements IGoal{

	/**
	 * BELOW means the goal lies at larger y than the bound, ABOVE at smaller y.
	 */
	public enum GoalType { BELOW, ABOVE }
	
	final float horizontalBound;		// The horizontal line the ball must pass to be in the goal
	GoalType goalType;				// Indicates whether Goal will detect collision from above or below


	public Goal(final float horizontalBound) {
		this.horizontalBound = horizontalBound;

		this.goalType = GoalType.BELOW;
	}


	/**
	 * Sets the field for detecting collisions from above or below
	 */
	public void setGoalTypeField(GoalType goalType) {
		this.goalType = goalType;
	}

	/**
	 * Returns whether the ball, including its half height and a small cushion,
	 * has passed the goal's horizontal bound on the goal's side.
	 */
	@Override
	public boolean inGoal(IWorldObject ball) {
		// With only two enum values the final else is reached only when goalType is null.
		boolean inGoal = true;
		float ball_half = ball.getHeight()/2f;
		// The ball must be 10 units fully past the bound; with height 20 and a BELOW bound of
		// 1000, posY must exceed 1020.
		float collisionCushion = 10f;
		float ball_cushion_upper_y = ball.getPosY() + ball_half + collisionCushion;
		if(goalType == GoalType.BELOW) {
			if(ball.getPosY() - ball_half - collisionCushion > horizontalBound)
				inGoal = true;
			else
				inGoal = false;
		} else if (goalType == GoalType.ABOVE) {
			if(ball.getPosY() + ball_half + collisionCushion < horizontalBound)
				inGoal = true;
			else
				inGoal = false;
		} else {
			Log.d("Goal", "inGoal() ERROR THIS STATEMENT SHOULD NOT BE PRINTED");
			inGoal = false;
		}
		
		return inGoal;
	}

}
