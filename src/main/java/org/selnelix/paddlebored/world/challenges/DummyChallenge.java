package org.selnelix.paddlebored.world.challenges;

/**
 * A Dummy challenge when a level has no associated challenge. It does nothing.
 * 
 */
public class DummyChallenge implements IChallenge {
	/**
	 * Do nothing.
	 */
	@Override
	public void initializeChallenge() {}

	/**
	 * Do nothing.
	 */
	@Override
	public void prestartChallenge() {}

	/**
	 * Do nothing.
	 */
	@Override
	public void startChallenge() {}

	/**
	 * Do nothing.
	 */
	@Override
	public void pauseChallenge() {}

	/**
	 * Do nothing.
	 */
	@Override
	public void cleanUpChallenge() {}

}
