/*
 * Screen size in game units with its halves, a point two screen sizes into negative X and Y, and a
 * frame rate of 60.
 */
package org.selnelix.paddlebored.constants;

public interface GameConstants {
    final int CAMERA_WIDTH = 200 * 4;
    final int CAMERA_WIDTH_OVER_TWO = 200 * 2;
    final int CAMERA_HEIGHT = 320 * 4;
    final int CAMERA_HEIGHT_OVER_TWO = 320 * 2;
    final int VOID_ZONE_POS_Y = -CAMERA_HEIGHT * 2;
    final int VOID_ZONE_POS_X = -CAMERA_WIDTH * 2;

    public static final int FPS = 60;

}
