package org.selnelix.paddlebored.world.assets;

import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * Lifecycle for a screen's assets: init creates them once, then load and unload move textures and
 * fonts in and out of GPU memory.
 */
public interface IAssets {
    // ===========================================================
    // Methods
    // ===========================================================
    public abstract void init(SimpleBaseGameActivity baseGameActivity);

    public abstract void load();

    public abstract void unload();

    // The mute hooks do nothing unless a screen's assets override them: those assets ignore mute
    // and unmute requests.
    public default void muteMusic() {}

    public default void unmuteMusic() {}

    public default void muteSoundEffects() {}

    public default void unmuteSoundEffects() {}
}
