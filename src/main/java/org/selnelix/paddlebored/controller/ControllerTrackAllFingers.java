/*
 * Lets a paddle own every finger that lands in bounds for its player, keeping the fingers and
 * their pointer IDs in two parallel collections. It fires the first registered callback when the
 * first finger lands, on any move while a finger is held, and when the last owned finger lifts.
 * Finger state lives in a static singleton, so other controllers see which pointers are taken.
 */
package org.selnelix.paddlebored.controller;

import java.util.LinkedList;
import java.util.Set;
import java.util.TreeSet;

import org.andengine.input.touch.TouchEvent;
import org.selnelix.paddlebored.player.Player;
import org.selnelix.paddlebored.worldobjects.IWorldObject;

public class ControllerTrackAllFingers implements IController {
    protected static final FingerManagerSingleton fingerManager = FingerManagerSingleton.getSingleton();
    protected final Player.PlayerType playerType;
    protected LinkedList<FingerManagerSingleton.Finger> activeFingers;
    protected Set<Integer> activeFingerIDs;
    /**
     * Only the first entry is ever called; setControls throws if none was added before a touch
     * reaches a callback.
     */
    protected LinkedList<IOnFingerAction> fingerActionCallbacks;
    protected float controllerPosX;
    protected float controllerPosY;

    public ControllerTrackAllFingers(Player.PlayerType playerType) {
        this.playerType = playerType;
        activeFingers = new LinkedList<FingerManagerSingleton.Finger>();
        activeFingerIDs = new TreeSet<Integer>();
        fingerActionCallbacks = new LinkedList<IOnFingerAction>();
        controllerPosX = 0;
        controllerPosY = 0;
    }

    public void setControls(final TouchEvent sceneTouchEvent) {
        int pointerID = sceneTouchEvent.getPointerID();
        FingerManagerSingleton.Finger currentFinger = fingerManager.getFinger(pointerID);
        final boolean isFingerUsedBySomeone = currentFinger.isUsed();
        final boolean isFingerUsedByMe = activeFingerIDs.contains(pointerID);

        // Position updates reach only fingers this controller already owns, so a new finger's own
        // down event is not recorded.
        if (isFingerUsedByMe) {
            currentFinger.setFingerPos(sceneTouchEvent);
        }

        switch (sceneTouchEvent.getAction()) {
            case TouchEvent.ACTION_DOWN:
                final boolean isTouchInBounds = ControllerUtil.isTouchInBounds(sceneTouchEvent, playerType);

                if (!isFingerUsedBySomeone && isTouchInBounds) {
                    // The down callback fires only for the first finger; extra fingers join
                    // without a callback.
                    if (activeFingers.isEmpty()) {
                        fingerActionCallbacks.getFirst().onFingerActionDown();
                    }

                    currentFinger.activate();
                    activeFingers.add(currentFinger);
                    activeFingerIDs.add(pointerID);
                }
                break;
            case TouchEvent.ACTION_MOVE:

                // Any move event fires the callback while this controller holds a finger, even a
                // move from a pointer it does not own.
                if (!activeFingers.isEmpty()) {
                    fingerActionCallbacks.getFirst().onFingerActionMove();
                }

                break;
            case TouchEvent.ACTION_CANCEL:
            case TouchEvent.ACTION_UP:
            case TouchEvent.ACTION_OUTSIDE:
                activeFingerIDs.remove(pointerID);
                activeFingers.remove(currentFinger);
                currentFinger.deactivate();

                // The up callback fires when this controller's last finger lifts.
                if (isFingerUsedByMe && activeFingers.isEmpty()) {
                    fingerActionCallbacks.getFirst().onFingerActionUp();
                }

                break;
        }
    }

    @Override
    public void secondaryControllerProcessingViaPolling(IWorldObject worldObject, float secondsElapsed) {

    }

    @Override
    public boolean isControllerActive() {
        // Active exactly while at least one finger is owned.
        return getNumFingersDown() != 0;
    }

    @Override
    public float getPosX() {
        return controllerPosX;
    }

    @Override
    public float getPosY() {
        return controllerPosY;
    }

    @Override
    public int getNumFingersDown() {
        return activeFingers.size();
    }


    /**
     * Each call appends, and callbacks after the first are never invoked.
     */
    @Override
    public void setFingerActionCallbacks(IOnFingerAction firstFingerAction) {
        fingerActionCallbacks.add(firstFingerAction);
    }

}
