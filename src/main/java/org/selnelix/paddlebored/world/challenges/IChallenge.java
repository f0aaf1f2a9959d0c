package org.selnelix.paddlebored.world.challenges;

/**
 * Interface for all Challenges. Challenges manage the WorldObjects they need,
 * activating them when initializeChallenge is called and deactivating them in
 * cleanUpChallenge.
 * 
 */
public interface IChallenge {
	
	/**
	 * Called when the Challenge is loaded. Challenges with WorldObjects must set them up here.
	 * Any other Challenge setup code should be called here.
	 */
	public void initializeChallenge();
	
	/**
	 * Called after initializeChallenge to prepare the challenge prior to starting.
	 */
	public void prestartChallenge();
	
	/**
	 * Called when the level starts or resumes play.
	 */
	public void startChallenge();
	
	/**
	 * Called when the game is paused.
	 */	
	public void pauseChallenge();
	
	/**
	 * Called before unloading the level. Remove any created WorldObjects from the World here.
	 */
	public void cleanUpChallenge();
}
