/*
 * Holds the shared game options as public, mutable fields on one instance: first-load and
 * single-player flags, each player's paddle type, the map type and the opponent color. World reads
 * the paddle types, single-player flag and opponent color when it builds a match.
 */
package org.selnelix.paddlebored.singleton;

import org.selnelix.paddlebored.world.World;
import org.selnelix.paddlebored.worldobjects.paddle.PaddleAbstract;
import org.selnelix.paddlebored.worldobjects.paddle.PaddleColor;

public class SettingsSingleton {

    private static final SettingsSingleton settingsSingleton = new SettingsSingleton();

    public static SettingsSingleton getSingleton() {
        return settingsSingleton;
    }

    private SettingsSingleton() {}

    public boolean isFirstTimeLoaded = true;
    public boolean isSinglePlayer = false;

    // Settings
    public PaddleAbstract.PaddleType paddleTypePlayerOne    = PaddleAbstract.PaddleType.SPINNER;
    public PaddleAbstract.PaddleType paddleTypePlayerTwo    = PaddleAbstract.PaddleType.SLINGSHOT_MIRROR;
    public World.MapType    mapType                = World.MapType.CLASSIC_MAP;
    /**
     * Read only in single player, when player two uses the classic mirror paddle, to choose its
     * textures.
     */
    public PaddleColor opponentColor = PaddleColor.GREEN;
}
