package org.selnelix.paddlebored.world.score;

/**
 * A single slot on a score card with a position and rotation for drawing it.
 */
public interface IScorePoint {
	
	/*
	 * @return the rotation angle of the ScorePoint
	 */
	float getAngle();
	
	/*
	 * @return the exact x-coordinate of the center of the ScorePoint
	 */
	float getCenterX();
	
	/*
	 * @return the exact y-coordinate of the center of the ScorePoint
	 */
	float getCenterY();
	
	/**
	 * Turn on the score point (or set to "visible" true). Once turned on, the score point should
	 * remain on until the point is ready to be reused
	 */
	public void turnOnScorePoint();
	
	/**
	 * Turn off the score point (or set to "visible" false). Useful only for resetting for a new
	 * use of those score points. 
	 */
	public void turnOffScorePoint();

}
