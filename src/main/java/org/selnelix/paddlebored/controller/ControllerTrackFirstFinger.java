/*
 * Moves the controller to the touch point of the oldest finger it still holds. A pointer is
 * claimed on a down event only when the shared pointer manager does not report it used and the
 * touch is in bounds for this player.
 */
package org.selnelix.paddlebored.controller;

import org.andengine.input.touch.TouchEvent;
import org.selnelix.paddlebored.player.Player;

public class ControllerTrackFirstFinger extends ControllerTrackSingleFingerAbstract {

    public ControllerTrackFirstFinger(Player.PlayerType playerType) {
        super(playerType);
    }

    @Override
    public void setControls(final TouchEvent sceneTouchEvent) {
        final int pointerID = sceneTouchEvent.getPointerID();
        final Integer pointerIDInteger = Integer.valueOf(pointerID);

        switch (sceneTouchEvent.getAction()) {
            case TouchEvent.ACTION_DOWN:
                final boolean isFingerUsed = fingerPointerIDManager.isFingerUsed(pointerID);
                final boolean isTouchInBounds = ControllerUtil.isTouchInBounds(sceneTouchEvent, playerType);

                if (!isFingerUsed && isTouchInBounds) {
                    activePointerIDs.add(pointerIDInteger);
                    fingerPointerIDManager.turnOn(pointerID);
                    isControllerActive = true;
                }
                break;
            // Moves need no bookkeeping; the position update below handles them.
            case TouchEvent.ACTION_MOVE:
                break;
            case TouchEvent.ACTION_CANCEL:
            case TouchEvent.ACTION_UP:
            case TouchEvent.ACTION_OUTSIDE:
                activePointerIDs.remove(pointerIDInteger);
                fingerPointerIDManager.turnOff(pointerID);
                // Active while any finger of this controller is still down.
                isControllerActive = !activePointerIDs.isEmpty();
                break;
        }

        // Runs after the switch, so a claiming down event sets the position at once, and a lifted
        // first finger is already removed. The next-oldest finger then takes over on its next
        // event.
        if (!activePointerIDs.isEmpty() && pointerIDInteger == activePointerIDs.getFirst()) {
            controllerPosX = sceneTouchEvent.getX();
            controllerPosY = sceneTouchEvent.getY();
        }

    }
}
