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

    public abstract void muteMusic();

    public abstract void unmuteMusic();

    public abstract void muteSoundEffects();

    public abstract void unmuteSoundEffects();
}
