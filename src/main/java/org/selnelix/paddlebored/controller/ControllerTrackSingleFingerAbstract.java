/*
 * Base for controllers that follow one finger. Subclasses fill activePointerIDs in claim order and
 * set the position and active flag from touches. This class reports those values and, when polled,
 * clamps the position to the player's half of the screen. The pointer manager is a singleton, so
 * pointer claims are visible to every controller built on this base.
 */
package org.selnelix.paddlebored.controller;

import android.util.Log;

import java.util.LinkedList;

import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.player.Player;
import org.selnelix.paddlebored.singleton.FingerPointerIDManagerSingleton;
import org.selnelix.paddlebored.worldobjects.IWorldObject;

public abstract class ControllerTrackSingleFingerAbstract implements IController, GameConstants {
    final protected Player.PlayerType playerType;
    protected float controllerPosX;
    protected float controllerPosY;
    FingerPointerIDManagerSingleton fingerPointerIDManager = FingerPointerIDManagerSingleton.getSingleton();
    /**
     * Ordered by claim time, oldest first; the first-finger and last-finger subclasses read
     * opposite ends.
     */
    LinkedList<Integer> activePointerIDs;
    protected boolean isControllerActive;

    public ControllerTrackSingleFingerAbstract(Player.PlayerType playerType) {
        this.playerType = playerType;
        isControllerActive = false;
        controllerPosX = 0;
        controllerPosX = 0;
        activePointerIDs = new LinkedList<Integer>();
    }

    public boolean isControllerActive() {
        return isControllerActive;
    }

    public float getPosX() {
        return controllerPosX;
    }

    public float getPosY() {
        return controllerPosY;
    }

    public int getNumFingersDown() {
        return activePointerIDs.size();
    }

    /**
     * X stays within half the object's width of 0 and of 800. Player one's Y stays in the larger-Y
     * half, from 640 + h/2 to 1280 - h/2, and player two's Y from h/2 to 640 - h/2. A player-one
     * touch at Y 600 with height 40 becomes 660.
     */
    @Override
    public void secondaryControllerProcessingViaPolling(IWorldObject worldObject, float secondsElapsed) {
        if (this.getPosX() < 0 + worldObject.getWidth() / 2) {
            controllerPosX = 0 + worldObject.getWidth() / 2;
        }
        if (this.getPosX() > CAMERA_WIDTH - worldObject.getWidth() / 2) {
            controllerPosX = CAMERA_WIDTH - worldObject.getWidth() / 2;
        }
        if (playerType == Player.PlayerType.PLAYER_ONE) {
            if (this.getPosY() < CAMERA_HEIGHT_OVER_TWO + worldObject.getHeight() / 2) {
                controllerPosY = CAMERA_HEIGHT_OVER_TWO + worldObject.getHeight() / 2;
            }
            if (this.getPosY() > CAMERA_HEIGHT - worldObject.getHeight() / 2) {
                controllerPosY = CAMERA_HEIGHT - worldObject.getHeight() / 2;
            }
        } else if (playerType == Player.PlayerType.PLAYER_TWO) {
            if (this.getPosY() < 0 + worldObject.getHeight() / 2) {
                controllerPosY = 0 + worldObject.getHeight() / 2;
            }
            if (this.getPosY() > CAMERA_HEIGHT_OVER_TWO - worldObject.getHeight() / 2) {
                controllerPosY = CAMERA_HEIGHT_OVER_TWO - worldObject.getHeight() / 2;
            }
        }
    }

    /**
     * These controllers ignore callbacks.
     */
    @Override
    public void setFingerActionCallbacks(IOnFingerAction firstFingerAction) {

    }

    /**
     * Debug-logs the ID count, then each ID on its own line, under the tag Controller.
     */
    public void logActivePointerIDs() {
        Log.d("Controller", "logActivePointerIDs " + activePointerIDs.size());
        for (int i = 0; i < activePointerIDs.size(); i++) {
            final int activePointerID = activePointerIDs.get(i);
            Log.d("Controller", "" + activePointerID);
        }
    }

}
