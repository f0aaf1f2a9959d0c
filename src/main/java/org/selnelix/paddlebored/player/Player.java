/*
 * Holds the PlayerType enum naming the two sides, PLAYER_ONE and PLAYER_TWO.
 */
package org.selnelix.paddlebored.player;

public class Player {
	public static enum PlayerType {
		PLAYER_ONE,
		PLAYER_TWO
	};
}
