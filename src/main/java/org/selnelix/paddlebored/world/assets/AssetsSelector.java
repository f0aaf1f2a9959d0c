/*
 * Creates and manages the assets for a screen where paddles are chosen: two sizes of one font, a
 * background pattern, six paddle images, ready markers in empty and filled form, blue and pink
 * selectors, and a selection sound. init must be called once with the game activity. It creates
 * every object, packs the three buildable atlases and sets isInitialized, after which load and
 * unload move the fonts and those three atlases in and out of video memory. The background texture
 * is loaded by init itself as soon as it is created. One shared instance is reached through
 * getSingleton.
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
import org.andengine.util.debug.Debug;

import android.graphics.Color;

public class AssetsSelector implements IAssets {
    // ============== Singleton Setup =========================== \\
    private static final AssetsSelector assetsSelectorSingleton = new AssetsSelector();
    /**
     * A private constructor means the static field holds the only instance.
     */
    private AssetsSelector(){}
    public static AssetsSelector getSingleton(){
        return assetsSelectorSingleton;
    }
    // ========================================================== \\
    public boolean isInitialized = false;

    /**
     * The two sizes, 55 and 30, are both rendered from the same AddElectricCity.ttf file.
     */
    private static final int ADD_ELECTRIC_CITY_FONT_SIZE = 55;
    private static final int ADD_ELECTRIC_CITY_SMALL_FONT_SIZE = 30;

    // ============== FONTS ====================================== \\
    public Font addElectricCityFont;
    public Font addElectricCitySmallFont;
    // =========================================================== \\

    public BitmapTextureAtlas backgroundTexture;
    public ITextureRegion backgroundTextureRegion;

    // ============== PADDLES ================================= \\
    public BuildableBitmapTextureAtlas paddleTexture;
    public ITextureRegion paddleClassicTextureRegion;
    public ITextureRegion paddleNinjaTextureRegion;
    public ITextureRegion paddleSlingshotTextureRegion;
    public ITextureRegion paddleBucketTextureRegion;
    public ITextureRegion paddleTankTextureRegion;
    public ITextureRegion paddlePinballTextureRegion;
    // ======================================================== \\

    // ============== Assets ================================== \\
    public BuildableBitmapTextureAtlas readySymbolTexture;
    public ITextureRegion readySymbolEmptyTextureRegion;
    public ITextureRegion readySymbolFilledTextureRegion;

    public BuildableBitmapTextureAtlas selectorsTexture;
    public ITextureRegion blueSelectorTextureRegion;
    public ITextureRegion pinkSelectorTextureRegion;
    // ======================================================== \\

    // ============== SFX ========================================= \\
    public Sound itemSelect;
    // ============================================================ \\

    public void init(SimpleBaseGameActivity baseGameActivity){
        FontFactory.setAssetBasePath("font/");

        // Each size needs its own Font and glyph texture, because a Font is created at one fixed
        // size.
        final ITexture addElectricCityTexture = new BitmapTextureAtlas(baseGameActivity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        this.addElectricCityFont = FontFactory.createFromAsset(baseGameActivity.getFontManager(), addElectricCityTexture, baseGameActivity.getAssets(), "AddElectricCity.ttf", ADD_ELECTRIC_CITY_FONT_SIZE, true, Color.WHITE);

        final ITexture addElectricCitySmallTexture = new BitmapTextureAtlas(baseGameActivity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        // This is the same font file at size 30, with its own 256x256 texture.
        this.addElectricCitySmallFont = FontFactory.createFromAsset(baseGameActivity.getFontManager(), addElectricCitySmallTexture, baseGameActivity.getAssets(), "AddElectricCity.ttf", ADD_ELECTRIC_CITY_SMALL_FONT_SIZE, true, Color.WHITE);

        // The region factory's base path is static, so it is set before each group of images.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

        // The pattern is placed by hand at 0,0 in a 2048x1024 atlas.
        this.backgroundTexture = new BitmapTextureAtlas(baseGameActivity.getTextureManager(), 2048, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.backgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backgroundTexture, baseGameActivity, "Pattern.png", 0, 0);
        // Loaded here during init rather than in load, so it is handed to the texture manager as
        // soon as init runs.
        this.backgroundTexture.load();

        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/Paddles/");

        // All six paddle images, each with its spacing and padding, must fit in 1024x512, or the
        // build below fails.
        this.paddleTexture = new BuildableBitmapTextureAtlas(baseGameActivity.getTextureManager(), 1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.paddleClassicTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(paddleTexture, baseGameActivity, "PaddleClassic.png");
        this.paddleNinjaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(paddleTexture, baseGameActivity, "PaddleNinja.png");
        this.paddleSlingshotTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(paddleTexture, baseGameActivity, "PaddleSlingshot.png");
        this.paddleBucketTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(paddleTexture, baseGameActivity, "PaddleBucket.png");
        this.paddleTankTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(paddleTexture, baseGameActivity, "PaddleTank.png");
        this.paddlePinballTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(paddleTexture, baseGameActivity, "PaddlePinball.png");

        try {
            // Packs the paddles with one pixel of border spacing, one pixel between images and one
            // pixel of padding. A failure is only logged, leaving the regions unplaced.
            paddleTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }

        // The ready markers and the selectors both come from this folder. The path is set again
        // below before the selectors, which does no harm if other code runs between.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/WorldObjects/");

        // A small 256x128 atlas for the empty and the filled marker image.
        this.readySymbolTexture = new BuildableBitmapTextureAtlas(baseGameActivity.getTextureManager(), 256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.readySymbolEmptyTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(readySymbolTexture, baseGameActivity, "ScorePointEmpty5.png");
        this.readySymbolFilledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(readySymbolTexture, baseGameActivity, "ScorePointFilled5.png");

        try {
            // Uses the same one-pixel packer settings. A failure is logged and init goes on.
            readySymbolTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }

        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/WorldObjects/");

        // A 512x512 atlas that holds only the blue and pink selector images.
        this.selectorsTexture = new BuildableBitmapTextureAtlas(baseGameActivity.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.blueSelectorTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(selectorsTexture, baseGameActivity, "PaddleSelectorBlue.png");
        this.pinkSelectorTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(selectorsTexture, baseGameActivity, "PaddleSelectorPink.png");

        try {
            // A failure is logged only, and isInitialized is still set at the end of init.
            selectorsTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }

        SoundFactory.setAssetBasePath("mfx/");

        try {
            // If the file cannot be read, the IOException is logged and itemSelect stays null.
            this.itemSelect = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "itemSelect.wav");
            // 0.24 on the 0 to 1 scale, the same level the main menu uses for its copy of this
            // sound.
            itemSelect.setVolume(.24f);
        } catch (IOException ioe) {
            Debug.e(ioe);
        }

        // Reached even after any of the caught failures above, so isInitialized shows only that
        // init has run.
        isInitialized = true;
    }

    /**
     * Loads the two fonts and the three packed atlases, and does nothing before init.
     */
    public void load(){
        if(isInitialized){
            this.addElectricCityFont.load();
            this.addElectricCitySmallFont.load();
            this.paddleTexture.load();
            this.readySymbolTexture.load();
            this.selectorsTexture.load();
        }
    }

    /**
     * Releases the fonts and the three atlases but keeps the objects, so load can be called again
     * without init.
     */
    public void unload(){
        if(isInitialized){
            this.addElectricCityFont.unload();
            this.addElectricCitySmallFont.unload();
            this.paddleTexture.unload();
            this.readySymbolTexture.unload();
            this.selectorsTexture.unload();
        }
    }

}
