package org.selnelix.paddlebored.world.challenges;

import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.world.gameobjectfactory.GameObjectFactory;
import org.selnelix.paddlebored.worldobjects.obstacles.IBumperPiece;

/**
 * The challenge with two walls of bumper pieces oriented at 45 degrees,
 * one row of five near the top and one row of five near the bottom.
 * 
 */
public class WallBumpersChallenge implements IChallenge, GameConstants {

	/**
	 * Ten pieces, 1 to 5 along the top row and 6 to 10 along the bottom row; each is created once
	 * and reused across loads.
	 */
	private IBumperPiece bumperPiece1;
	private IBumperPiece bumperPiece2;
	private IBumperPiece bumperPiece3;
	private IBumperPiece bumperPiece4;
	private IBumperPiece bumperPiece5;
	private IBumperPiece bumperPiece6;
	private IBumperPiece bumperPiece7;
	private IBumperPiece bumperPiece8;
	private IBumperPiece bumperPiece9;
	private IBumperPiece bumperPiece10;

	public WallBumpersChallenge(GameObjectFactory worldObjectFactory) {
		// Each piece is deactivated as soon as it is made, so none is in play until
		// initializeChallenge runs.
		bumperPiece1 = worldObjectFactory.createBumperPiece();
		bumperPiece1.deactivate();
		bumperPiece2 = worldObjectFactory.createBumperPiece();
		bumperPiece2.deactivate();
		bumperPiece3 = worldObjectFactory.createBumperPiece();
		bumperPiece3.deactivate();
		bumperPiece4 = worldObjectFactory.createBumperPiece();
		bumperPiece4.deactivate();
		bumperPiece5 = worldObjectFactory.createBumperPiece();
		bumperPiece5.deactivate();
		bumperPiece6 = worldObjectFactory.createBumperPiece();
		bumperPiece6.deactivate();
		bumperPiece7 = worldObjectFactory.createBumperPiece();
		bumperPiece7.deactivate();
		bumperPiece8 = worldObjectFactory.createBumperPiece();
		bumperPiece8.deactivate();
		bumperPiece9 = worldObjectFactory.createBumperPiece();
		bumperPiece9.deactivate();
		bumperPiece10 = worldObjectFactory.createBumperPiece();
		bumperPiece10.deactivate();
	}
	
	/**
	 * Reactivates the BumperPieces from the unloaded state with fixed positions
	 * and angles.
	 */
	@Override
	public void initializeChallenge() {
		// Top row: y is 1210 and x runs from 250 to 850 in steps of 150.
		bumperPiece1.setPosition(250, 1210f);	// arbitrary position
		// The angle is in radians: -0.7853982 is about -pi/4.
		bumperPiece1.setAngle(-0.7853982f);	// -45 degrees
		bumperPiece1.reactivate();
		bumperPiece2.setPosition(400, 1210f);	// arbitrary position
		// Every top piece shares the same -45 degree angle, so the row forms one straight slanted
		// wall.
		bumperPiece2.setAngle(-0.7853982f);
		bumperPiece2.reactivate();
		bumperPiece3.setPosition(550, 1210f);	// arbitrary position
		bumperPiece3.setAngle(-0.7853982f);
		bumperPiece3.reactivate();
		bumperPiece4.setPosition(700, 1210f);	// arbitrary position
		bumperPiece4.setAngle(-0.7853982f);
		bumperPiece4.reactivate();
		bumperPiece5.setPosition(850, 1210f);	// arbitrary position
		bumperPiece5.setAngle(-0.7853982f);
		bumperPiece5.reactivate();
		// Bottom row: y is 70 and x runs from -50 to 550 in steps of 150, so this row sits 300 to
		// the left of the top one, with its first piece at negative x.
		bumperPiece6.setPosition(-50, 70f);	// arbitrary position
		// 2.3561945 is about 3*pi/4 radians. That is 180 degrees from the top row, so the two
		// walls lie parallel but face opposite ways.
		bumperPiece6.setAngle(2.3561945f);	// 135 degrees
		bumperPiece6.reactivate();
		bumperPiece7.setPosition(100, 70f);	// arbitrary position
		bumperPiece7.setAngle(2.3561945f);
		bumperPiece7.reactivate();
		bumperPiece8.setPosition(250, 70f);	// arbitrary position
		bumperPiece8.setAngle(2.3561945f);
		bumperPiece8.reactivate();
		bumperPiece9.setPosition(400, 70f);	// arbitrary position
		bumperPiece9.setAngle(2.3561945f);
		bumperPiece9.reactivate();
		bumperPiece10.setPosition(550, 70f);	// arbitrary position
		bumperPiece10.setAngle(2.3561945f);
		bumperPiece10.reactivate();
	}

	/**
	 * Pause the challenge before it starts.
	 */
	@Override
	public void prestartChallenge() {
		// pauseChallenge does nothing here, so prestart also leaves the fixed pieces as they are.
		pauseChallenge();
	}
	
	/**
	 * There are no moving pieces in this challenge. Do nothing.
	 */
	@Override
	public void startChallenge() {}

	/**
	 * There are no moving pieces in this challenge. Do nothing.
	 */
	@Override
	public void pauseChallenge() {}

	/**
	 * Deactivate all BumperPieces, unloading them and removing them from the world.
	 */
	@Override
	public void cleanUpChallenge() {
		// Each of the ten pieces must be deactivated here; any one left out would stay in the
		// world after the level unloads.
		bumperPiece1.deactivate();
		bumperPiece2.deactivate();
		bumperPiece3.deactivate();
		bumperPiece4.deactivate();
		bumperPiece5.deactivate();
		bumperPiece6.deactivate();
		bumperPiece7.deactivate();
		bumperPiece8.deactivate();
		bumperPiece9.deactivate();
		bumperPiece10.deactivate();
	}
	
	
	
}
