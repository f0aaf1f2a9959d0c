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
        boolean isInXRange = false;
        boolean isInYRange = false;

        final float entityX = pEntity.getX();
        final float entityY = pEntity.getY();
        // Comparisons are strict, so edges miss: with x=100 and width=50, only 100 < pX < 150
        // hits.
        if (pX > entityX
                && pX < (entityX + pEntity.getWidth())) {
            isInXRange = true;
        }
        if (pY > entityY
                && pY < (entityY + pEntity.getHeight())) {
            isInYRange = true;
        }
        return isInXRange && isInYRange;
    }
}
