/*
 * Keeps one shared on or off flag for each of ten touch pointer IDs. Callers set an ID with turnOn
 * and turnOff, read it back with isFingerUsed, and logFingers writes all ten flags to the debug
 * log.
 */
package org.selnelix.paddlebored.singleton;

import android.util.Log;

public class FingerPointerIDManagerSingleton {

    private static final FingerPointerIDManagerSingleton fingerPointerIdManagerSingleton = new FingerPointerIDManagerSingleton();

    /**
     * Indexed by pointer ID from 0 to 9, and every flag starts false.
     */
    private boolean[] activePointerIDs;

    public static FingerPointerIDManagerSingleton getSingleton() {
        return fingerPointerIdManagerSingleton;
    }

    private FingerPointerIDManagerSingleton() {
        activePointerIDs = new boolean[10];
    }

    public boolean isFingerUsed(final int pFingerID) {
        // The asserts only run when assertions are enabled; otherwise an ID outside 0 to 9 throws
        // ArrayIndexOutOfBoundsException, here and in turnOn and turnOff.
        assert pFingerID >= 0;
        assert pFingerID < 10;
        return activePointerIDs[pFingerID];
    }

    public void logFingers() {
        for (int i = 0; i < 10; i++) {
            boolean isActive = activePointerIDs[i];
            Log.d("FingerPointerIDManagerSingleton", "Finger ID " + i + ": " + isActive);
        }
    }

    public void turnOn(final int pFingerID) {
        assert pFingerID >= 0;
        assert pFingerID < 10;
        activePointerIDs[pFingerID] = true;
    }

    public void turnOff(final int pFingerID) {
        assert pFingerID >= 0;
        assert pFingerID < 10;
        activePointerIDs[pFingerID] = false;
    }

}
