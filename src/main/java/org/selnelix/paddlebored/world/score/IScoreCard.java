package org.selnelix.paddlebored.world.score;

/**
 * Tracks points filled toward a fixed capacity for one player.
 */
public interface IScoreCard {
	
	/**
	 * @return True if the score card is filled all the way
	 */
	public boolean isScoreCardFilled();
	
	/**
	 * Fill the next ScorePoint in the ScoreCard
	 * @return True if there is a next ScorePoint to increment the score. Else return false.
	 */
	public boolean incrementScore();
	
	/**
	 * Turn off all the points (or set them to be invisible), so that points no longer line
	 * within the rectangular regions of the ScoreCard 
	 */
	public void reset();

}
