/*
 * Moves the controller to the touch point of the most recently claimed finger it still holds,
 * claiming and releasing pointers through the shared pointer manager.
 */
package org.selnelix.paddlebored.controller;

import org.andengine.input.touch.TouchEvent;
import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.player.Player;

public class ControllerTrackLastFinger extends ControllerTrackSingleFingerAbstract implements GameConstants {

    public ControllerTrackLastFinger(Player.PlayerType playerType) {
        super(playerType);
    }

    public void setControls(final TouchEvent sceneTouchEvent) {
        final int pointerID = sceneTouchEvent.getPointerID();
        final Integer pointerIDInteger = Integer.valueOf(pointerID);

        switch (sceneTouchEvent.getAction()) {
            case TouchEvent.ACTION_DOWN:
                final boolean isFingerUsed = fingerPointerIDManager.isFingerUsed(pointerID);
                final boolean isTouchInBounds = ControllerUtil.isTouchInBounds(sceneTouchEvent, playerType);

                // A down event is claimed only if the shared manager does not report the pointer
                // used and the touch is in this player's bounds.
                if (!isFingerUsed && isTouchInBounds) {
                    activePointerIDs.add(pointerIDInteger);
                    fingerPointerIDManager.turnOn(pointerID);
                    isControllerActive = true;
                }
                break;
            case TouchEvent.ACTION_MOVE:
                break;
            case TouchEvent.ACTION_CANCEL:
            case TouchEvent.ACTION_UP:
            case TouchEvent.ACTION_OUTSIDE:
                activePointerIDs.remove(pointerIDInteger);
                fingerPointerIDManager.turnOff(pointerID);
                isControllerActive = !activePointerIDs.isEmpty();
                break;
        }

        // With fingers 0 then 1 down, only finger 1 moves the controller; once it lifts, finger 0
        // becomes last and drives the controller from its next event.
        if (!activePointerIDs.isEmpty() && pointerIDInteger == activePointerIDs.getLast()) {
            controllerPosX = sceneTouchEvent.getX();
            controllerPosY = sceneTouchEvent.getY();
        }
    }

}
