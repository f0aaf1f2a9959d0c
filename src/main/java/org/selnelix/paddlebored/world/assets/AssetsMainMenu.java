/*
 * Loads the fonts, images and sound used by the main menu: one LCD font, two full-screen
 * backgrounds, an older and a newer set of button images packed into buildable atlases, and a
 * selection sound. One shared instance is reached through getSingleton. init must run once with
 * the game activity before load or unload do anything, because both check isInitialized and work
 * on the objects init creates. init creates the objects and packs the atlases. load then hands the
 * font and the four textures to the engine's managers, and unload releases them, so the menu's
 * textures can be brought in and out while the created objects stay in the fields.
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

public class AssetsMainMenu implements IAssets {


    // ============== Singleton Setup =========================== \\
    private static final AssetsMainMenu assetsMainMenuSingleton = new AssetsMainMenu();
    /**
     * A private constructor means the only instance is the static one, created when the class is
     * loaded.
     */
    private AssetsMainMenu(){}
    /**
     * Returns the same instance on each call, so its public fields are shared by every caller.
     */
    public static AssetsMainMenu getSingleton(){
        return assetsMainMenuSingleton;
    }
    // ========================================================== \\
    private static final int LCD_FONT_SIZE = 80;

    /**
     * Set to true only as the last step of init. It is still set if an atlas build or the sound
     * load failed, because those errors are only logged.
     */
    public boolean isInitialized = false;

    // ============== CUSTOM FONT ================================= \\
    public Font LCDFont;
    // ============================================================ \\

    // ============== MENU ITEMS ================================== \\
    public ITextureRegion playButtonTextureRegion;
    public ITextureRegion playButtonClickedTextureRegion;
    public ITextureRegion aboutButtonTextureRegion;
    public ITextureRegion aboutButtonClickedTextureRegion;
    public ITextureRegion optionsButtonTextureRegion;
    public ITextureRegion optionsButtonClickedTextureRegion;
    public ITextureRegion quitButtonTextureRegion;
    public ITextureRegion quitButtonClickedTextureRegion;
    /**
     * A plain atlas: its single region is placed by hand at 0,0 rather than packed.
     */
    public BitmapTextureAtlas sampleBackgroundTexture;
    public ITextureRegion sampleBackgroundTextureRegion;
    /**
     * Holds the play, about, options and quit images in normal and clicked form, packed by build
     * in init.
     */
    public BuildableBitmapTextureAtlas oldMenuButtonsTexture;
    public BitmapTextureAtlas backgroundTexture;
    // ============================================================ \\
    public ITextureRegion backgroundTextureRegion;
    /**
     * Holds twelve regions: an Off and an On image for each of six buttons.
     */
    public BuildableBitmapTextureAtlas menuButtonsTexture;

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


    // ============== SFX ========================================= \\
    public Sound itemSelect;
    // ============================================================ \\

    public void init(SimpleBaseGameActivity baseGameActivity){
        // FontFactory's base path is static and shared by all callers, so it is set here before
        // the font is created rather than taken from whatever code ran earlier.
        FontFactory.setAssetBasePath("font/");

        // The font draws its glyphs into this 512x512 texture. The texture is kept in no field, so
        // load and unload reach it only through LCDFont.
        final ITexture fontTexture = new BitmapTextureAtlas(baseGameActivity.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
        // The arguments give size 80 from LCD_FONT_SIZE, true for anti-aliasing, and white for the
        // glyphs.
        LCDFont = FontFactory.createFromAsset(baseGameActivity.getFontManager(), fontTexture, baseGameActivity.getAssets(), "LCD.ttf", LCD_FONT_SIZE, true, Color.WHITE);

        // The region factory's base path is static too. Each createFromAsset below puts the last
        // path that was set in front of its file name, so the order of these path changes and
        // region creations matters.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

        // The image is placed by hand at 0,0, so it has to fit within the 2048x1024 atlas.
        this.sampleBackgroundTexture = new BitmapTextureAtlas(baseGameActivity.getTextureManager(), 2048, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.sampleBackgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.sampleBackgroundTexture, baseGameActivity, "MainMenuSample.png", 0, 0);

        // The path switches to buttons/ for the older button images, and it is changed again
        // before the next group is created.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("buttons/");

        // Buildable atlas: regions created without coordinates get no position until build() packs
        // them. Every region from this atlas is unusable until that build succeeds.
        this.oldMenuButtonsTexture = new BuildableBitmapTextureAtlas(baseGameActivity.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.playButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(oldMenuButtonsTexture, baseGameActivity, "play_norm1.png");
        this.playButtonClickedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(oldMenuButtonsTexture, baseGameActivity, "play_clicked.png");
        this.aboutButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(oldMenuButtonsTexture, baseGameActivity, "about_norm1.png");
        this.aboutButtonClickedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(oldMenuButtonsTexture, baseGameActivity, "about_clicked.png");
        this.optionsButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(oldMenuButtonsTexture, baseGameActivity, "options_norm1.png");
        this.optionsButtonClickedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(oldMenuButtonsTexture, baseGameActivity, "options_clicked.png");
        this.quitButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(oldMenuButtonsTexture, baseGameActivity, "quit_norm1.png");
        this.quitButtonClickedTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(oldMenuButtonsTexture, baseGameActivity, "quit_clicked.png");

        try {
            // Packs the eight regions with the BlackPawn builder, using one pixel of border
            // spacing, one pixel between images and one pixel of padding. If packing fails, the
            // error is only logged and init carries on.
            oldMenuButtonsTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }

        // This path covers the newer background and the twelve On/Off button images.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/MainMenu/");

        // The same hand-placed 2048x1024 layout as the sample background, loaded from the MainMenu
        // folder.
        this.backgroundTexture = new BitmapTextureAtlas(baseGameActivity.getTextureManager(), 2048, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.backgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backgroundTexture, baseGameActivity, "MainMenu.png", 0, 0);

        // The newer button set shares a 2048x1024 atlas. Twelve On/Off images, plus padding, must
        // pack into it or its build below fails.
        this.menuButtonsTexture = new BuildableBitmapTextureAtlas(baseGameActivity.getTextureManager(), 2048, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.duelOffTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuButtonsTexture, baseGameActivity, "DuelOff.png");
        this.duelOnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuButtonsTexture, baseGameActivity, "DuelOn.png");
        this.soloOffTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuButtonsTexture, baseGameActivity, "SoloOff.png");
        this.soloOnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuButtonsTexture, baseGameActivity, "SoloOn.png");
        this.quickplayOffTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuButtonsTexture, baseGameActivity, "QuickplayOff.png");
        this.quickplayOnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuButtonsTexture, baseGameActivity, "QuickplayOn.png");
        this.infoOffTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuButtonsTexture, baseGameActivity, "InfoOff.png");
        this.infoOnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuButtonsTexture, baseGameActivity, "InfoOn.png");
        this.shareOffTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuButtonsTexture, baseGameActivity, "ShareOff.png");
        this.shareOnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuButtonsTexture, baseGameActivity, "ShareOn.png");
        this.quitOffTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuButtonsTexture, baseGameActivity, "QuitOff.png");
        this.quitOnTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(menuButtonsTexture, baseGameActivity, "QuitOn.png");

        try {
            // Uses the same one-pixel packer settings as the older set. A failure is logged and
            // does not stop init.
            menuButtonsTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }

        // The sound factory's base path is static as well, so it is set just before the sound is
        // created.
        SoundFactory.setAssetBasePath("mfx/");

        try {
            // If the file cannot be read, the IOException is logged and itemSelect stays null.
            this.itemSelect = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "itemSelect.wav");
            // 0.24 on the 0 to 1 volume scale, a little under a quarter of full volume.
            itemSelect.setVolume(.24f);
        } catch (IOException ioe) {
            Debug.e(ioe);
        }

        isInitialized = true;
    }

    /**
     * Does nothing until init has run. After an unload it can be called again, because the objects
     * from init are kept in the fields.
     */
    public void load(){
        if(isInitialized){
            this.LCDFont.load();
            this.backgroundTexture.load();
            this.sampleBackgroundTexture.load();
            this.oldMenuButtonsTexture.load();
            this.menuButtonsTexture.load();
        }
    }

    /**
     * Releases the font and the four atlases from video memory but keeps the objects, so a later
     * load can bring them back without calling init again.
     */
    public void unload(){
        if(isInitialized){
            this.LCDFont.unload();
            this.backgroundTexture.unload();
            this.sampleBackgroundTexture.unload();
            this.oldMenuButtonsTexture.unload();
            this.menuButtonsTexture.unload();
        }
    }

}
