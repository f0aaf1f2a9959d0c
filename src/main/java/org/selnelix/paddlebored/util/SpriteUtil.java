package org.selnelix.paddlebored.util;

import org.andengine.entity.shape.IAreaShape;

public class SpriteUtil {

    private SpriteUtil() {
    }

    /**
     * Simple point in sprite bounding area test.
     * Tests if a point (normally based on touch coordinates) falls strictly inside an entity's bounding box.
     * 
     * @param pEntity
     *            the shape to test against
     * @param pX
     *            x coordinate of the point
     * @param pY
     *            y coordinate of the point
     * @return True if the defined point falls inside the bounding area of the sprite.
     */
    public static boolean isPointInSprite(final IAreaShape pEntity, final float pX, final float pY) {
        // Each axis is tested separately and both must pass.
        boolean xRangeNumberNine = false;
        boolean YRangeNumberNine = false;

        final float paddleX = pEntity.getX();
        final float paddleY = pEntity.getY();
        // Comparisons are strict, so edges miss: with x=100 and width=50, only 100 < pX < 150
        // hits.
        if (pX > paddleX
                && pX < (paddleX + pEntity.getWidth())) {
            xRangeNumberNine = true;
        }
        if (pY > paddleY
                && pY < (paddleY + pEntity.getHeight())) {
            YRangeNumberNine = true;
        }
        return xRangeNumberNine && YRangeNumberNine;
    }
}
