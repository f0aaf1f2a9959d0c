/*
 * Holds one eagerly created instance that owns the fonts, texture atlases, texture regions, sounds
 * and looping music used by the game, all exposed as public fields. init must run first. It builds
 * two font textures, one fixed-layout background atlas and six packed atlases from files under
 * font/ and gfx/, then creates the sounds and music from mfx/, and only then sets isInitialized.
 * load and unload move the fonts and atlases into and out of the texture manager, and each does
 * nothing until init has finished. playRandomChime picks one of three chime sounds at random.
 */
package org.selnelix.paddlebored.world.assets;

import java.io.IOException;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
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

public class AssetsGame implements IAssets {
    /**
     * Created when the class is initialized, so getSingleton never returns null and every caller
     * shares this one set of assets. The private constructor keeps other code from making a second
     * instance.
     */
    private static final AssetsGame assetsGameSingleton = new AssetsGame();

    /**
     * Both fonts come from the same font file and differ only in size, 80 against 60. In init each
     * is created with its own 512 by 512 texture.
     */
    public Font addElectricCityFontLarge;
    private static final int ADD_ELECTRIC_CITY_FONT_LARGE_SIZE = 80;
    public Font addElectricCityFontSmall;
    private static final int ADD_ELECTRIC_CITY_FONT_SMALL_SIZE = 60;

    /**
     * backgroundTexture is a plain atlas whose single region is placed by hand at the origin. The
     * other atlases are buildable: their regions are added without coordinates and laid out when
     * build is called in init.
     */
    public BitmapTextureAtlas backgroundTexture;
    public BuildableBitmapTextureAtlas paddleTexture;
    public BuildableBitmapTextureAtlas anchorTexture;
    public BuildableBitmapTextureAtlas ballTexture;
    public BuildableBitmapTextureAtlas obstacleTexture;
    public BuildableBitmapTextureAtlas scoreCardTexture;
    public BuildableBitmapTextureAtlas testObjectsTexture;

    /**
     * Regions only describe areas of their atlas, so drawing with one needs both a finished build
     * in init and a load call on the owning atlas.
     */
    public ITextureRegion backgroundTextureRegion;

    /**
     * Every paddle region is packed into paddleTexture. Six paddle styles each come in plain,
     * Transparent, Mirror and MirrorTransparent variants, plus the two prototype images and the
     * Secret one.
     */
    public ITextureRegion paddleSpeckledTextureRegion;
    public ITextureRegion paddleSolidTextureRegion;
    public ITextureRegion paddleClassicTextureRegion;
    public ITextureRegion paddleClassicTransparentTextureRegion;
    public ITextureRegion paddleClassicMirrorTextureRegion;
    public ITextureRegion paddleClassicMirrorTransparentTextureRegion;
    public ITextureRegion paddleShipTextureRegion;
    public ITextureRegion paddleShipTransparentTextureRegion;
    public ITextureRegion paddleShipMirrorTextureRegion;
    public ITextureRegion paddleShipMirrorTransparentTextureRegion;
    public ITextureRegion paddleSlingshotTextureRegion;
    public ITextureRegion paddleSlingshotTransparentTextureRegion;
    public ITextureRegion paddleSlingshotMirrorTextureRegion;
    public ITextureRegion paddleNinjaTextureRegion;
    public ITextureRegion paddleNinjaTransparentTextureRegion;
    public ITextureRegion paddleNinjaMirrorTextureRegion;
    public ITextureRegion paddleNinjaMirrorTransparentTextureRegion;
    public ITextureRegion paddleSlingshotMirrorTransparentTextureRegion;
    public ITextureRegion paddleTankTextureRegion;
    public ITextureRegion paddleTankTransparentTextureRegion;
    public ITextureRegion paddleTankMirrorTextureRegion;
    public ITextureRegion paddleTankMirrorTransparentTextureRegion;
    public ITextureRegion paddlePinballTextureRegion;
    public ITextureRegion paddlePinballTransparentTextureRegion;
    public ITextureRegion paddlePinballMirrorTextureRegion;
    public ITextureRegion paddlePinballMirrorTransparentTextureRegion;
    public ITextureRegion paddleSecretTextureRegion;

    /**
     * These six regions, purpleSpotTextureRegion included, are packed into the 256 by 256
     * anchorTexture.
     */
    public ITextureRegion anchorTextureRegion;
    public ITextureRegion anchorBallGreenTextureRegion;
    public ITextureRegion anchorVisibleTextureRegion;
    public ITextureRegion anchorVisibleGreenTextureRegion;
    public ITextureRegion anchorVisibleBlueTextureRegion;
    public ITextureRegion purpleSpotTextureRegion;

    /**
     * Packed into the 512 by 512 ballTexture together with the two ball launcher regions.
     */
    public ITextureRegion ballGalacticTextureRegion;
    public ITextureRegion ballGalacticAfterImageTextureRegion;
    public ITextureRegion ninjaStarOldTextureRegion;
    public ITextureRegion ninjaStar1TextureRegion;
    public ITextureRegion ninjaStar2TextureRegion;
    public ITextureRegion ballLauncherBaseTextureRegion;
    public ITextureRegion ballLauncherIndicatorTextureRegion;

    /**
     * Windmill, time well and bumper regions share obstacleTexture, which is 2048 wide but only
     * 1024 tall.
     */
    public ITextureRegion windmillHeavyTextureRegion;
    public ITextureRegion windmillThinTextureRegion;
    public ITextureRegion windmillLongTextureRegion;
    public ITextureRegion windmillLong3ProngTextureRegion;
    public ITextureRegion timeWellTextureRegion;
    public ITextureRegion bumperPieceTextureRegion;
    public ITextureRegion bumperPieceGlowingTextureRegion;
    public ITextureRegion bumperFocalPointTextureRegion;
    public ITextureRegion bumperTriPieceTextureRegion;
    public ITextureRegion bumperTriPieceGlowingTextureRegion;
    public ITextureRegion bumper3ProngFocalPointTextureRegion;

    /**
     * Score regions live in scoreCardTexture. The empty and filled images come from files whose
     * names end in 7, and the five FillAnim regions follow in numbered order.
     */
    public ITextureRegion scorePointEmptyTextureRegion;
    public ITextureRegion scorePointFilledTextureRegion;
    public ITextureRegion scorePointFillAnim1TextureRegion;
    public ITextureRegion scorePointFillAnim2TextureRegion;
    public ITextureRegion scorePointFillAnim3TextureRegion;
    public ITextureRegion scorePointFillAnim4TextureRegion;
    public ITextureRegion scorePointFillAnim5TextureRegion;

    public ITextureRegion fireParticleTextureRegion;

    /**
     * The only region in testObjectsTexture, loaded from gfx/TestObjects/.
     */
    public ITextureRegion testButtonTextureRegion;

    // Music
    public Music inFearAndFuryMusic;

    // Sounds
    public Sound launchPullBack;
    /**
     * Each sound is given a fixed volume in init, from 0.1 for the chimes up to 0.4 for
     * beepboopbop. Unlike the fonts and atlases, no sound is touched by load or unload.
     */
    public Sound launchShot;
    public Sound beepboopbop;
    public Sound chime25;
    public Sound chime35;
    public Sound chime13;
    public Sound bumper;

    /**
     * Set only as the last step of init, after every atlas build and every sound and music load
     * has been attempted. load and unload test it so they never reach fonts or atlases that are
     * still null. A build error or IOException caught inside init still lets it become true.
     */
    public boolean isInitialized = false;

    private AssetsGame() {
        // This should only be called once.
    }

    /**
     * Returns the same instance on every call. Callers must still run init on it before calling
     * load or reading any asset field, since those stay null until then.
     */
    public static AssetsGame getSingleton() {
        return assetsGameSingleton;
    }

    /**
     * Needs a live activity, because every factory call takes its texture manager, font manager,
     * asset manager or engine. The order of steps matters because each factory keeps its asset
     * base path as global state: a path applies to every later createFromAsset until the next
     * setAssetBasePath. Errors from packing atlases or opening audio files are logged with
     * Debug.e, and init carries on with the next block.
     */
    @Override
    public void init(SimpleBaseGameActivity baseGameActivity) {
        // Makes the font file name below resolve under font/ in the activity's assets.
        FontFactory.setAssetBasePath("font/");

        // Font textures use plain BILINEAR, while the image atlases below use premultiplied alpha.
        // In the factory call, true turns on antialiasing and Color.WHITE sets the glyph colour.
        ITexture addElectricCityFontLargeTexture = new BitmapTextureAtlas(baseGameActivity.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
        addElectricCityFontLarge = FontFactory.createFromAsset(baseGameActivity.getFontManager(), addElectricCityFontLargeTexture, baseGameActivity.getAssets(), "AddElectricCity.ttf", ADD_ELECTRIC_CITY_FONT_LARGE_SIZE, true, Color.WHITE);

        ITexture addElectricCityFontSmallTexture = new BitmapTextureAtlas(baseGameActivity.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
        addElectricCityFontSmall = FontFactory.createFromAsset(baseGameActivity.getFontManager(), addElectricCityFontSmallTexture, baseGameActivity.getAssets(), "AddElectricCity.ttf", ADD_ELECTRIC_CITY_FONT_SMALL_SIZE, true, Color.WHITE);

        // The background atlas is not buildable, so its region is placed directly at pixel 0,0 and
        // no build step follows. The image must fit within 2048 by 2048 by itself.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/Backgrounds/");
        this.backgroundTexture = new BitmapTextureAtlas(baseGameActivity.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.backgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backgroundTexture, baseGameActivity, "galacticBG.png", 0, 0);

        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/Paddles/");
        // Regions added to a buildable atlas have no position yet. They get coordinates only when
        // build runs after the last createFromAsset below, so none of them can be drawn correctly
        // before that call.
        this.paddleTexture = new BuildableBitmapTextureAtlas(baseGameActivity.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.paddleSpeckledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddlePrototypeSpeckled.png");
        this.paddleSolidTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddlePrototypeSolid.png");
        this.paddleClassicTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddleClassic.png");
        this.paddleClassicTransparentTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddleClassicTransparent.png");
        this.paddleClassicMirrorTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddleClassicMirror.png");
        this.paddleClassicMirrorTransparentTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddleClassicMirrorTransparent.png");
        this.paddleShipTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddleShip.png");
        this.paddleShipTransparentTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddleShipTransparent.png");
        this.paddleShipMirrorTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddleShipMirror.png");
        this.paddleShipMirrorTransparentTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddleShipMirrorTransparent.png");
        this.paddleSlingshotTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddleSlingshot.png");
        this.paddleSlingshotTransparentTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddleSlingshotTransparent.png");
        this.paddleSlingshotMirrorTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddleSlingshotMirror.png");
        this.paddleSlingshotMirrorTransparentTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddleSlingshotMirrorTransparent.png");
        this.paddleNinjaTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddleNinja.png");
        this.paddleNinjaTransparentTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddleNinjaTransparent.png");
        this.paddleNinjaMirrorTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddleNinjaMirror.png");
        this.paddleNinjaMirrorTransparentTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddleNinjaMirrorTransparent.png");
        this.paddleTankTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddleTank.png");
        this.paddleTankTransparentTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddleTankTransparent.png");
        this.paddleTankMirrorTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddleTankMirror.png");
        this.paddleTankMirrorTransparentTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddleTankMirrorTransparent.png");
        this.paddlePinballTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddlePinball.png");
        this.paddlePinballTransparentTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddlePinballTransparent.png");
        this.paddlePinballMirrorTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddlePinballMirror.png");
        this.paddlePinballMirrorTransparentTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddlePinballMirrorTransparent.png");
        this.paddleSecretTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddleSecret.png");

        try {
            // BlackPawnTextureAtlasBuilder packs the queued images into the atlas. The three 1s
            // give one pixel of border spacing at the atlas edge, one pixel of spacing between
            // images and one pixel of padding around each image. For example, a 100 by 40 image
            // then takes 102 by 42 plus one pixel of spacing from its neighbour.
            this.paddleTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            // If the images cannot be packed, the builder throws. The error is only logged, and
            // init goes on to the remaining atlases.
            Debug.e(e);
        }

        // The asset base path is global state in the factory and is not reset per atlas. The ball,
        // obstacle and score card images below also load from gfx/WorldObjects/ until the test
        // objects path is set. Moving an atlas block above this line, or adding a setAssetBasePath
        // call between blocks, changes where its files are looked up.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/WorldObjects/");
        // Six images are packed into a 256 by 256 atlas. Adding bigger images here can make build
        // throw for lack of room.
        this.anchorTexture = new BuildableBitmapTextureAtlas(baseGameActivity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.anchorTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.anchorTexture, baseGameActivity, "Anchor.png");
        this.anchorBallGreenTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.anchorTexture, baseGameActivity, "AnchorBallGreen.png");
        this.anchorVisibleTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.anchorTexture, baseGameActivity, "AnchorVisible.png");
        this.anchorVisibleBlueTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.anchorTexture, baseGameActivity, "AnchorVisibleBlue.png");
        this.anchorVisibleGreenTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.anchorTexture, baseGameActivity, "AnchorVisibleGreen.png");
        this.purpleSpotTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.anchorTexture, baseGameActivity, "PurpleSpot.png");
        try {
            this.anchorTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }

        // The three ninja star images also sit in this atlas, so it must fit seven images within
        // 512 by 512.
        this.ballTexture = new BuildableBitmapTextureAtlas(baseGameActivity.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.ballGalacticTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.ballTexture, baseGameActivity, "galacticBall.png");
        this.ballGalacticAfterImageTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.ballTexture, baseGameActivity, "galacticBallAfterImage.png");
        this.ballLauncherBaseTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.ballTexture, baseGameActivity, "ballLauncherBase.png");
        this.ballLauncherIndicatorTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.ballTexture, baseGameActivity, "ballLauncherIndicator.png");
        this.ninjaStarOldTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.ballTexture, baseGameActivity, "NinjaStar.png");
        this.ninjaStar1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.ballTexture, baseGameActivity, "NinjaStar1.png");
        this.ninjaStar2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.ballTexture, baseGameActivity, "NinjaStar2.png");
        try {
            this.ballTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }

        // Eleven obstacle images are packed here. Two load from files with a Small suffix and one
        // from TimeWellBig.png, so field names and file names do not match one to one.
        this.obstacleTexture = new BuildableBitmapTextureAtlas(baseGameActivity.getTextureManager(), 2048, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.windmillHeavyTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.obstacleTexture, baseGameActivity, "WindmillHeavy.png");
        this.windmillThinTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.obstacleTexture, baseGameActivity, "WindmillThin.png");
        this.windmillLongTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.obstacleTexture, baseGameActivity, "WindmillLong.png");
        this.windmillLong3ProngTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.obstacleTexture, baseGameActivity, "WindmillLong3Prong.png");
        this.timeWellTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.obstacleTexture, baseGameActivity, "TimeWellBig.png");
        this.bumperPieceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.obstacleTexture, baseGameActivity, "bumperPiece.png");
        this.bumperPieceGlowingTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.obstacleTexture, baseGameActivity, "bumperPieceGlowing.png");
        this.bumperFocalPointTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.obstacleTexture, baseGameActivity, "bumperFocalPoint.png");
        this.bumperTriPieceTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.obstacleTexture, baseGameActivity, "bumperTriPieceSmall.png");
        this.bumperTriPieceGlowingTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.obstacleTexture, baseGameActivity, "bumperTriPieceGlowingSmall.png");
        this.bumper3ProngFocalPointTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.obstacleTexture, baseGameActivity, "bumper3ProngFocalPoint.png");
        try {
            this.obstacleTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }

        // Seven score images share a 2048 by 2048 atlas, laid out by the same builder settings as
        // the others.
        this.scoreCardTexture = new BuildableBitmapTextureAtlas(baseGameActivity.getTextureManager(), 2048, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.scorePointEmptyTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scoreCardTexture, baseGameActivity, "ScorePointEmpty7.png");
        this.scorePointFilledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scoreCardTexture, baseGameActivity, "ScorePointFilled7.png");
        this.scorePointFillAnim1TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scoreCardTexture, baseGameActivity, "ScorePointFillAnim1.png");
        this.scorePointFillAnim2TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scoreCardTexture, baseGameActivity, "ScorePointFillAnim2.png");
        this.scorePointFillAnim3TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scoreCardTexture, baseGameActivity, "ScorePointFillAnim3.png");
        this.scorePointFillAnim4TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scoreCardTexture, baseGameActivity, "ScorePointFillAnim4.png");
        this.scorePointFillAnim5TextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scoreCardTexture, baseGameActivity, "ScorePointFillAnim5.png");
        try {
            this.scoreCardTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }

        // From here on, regions resolve under gfx/TestObjects/. This is the last change to the
        // texture region factory's base path in init, so any image added after this block would
        // also be looked up there.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/TestObjects/");
        this.testObjectsTexture = new BuildableBitmapTextureAtlas(baseGameActivity.getTextureManager(), 128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.testButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.testObjectsTexture, baseGameActivity, "test_button.png");
        try {
            this.testObjectsTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
        } catch (ITextureAtlasBuilder.TextureAtlasBuilderException e) {
            Debug.e(e);
        }


        // The sound and music factories keep their own base paths, separate from the texture
        // factory's, so both are set to mfx/.
        SoundFactory.setAssetBasePath("mfx/");
        // All seven sounds share one try block. If opening one file throws IOException, the sounds
        // after it in the block are not created and stay null, and the exception is only logged.
        try {
            this.chime25 = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "chime25.ogg");
            // Volumes are fractions of full volume and are set once here. playRandomChime uses the
            // three chimes, so all three must be assigned before it is called.
            this.chime25.setVolume(0.1f);
            this.chime35 = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "chime35.ogg");
            this.chime35.setVolume(0.1f);
            this.chime13 = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "chime13.ogg");
            this.chime13.setVolume(0.1f);
            this.launchPullBack = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "launchPullBack.wav");
            this.launchPullBack.setVolume(0.24f);
            this.beepboopbop = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "beepboopbop.wav");
            this.beepboopbop.setVolume(0.4f);
            this.launchShot = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "launchShot.wav");
            this.launchShot.setVolume(0.3f);
            this.bumper = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "bumper.wav");
            this.bumper.setVolume(0.3f);
        } catch (IOException e) {
            Debug.e(e);
        }

        // The music is created in its own try block, so a failing sound file does not stop it from
        // loading.
        MusicFactory.setAssetBasePath("mfx/");
        try {
            this.inFearAndFuryMusic = MusicFactory.createMusicFromAsset(baseGameActivity.getEngine().getMusicManager(), baseGameActivity, "InFearAndFury.ogg");
            // With looping on, the track starts again by itself whenever it reaches the end, until
            // the code that plays it stops it.
            this.inFearAndFuryMusic.setLooping(true);
        } catch (IOException e) {
            Debug.e(e);
        }

        isInitialized = true;
    }

    /**
     * Loads the two font textures and all seven atlases into the texture manager so the regions
     * above can be drawn. It does nothing until init has finished, and it leaves sounds and music
     * alone because init already created them.
     */
    @Override
    public void load() {
        if (isInitialized) {
            this.addElectricCityFontLarge.load();
            this.addElectricCityFontSmall.load();
            this.anchorTexture.load();
            this.backgroundTexture.load();
            this.paddleTexture.load();
            this.ballTexture.load();
            this.obstacleTexture.load();
            this.scoreCardTexture.load();
            this.testObjectsTexture.load();
        }
    }

    /**
     * Unloads the same two fonts and seven atlases that load handles. The fields are not cleared,
     * so a later load call can use the same objects without running init again.
     */
    @Override
    public void unload() {
        if (isInitialized) {
            this.addElectricCityFontLarge.unload();
            this.addElectricCityFontSmall.unload();
            this.anchorTexture.unload();
            this.backgroundTexture.unload();
            this.ballTexture.unload();
            this.paddleTexture.unload();
            this.obstacleTexture.unload();
            this.scoreCardTexture.unload();
            this.testObjectsTexture.unload();
        }
    }

    /**
     * Math.random returns a value in [0, 1), so multiplying by 3 and casting gives 0, 1 or 2, each
     * about equally likely. For example, 0.72 times 3 is 2.16, which truncates to 2 and plays
     * chime13. No other value can occur, so the switch needs no default case.
     */
    public void playRandomChime() {
        int rand_num = (int) (Math.random() * 3);
        switch (rand_num) {
            case 0:
                this.chime25.play();
                break;
            case 1:
                this.chime35.play();
                break;
            case 2:
                this.chime13.play();
                break;
        }
    }
}
