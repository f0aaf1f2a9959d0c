/*
 * Holds the graphics, fonts and sounds shown on the about screen, reached through the shared
 * instance from getSingleton. init must run first: it creates every font, atlas, region and sound
 * from the app's asset folders, then sets isInitialized. load and unload then move only the three
 * fonts and three texture atlases in and out of the engine, and do nothing while isInitialized is
 * false. Callers read the public fields directly, so those fields are null until init has run.
 */
package org.selnelix.paddlebored.world.assets;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;

public class AboutAssets implements IAssets {
    // ===========================================================
    // Constants
    // ===========================================================
    private static final int LCD_FONT_SIZE = 80;
    private static final int JOKAL_FONT_SIZE = 32;
    /**
     * The 50 px font gets a 512x512 glyph atlas in init, while the 80 px and 32 px fonts share the
     * smaller 256x256 size.
     */
    private static final int ADD_ELECTRIC_CITY_FONT_SIZE = 50;
    // ===========================================================
    // Fields
    // ===========================================================
    private final static AboutAssets assetsOptionsSingleton = new AboutAssets();
    /**
     * Every field below is public and written only by init, so each stays null until init runs.
     */
    public Font LCDFont;
    public Font jokalFont;
    public Font addElectricCityFont;
    public ITextureRegion backgroundTextureRegion;
    /**
     * Plain atlas: init places its one region by hand at the top-left corner, so nothing packs it.
     */
    public BitmapTextureAtlas backgroundTexture;
    public ITextureRegion scorePointFilledTextureRegion;
    public ITextureRegion scorePointEmptyTextureRegion;
    /**
     * Buildable atlas: its two regions get their positions only when init calls build.
     */
    public BuildableBitmapTextureAtlas scoreCardTexture;
    public ITextureRegion andEngineLogoTextureRegion;
    public ITextureRegion selneLixLogoTextureRegion;
    public ITextureRegion JerryAlbumTextureRegion;
    /**
     * One buildable atlas, 1024x512 in all, shared by the three about-screen images.
     */
    public BuildableBitmapTextureAtlas logoTexture;
    // Sounds
    public Sound bonus1;
    public Sound bonus2;
    public Sound bonus3;
    public Sound bonus4;
    public Sound bonusFinish;
    public Sound menuSoundFinal;
    /**
     * Set last in init; load and unload check it, so calling them before init does nothing instead
     * of touching null fields.
     */
    public boolean isInitialized = false;

    // ===========================================================
    // Getter & Setter
    // ===========================================================
    public static AboutAssets getSingleton() {
        // Returns the instance created when the class is initialized, so every caller of this
        // method shares one set of assets.
        return assetsOptionsSingleton;
    }

    // ===========================================================
    // Methods for/from SuperClass/Interfaces
    // ===========================================================
    @Override
    public void init(SimpleBaseGameActivity baseGameActivity) {
        // background (load)
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/Backgrounds/");
        // The static base path set just above applies to every later createFromAsset call until
        // the next setAssetBasePath, so the order of these groups decides which folder each file
        // is read from.
        this.backgroundTexture = new BitmapTextureAtlas(baseGameActivity.getTextureManager(), 1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // The explicit (0, 0) position is needed because a plain atlas does not place regions
        // itself, unlike the buildable atlases below.
        this.backgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backgroundTexture, baseGameActivity, "Pattern.png", 0, 0);
        // fonts
        FontFactory.setAssetBasePath("font/");
        // Each font draws its glyphs into its own atlas; the true argument turns on antialiasing
        // and the packed int sets the glyph color.
        final ITexture LCDTexture = new BitmapTextureAtlas(baseGameActivity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        this.LCDFont = FontFactory.createFromAsset(baseGameActivity.getFontManager(), LCDTexture, baseGameActivity.getAssets(), "LCD.ttf", LCD_FONT_SIZE, true, Color.WHITE_ABGR_PACKED_INT);
        final ITexture jokalFontTexture = new BitmapTextureAtlas(baseGameActivity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        this.jokalFont = FontFactory.createFromAsset(baseGameActivity.getFontManager(), jokalFontTexture, baseGameActivity.getAssets(), "Jokal.ttf", JOKAL_FONT_SIZE, true, Color.BLACK_ABGR_PACKED_INT);
        final ITexture addElectricCityFontTexture = new BitmapTextureAtlas(baseGameActivity.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
        this.addElectricCityFont = FontFactory.createFromAsset(baseGameActivity.getFontManager(), addElectricCityFontTexture, baseGameActivity.getAssets(), "AddElectricCity.ttf", ADD_ELECTRIC_CITY_FONT_SIZE, true, Color.MAGENTA_ABGR_PACKED_INT);
        // Score Point
        // Assets for the score points to be displayed on-screen (textures)
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/ScorePoint/");
        this.scoreCardTexture = new BuildableBitmapTextureAtlas(baseGameActivity.getTextureManager(), 256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.scorePointEmptyTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scoreCardTexture, baseGameActivity, "ScorePointEmpty7.png");
        this.scorePointFilledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scoreCardTexture, baseGameActivity, "ScorePointFilled7.png");
        try {
            // Packs the two score images into the atlas; the three 1s are the spacing and padding,
            // in pixels, the packer leaves. If they do not fit, the exception is only logged and
            // init goes on.
            this.scoreCardTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
        // AboutScreen Related Graphics
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/AboutScreen/");
        this.logoTexture = new BuildableBitmapTextureAtlas(baseGameActivity.getTextureManager(), 1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.andEngineLogoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.logoTexture, baseGameActivity, "AndEngineLogo.png");
        this.selneLixLogoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.logoTexture, baseGameActivity, "SelneLixLogo.png");
        this.JerryAlbumTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.logoTexture, baseGameActivity, "JerryuanAlbum.png");
        try {
            // Same packing for the three logo images; a failure here is also only logged, and
            // isInitialized is still set at the end.
            this.logoTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
        } catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }
        SoundFactory.setAssetBasePath("mfx/");
        try {
            // All six sounds share one try block: if one file fails to load, the sounds after it
            // stay null, and the error is only logged.
            this.bonus1 = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "bonus1.wav");
            // Volumes are fractions from 0 to 1: the four bonus sounds play at 0.24, and the
            // finishing and menu sounds a little louder at 0.3 and 0.25.
            this.bonus1.setVolume(0.24f);
            this.bonus2 = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "bonus2.wav");
            this.bonus2.setVolume(0.24f);
            this.bonus3 = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "bonus3.wav");
            this.bonus3.setVolume(0.24f);
            this.bonus4 = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "bonus4.wav");
            this.bonus4.setVolume(0.24f);
            this.bonusFinish = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "paddlesecret1.ogg");
            this.bonusFinish.setVolume(0.3f);
            this.menuSoundFinal = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "menuFinal.ogg");
            this.menuSoundFinal.setVolume(0.25f);
        } catch (final IOException ioe) {
            Debug.e(ioe);
        }
        // Set flag
        isInitialized = true;
    }

    /**
     * Hands the three fonts and three atlases to the engine for loading; the sounds are not loaded
     * or unloaded here.
     */
    @Override
    public void load() {
        if (this.isInitialized) {
            this.LCDFont.load();
            this.jokalFont.load();
            this.addElectricCityFont.load();
            this.backgroundTexture.load();
            this.scoreCardTexture.load();
            this.logoTexture.load();
        }
    }

    /**
     * Reverses load for the same six objects; isInitialized stays true, so load can run again
     * later with the same objects without another init.
     */
    @Override
    public void unload() {
        if (this.isInitialized) {
            this.LCDFont.unload();
            this.jokalFont.unload();
            this.addElectricCityFont.unload();
            this.backgroundTexture.unload();
            this.scoreCardTexture.unload();
            this.logoTexture.unload();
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
