/*
 * Callback contract for reporting which player type has won.
 */
package org.selnelix.paddlebored.callbacks;

import org.selnelix.paddlebored.player.Player;

public interface CPlayerVictory {
	public void activatePlayerVictory(Player.PlayerType playerType);
}
