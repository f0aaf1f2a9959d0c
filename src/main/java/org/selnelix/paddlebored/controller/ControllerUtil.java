/*
 * Decides whether a touch falls inside the camera width and inside the screen half owned by the
 * given player. Player one owns half height to full height, and player two owns zero to half
 * height.
 */
package org.selnelix.paddlebored.controller;

import org.andengine.input.touch.TouchEvent;
import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.player.Player;

public class ControllerUtil implements GameConstants {

	
	protected static boolean isTouchInBounds(final TouchEvent sceneTouchEvent, Player.PlayerType playerType) {
		float touchPosX = sceneTouchEvent.getX();
		float touchPosY = sceneTouchEvent.getY();
		
		// if we're out of bounds, don't get a touch event
		if(touchPosX < 0 || touchPosX > CAMERA_WIDTH ) {
			return false;
		}

		if(playerType == Player.PlayerType.PLAYER_ONE) {
			if(touchPosY < CAMERA_HEIGHT_OVER_TWO || touchPosY > CAMERA_HEIGHT ){
				return false;
			}
		} else if(playerType == Player.PlayerType.PLAYER_TWO ) {
			if(touchPosY < 0 || touchPosY > CAMERA_HEIGHT_OVER_TWO ){
				return false;
			}
		}
		// Any other player type passes on the horizontal check alone. A touch exactly at half
		// height counts for both players, since each bound is inclusive.
		return true;
	}	
	
}
