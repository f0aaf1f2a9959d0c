package org.selnelix.paddlebored.selectorscreen;

import org.andengine.entity.IEntity;
import org.selnelix.paddlebored.player.Player.PlayerType;

/**
 * A menu in one half of the selector screen; the game starts once both menus are ready.
 */
public interface IPaddleMenu extends IEntity {
	PlayerType getPlayerType();
	/**
	 * True once this side needs no further input before the game starts.
	 */
	boolean isReady();
}
