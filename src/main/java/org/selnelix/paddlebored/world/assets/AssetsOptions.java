/*
 * Prepares two fonts and two icons rasterized from SVG files, using the same init, load and unload
 * pattern as the other asset holders. init creates the fonts, packs both icons into one buildable
 * atlas and then sets isInitialized. load and unload move the fonts and that atlas in and out of
 * video memory only once init has run. A static instance is handed out by getSingleton.
 */
package org.selnelix.paddlebored.world.assets;

import org.andengine.extension.svg.opengl.texture.atlas.bitmap.SVGBitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.debug.Debug;

import android.graphics.Color;

public class AssetsOptions implements IAssets {


    // ============== Singleton Setup =========================== \\
    private static final AssetsOptions assetsOptionsSingleton = new AssetsOptions();
    /**
     * Returns the instance created when the class is loaded.
     */
    public static AssetsOptions getSingleton(){
        return assetsOptionsSingleton;
    }
    // ========================================================== \\
    private static final int LCD_FONT_SIZE = 80;
    /**
     * Point size of the second font, much smaller than the LCD font's 80.
     */
    private static final int JOKAL_FONT_SIZE = 32;

    /**
     * Set to true only at the end of init, even if the atlas build failed, and checked by load and
     * unload.
     */
    public boolean isInitialized = false;

    // ============== CUSTOM FONTS ================================= \\
    public Font LCDFont;
    public Font jokalFont;
    // ============================================================ \\

    // ============== OPTIONS ITEMS ============================== \\
    public ITextureRegion facebookTextureRegion;
    public ITextureRegion twitterTextureRegion;
    // ============================================================ \\
    public BuildableBitmapTextureAtlas aboutBitmapTextureAtlas;

    public void init(SimpleBaseGameActivity baseGameActivity){
        // Set here again because FontFactory's base path is static and other code may have changed
        // it.
        FontFactory.setAssetBasePath("font/");

        // Each font gets its own 256x256 texture to hold its glyphs.
        final ITexture LCDTexture = new BitmapTextureAtlas(baseGameActivity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        LCDFont = FontFactory.createFromAsset(baseGameActivity.getFontManager(), LCDTexture, baseGameActivity.getAssets(), "LCD.ttf", LCD_FONT_SIZE, true, Color.WHITE);

        final ITexture jokalFontTexture = new BitmapTextureAtlas(baseGameActivity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
        // This font is drawn in black, at size 32 with anti-aliasing.
        jokalFont = FontFactory.createFromAsset(baseGameActivity.getFontManager(), jokalFontTexture, baseGameActivity.getAssets(), "Jokal.ttf", JOKAL_FONT_SIZE, true, Color.BLACK);

        // NEAREST means no smoothing. The SVG icons are rasterized straight to the pixel size
        // given below.
        this.aboutBitmapTextureAtlas = new BuildableBitmapTextureAtlas(baseGameActivity.getTextureManager(), 1024, 1024, TextureOptions.NEAREST);
        SVGBitmapTextureAtlasTextureRegionFactory.setAssetBasePath("svg/");
        // Rasterized at 128x128 and 160x160 pixels. Together with spacing they use only a small
        // part of the 1024x1024 atlas.
        this.facebookTextureRegion = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(aboutBitmapTextureAtlas, baseGameActivity, "facebook.svg", 128, 128);
        this.twitterTextureRegion = SVGBitmapTextureAtlasTextureRegionFactory.createFromAsset(aboutBitmapTextureAtlas, baseGameActivity, "twitterbird.svg", 160, 160);

        try
        {
            // The arguments (0, 1, 0) give no border spacing, one pixel between the two icons, and
            // no padding. A failure is only logged.
            this.aboutBitmapTextureAtlas.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(0, 1, 0));
        }
        catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e)
        {
            Debug.e(e);
        }

        isInitialized = true;
    }

    /**
     * Does nothing before init, and after an unload it can load the same objects again.
     */
    public void load(){
        if(isInitialized){
            this.LCDFont.load();
            this.jokalFont.load();
            this.aboutBitmapTextureAtlas.load();
        }
    }

    public void unload(){
        if(isInitialized){
            this.LCDFont.unload();
            this.jokalFont.unload();
            this.aboutBitmapTextureAtlas.unload();
        }
    }

}
