/*
 * Holds the main menu's background, button images, sounds and looping music in the one instance
 * that the private constructor allows, reached through getSingleton. init creates everything from
 * the asset folders and sets isInitialized last. load and unload then move only the two texture
 * atlases in and out of the engine, and do nothing before init. The sound and music objects are
 * made in init and are not touched by load or unload. Callers read the public fields directly, and
 * these stay null until init has run.
 */
package org.selnelix.paddlebored.world.assets;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.debug.Debug;

public class MainMenuAssets implements IAssets {
    // ===========================================================
    // Constants
    // ===========================================================
    private final static MainMenuAssets assetsMainMenuSingleton = new MainMenuAssets();
    // Textures
    public ITextureRegion backgroundTextureRegion;
    /**
     * Plain atlas for the full-screen background; init places its one region by hand at (0, 0).
     */
    public BitmapTextureAtlas backgroundTexture;
    /**
     * Off and On regions form a pair for each of six menu buttons, all packed into
     * menuButtonsTexture by build in init.
     */
    public ITextureRegion duelOffTextureRegion;
    public ITextureRegion duelOnTextureRegion;
    public ITextureRegion soloOffTextureRegion;
    public ITextureRegion soloOnTextureRegion;
    public ITextureRegion quickplayOffTextureRegion;
    public ITextureRegion quickplayOnTextureRegion;
    public ITextureRegion infoOffTextureRegion;
    public ITextureRegion infoOnTextureRegion;
    public ITextureRegion shareOffTextureRegion;
    public ITextureRegion shareOnTextureRegion;
    public ITextureRegion quitOffTextureRegion;
    public ITextureRegion quitOnTextureRegion;
    public ITextureRegion quitButtonClickedTextureRegion;
    // Buildables
    public BuildableBitmapTextureAtlas menuButtonsTexture;
    // Sounds
    public Sound menuPickSound;
    public Sound menuFinalSound;
    // Music
    public Music PaddleMenu;
    // Fields
    public boolean isInitialized = false;

    // ===========================================================
    // Constructors
    // ===========================================================
    private MainMenuAssets() {
    }

    // ===========================================================
    // Getter & Setter
    // ===========================================================
    public static MainMenuAssets getSingleton() {
        // Returns the single instance; the private constructor keeps other code from making
        // another.
        return assetsMainMenuSingleton;
    }

    // ===========================================================
    // Methods from SuperClass/Interfaces
    // ===========================================================
    @Override
    public void init(SimpleBaseGameActivity baseGameActivity) {
        /**
         * *************************
         * TEXTURES		***********
         * **************************
         */
        //Always load the background.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/MainMenu/");
        // The static base path set just above must come before these createFromAsset calls; the
        // sound and music factories keep their own paths, which are set separately below.
        this.backgroundTexture = new BitmapTextureAtlas(baseGameActivity.getTextureManager(), 1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.backgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backgroundTexture, baseGameActivity, "MainMenu.png", 0, 0);
        //Main menu graphics
        this.menuButtonsTexture = new BuildableBitmapTextureAtlas(baseGameActivity.getTextureManager(), 2048, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // Buttons are added without positions; build below packs all twelve into the 2048x1024
        // atlas.
        this.duelOffTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuButtonsTexture, baseGameActivity, "DuelOff.png");
        this.duelOnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuButtonsTexture, baseGameActivity, "DuelOn.png");
        this.soloOffTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuButtonsTexture, baseGameActivity, "SoloOff.png");
        this.soloOnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuButtonsTexture, baseGameActivity, "SoloOn.png");
        this.quickplayOffTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuButtonsTexture, baseGameActivity, "QuickplayOff.png");
        this.quickplayOnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuButtonsTexture, baseGameActivity, "QuickplayOn.png");
        this.infoOffTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuButtonsTexture, baseGameActivity, "InfoOff.png");
        this.infoOnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuButtonsTexture, baseGameActivity, "InfoOn.png");
        this.shareOffTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuButtonsTexture, baseGameActivity, "ShareOff.png");
        this.shareOnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuButtonsTexture, baseGameActivity, "ShareOn.png");
        this.quitOffTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuButtonsTexture, baseGameActivity, "QuitOff.png");
        this.quitOnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.menuButtonsTexture, baseGameActivity, "QuitOn.png");

        try {
            // The three 1s are the spacing and padding, in pixels, the packer leaves. If the
            // twelve images do not fit, the exception is only logged and init still finishes and
            // sets isInitialized.
            this.menuButtonsTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
		/**
         * *************************
		 * SOUND	    ***********
		 * **************************
		 */
        SoundFactory.setAssetBasePath("mfx/");
        try {
            // Both sounds share one try block, so a failure on the first leaves the second null
            // too; errors are only logged.
            this.menuPickSound = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "menuPick.ogg");
            // Volumes run from 0 to 1: the pick sound plays at 0.9, three times the 0.3 of the
            // final sound.
            this.menuPickSound.setVolume(0.9f);
            this.menuFinalSound = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "menuFinal.ogg");
            this.menuFinalSound.setVolume(0.3f);
        } catch (final IOException ioe) {
            Debug.e(ioe);
        }
		/**
         * *************************
		 * MUSIC	    ***********
		 * **************************
		 */
        MusicFactory.setAssetBasePath("mfx/");
        try {
            // Music and sounds keep separate base paths, which is why MusicFactory gets its own
            // setAssetBasePath above even though the folder is the same.
            this.PaddleMenu = MusicFactory.createMusicFromAsset(baseGameActivity.getEngine().getMusicManager(), baseGameActivity, "PaddleMenu.ogg");
            // Looping keeps the menu track playing until something stops it, and volume 0.2 puts
            // it below both menu sounds.
            this.PaddleMenu.setLooping(true);
            this.PaddleMenu.setVolume(0.2f);
        } catch (final IOException ioe) {
            Debug.e(ioe);
        }
        // Set even when a build or a file load above failed, because those errors are caught and
        // logged.
        isInitialized = true;
    }

    /**
     * Loads only the two atlases; the sounds and music are not part of load or unload.
     */
    @Override
    public void load() {
        if (this.isInitialized) {
            this.backgroundTexture.load();
            this.menuButtonsTexture.load();
        }
    }

    @Override
    public void unload() {
        // Unload leaves isInitialized true, so a later load reuses the same atlases without
        // running init again.
        if (this.isInitialized) {
            this.backgroundTexture.unload();
            this.menuButtonsTexture.unload();
        }
    }

    @Override
    public void muteMusic() {

    }

    @Override
    public void unmuteMusic() {

    }

    @Override
    public void muteSoundEffects() {

    }

    @Override
    public void unmuteSoundEffects() {

    }
}
