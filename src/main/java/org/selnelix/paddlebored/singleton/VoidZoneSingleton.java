/*
 * Hands out parking positions from a shared row that starts at (2000, 640), moving 500 along X on
 * each request. All callers share one cursor and one Vector2.
 */
package org.selnelix.paddlebored.singleton;

import com.badlogic.gdx.math.Vector2;

import org.selnelix.paddlebored.constants.GameConstants;

public class VoidZoneSingleton implements GameConstants
{
    private static final VoidZoneSingleton voidZoneSingleton = new VoidZoneSingleton();

    public static VoidZoneSingleton getSingleton() {
        return voidZoneSingleton;
    }

    private VoidZoneSingleton() {
    }

    private static final int VOIDZONE_START_POS_X = 2000;
    private static final int VOIDZONE_START_POS_Y = 640;
    private static final int VOIDZONE_END_POS_X = 20000;
    private static final int VOIDZONE_END_POS_Y = 640;

    int voidPosX = VOIDZONE_START_POS_X;
    int voidPosY = VOIDZONE_START_POS_Y;
    Vector2 vec = new Vector2(voidPosX, voidPosY);

    /**
     * Every call returns the same Vector2 instance, so a caller must copy it before the next call
     * overwrites it.
     */
    public Vector2 getFreePosition() {
        vec.set(voidPosX, voidPosY);
        advanceFreeSpace();
        return vec;
    }

    private void advanceFreeSpace() {
        // Switch the X placement.
        voidPosX += 500;
        // X runs 2000, 2500, up to 19500; the 36th call returns 19500, X then reaches 20000 and
        // wraps, so the 37th call returns (2000, 640) again.
        if (voidPosX >= VOIDZONE_END_POS_X) {
            voidPosX = VOIDZONE_START_POS_X;
            voidPosY += 500;
        }

        // Switch the Y placement.
        if (voidPosY >= VOIDZONE_START_POS_Y) {
            voidPosY = VOIDZONE_START_POS_Y;
        }
    }
}
