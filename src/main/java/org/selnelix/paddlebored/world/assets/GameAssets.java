/*
 * Holds one shared set of every texture region, font, sound and the music track used in play, and
 * hands them out through public fields. init builds everything from packaged files. For textures
 * it creates each atlas, sets the factory's asset base path, cuts regions into the atlas and then
 * packs it; after that it creates the sounds and the looping music. load and unload send the font
 * and texture atlases to the GPU or free them, but only after init has set isInitialized. The play
 * methods pick one sound from a set, and the mute and unmute methods zero or restore the volumes
 * that init assigned.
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
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.debug.Debug;
import org.selnelix.paddlebored.singleton.SettingsSingleton;

import android.graphics.Color;

public class GameAssets implements IAssets
{

    /**
     * Point sizes given to FontFactory for two renderings of the same TTF file. In init each
     * rendering is drawn into its own 512x512 atlas, so a larger size means more glyph area inside
     * the same fixed square.
     */
    private static final int ADD_ELECTRIC_CITY_FONT_LARGE_SIZE = 80;
    private static final int ADD_ELECTRIC_CITY_FONT_SMALL_SIZE = 60;
    /**
     * Read once when the class loads. init reads its mapType each time it runs to choose the
     * background image.
     */
    private static final SettingsSingleton settings = SettingsSingleton.getSingleton();
    /**
     * The one instance is created eagerly during class loading. The private constructor does
     * nothing, so every asset field stays null until init runs on this instance.
     */
    private static final GameAssets assetsGameSingleton = new GameAssets();
    /**
     * Set only at the very end of init, even when an atlas build or a sound file failed earlier
     * and was just logged. load and unload do nothing while it is false.
     */
    public boolean isInitialized = false;

    /**
     * Returns the same eager instance on every call. Callers still need init to have run before
     * reading any asset field, because the fields start out null.
     */
    public static GameAssets getSingleton()
    {
        return assetsGameSingleton;
    }

    private GameAssets()
    {

    }

    //Textures
    public BuildableBitmapTextureAtlas paddleTexture;
    public BuildableBitmapTextureAtlas anchorTexture;
    public BuildableBitmapTextureAtlas ballTexture;
    public BuildableBitmapTextureAtlas obstacleTexture;
    public BuildableBitmapTextureAtlas scoreCardTexture;
    public BuildableBitmapTextureAtlas pauseMenuTexture;
    public BuildableBitmapTextureAtlas victoryTexture;
    public BuildableBitmapTextureAtlas testObjectsTexture;
    /**
     * Unlike the buildable atlases above, this atlas is never packed by a builder. init places the
     * chosen background image by hand at its top-left corner.
     */
    public BitmapTextureAtlas backgroundTexture;

    //Texture Regions
    // paddles //
    public ITextureRegion paddleSpeckledTR;
    /**
     * Most paddle skins come in pairs, a solid region and a Transparent one. Every paddle region
     * is packed into paddleTexture.
     */
    public ITextureRegion paddleSolidTR;
    public ITextureRegion paddleNinjaTR;
    public ITextureRegion paddleNinjaTransparentTR;
    public ITextureRegion paddleClassicTR;
    public ITextureRegion paddleClassicTransparentTR;
    public ITextureRegion greenPaddleClassicTR;
    public ITextureRegion greenPaddleClassicTransparentTR;
    public ITextureRegion yellowPaddleClassicTR;
    public ITextureRegion yellowPaddleClassicTransparentTR;
    public ITextureRegion redPaddleClassicTR;
    public ITextureRegion redPaddleClassicTransparentTR;
    public ITextureRegion paddleShipTR;
    public ITextureRegion paddleShipTransparentTR;
    public ITextureRegion paddleSlingshotTR;
    public ITextureRegion paddleSlingshotTransparentTR;
    public ITextureRegion paddleSpinnerTR;
    public ITextureRegion paddleSpinnerTransparentTR;
    public ITextureRegion paddleTankTR;
    public ITextureRegion paddleTankTransparentTR;
    public ITextureRegion paddlePinballTR;
    public ITextureRegion paddlePinballTransparentTR;
    public ITextureRegion paddlePinballMirrorTR;
    public ITextureRegion paddlePinballMirrorTransparentTR;
    public ITextureRegion paddleSecretTR;

    // anchors 
    public ITextureRegion anchorTR;
    public ITextureRegion anchorVisibleTR;
    public ITextureRegion anchorVisibleGreenTR;
    public ITextureRegion anchorVisibleBlueTR;
    public ITextureRegion anchorBallGreenTR;
    public ITextureRegion purpleSpotTR;

    // launchers
    public ITextureRegion ballLauncherBaseTR;
    public ITextureRegion ballLauncherIndicatorTR;
     
    // obstacles
    public ITextureRegion windmillHeavyTR;
    public ITextureRegion windmillThinTR;
    public ITextureRegion windmillLongTR;
    public ITextureRegion windmillLong3ProngTR;
    public ITextureRegion timeWellTR;
    public ITextureRegion bumperPieceTR;
    public ITextureRegion bumperPieceGlowingTR;
    public ITextureRegion bumperFocalPointTR;
    public ITextureRegion bumperOctagonTR;
    public ITextureRegion bumperTriPieceTR;
    public ITextureRegion bumperTriPieceGlowingTR;
    public ITextureRegion bumper3ProngFocalPointTR;
    
    // balls
    public ITextureRegion ballGalacticTR;
    public ITextureRegion ballGalacticAfterImageTR;
    public ITextureRegion ninjaStar1TR;
    public ITextureRegion ninjaStar2TR;
    public ITextureRegion ninjaStarOldTR;
    
    // ScoreCard objects
    public ITextureRegion scorePointEmptyTR;
    public ITextureRegion scorePointFilledTR;
    public ITextureRegion scorePointFillAnim1TR;
    public ITextureRegion scorePointFillAnim2TR;
    public ITextureRegion scorePointFillAnim3TR;
    public ITextureRegion scorePointFillAnim4TR;
    public ITextureRegion scorePointFillAnim5TR;
    
    // PauseMenu Objects
    public ITextureRegion musicOnTR;
    public ITextureRegion musicOffTR;
    public ITextureRegion soundOnTR;
    public ITextureRegion soundOffTR;
    public ITextureRegion resumeUntouchedTR;
    public ITextureRegion resumeTouchedTR;
    public ITextureRegion quitUntouchedTR;
    public ITextureRegion quitTouchedTR;
    
    // Victory Screen Objects
    public ITextureRegion victoryBorderGoldTR;
    public ITextureRegion victoryBorderPinkTR;
    
    // TestObjects
    public ITextureRegion testButtonTR;
    
    // Backgrounds
    public ITextureRegion backgroundTR;
    
    // Sounds
    public Sound ballcontact1;
    /**
     * Several effects come in sets of three. Only the tank, ninja, slingshot and secret sets are
     * picked at random by the play methods below; the contact and wall methods always play their
     * first member.
     */
    public Sound ballcontact2;
    public Sound ballcontact3;
    public Sound ballwall1;
    public Sound ballwall2;
    public Sound ballwall3;
    public Sound paddleclassic1;
    public Sound paddleclassic2;
    public Sound paddleclassic3;
    public Sound paddletank1;
    public Sound paddletank2;
    public Sound paddletank3;
    public Sound paddlesling1;
    public Sound paddlesling2;
    public Sound paddlesling3;
    public Sound paddleninja1;
    public Sound paddleninja2;
    public Sound paddleninja3;
    public Sound paddlesecret1;
    public Sound paddlesecret2;
    public Sound paddlesecret3;
    public Sound njshoot1;
    public Sound njshoot2;
    public Sound njshoot3;
    public Sound njstarcontact1;
    public Sound njstarcontact2;
    public Sound njstarcontact3;
    public Sound bumperSound;
    public Sound launchPullBackSound;
    public Sound playerGoalSound;
    public Sound aiGoalSound;
    public Sound launchShotSound;
    /**
     * unmuteSoundEffects also puts this sound back at zero, so it stays silent through any mute
     * and unmute cycle.
     */
    public Sound silence;
    public Sound menuFinalSound;
    public Sound menuPickSound;
    
    // Fonts
    public ITextureRegion fireParticleTR;
    /**
     * Two sizes of one typeface. Each has its own atlas, and load and unload handle those atlases
     * together with the textures.
     */
    public Font addElectricCityFontLarge;
    public Font addElectricCityFontSmall;
    
    // Music
    public Music PaddleMusic;

    /**
     * Must run before load. It only creates objects and reads files, and load later sends the
     * atlases to the GPU. Each section first sets the static asset base path of its factory, and
     * createFromAsset reads that path when it is called. So the order of the sections decides
     * which folder each file name is looked up in.
     */
    @Override
    public void init(SimpleBaseGameActivity baseGameActivity)
    {
        //Fonts
    	FontFactory.setAssetBasePath("font/");
    	// Each font gets its own 512x512 atlas so the 80 and 60 point glyph sets do not compete
    	// for space. The true argument turns on antialiasing.
    	ITexture addElectricCityFontLargeTexture = new BitmapTextureAtlas(baseGameActivity.getTextureManager(),512,512,TextureOptions.BILINEAR);
    	// Uses the atlas just created, the activity's font manager and its asset manager, with
    	// white glyphs. Nothing reaches the GPU until load calls Font.load.
    	this.addElectricCityFontLarge = FontFactory.createFromAsset(baseGameActivity.getFontManager(),addElectricCityFontLargeTexture,baseGameActivity.getAssets(),"AddElectricCity.ttf",ADD_ELECTRIC_CITY_FONT_LARGE_SIZE,true,Color.WHITE);
    	ITexture addElectricCityFontSmallTexture = new BitmapTextureAtlas(baseGameActivity.getTextureManager(),512,512,TextureOptions.BILINEAR);
    	this.addElectricCityFontSmall = FontFactory.createFromAsset(baseGameActivity.getFontManager(),addElectricCityFontSmallTexture,baseGameActivity.getAssets(),"AddElectricCity.ttf",ADD_ELECTRIC_CITY_FONT_SMALL_SIZE,true,Color.WHITE);
    	
        //Backgrounds
    	BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/Backgrounds/");
        // A plain 2048x2048 atlas, so whichever background picture is chosen must fit inside that
        // square starting at position 0,0.
        this.backgroundTexture = new BitmapTextureAtlas(baseGameActivity.getTextureManager(),2048,2048,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        // The map type chooses one of three backgrounds. For example, CRAZY_MAP gives
        // NegativeZoneBG.png, CLASSIC_MAP gives galacticBGFixed.png, and any other value falls
        // through to the default galacticBG.png.
        switch(settings.mapType){
        case CLASSIC_MAP:
        	// The x and y arguments of 0,0 are given here because this atlas is not buildable and
        	// will not place the region by itself. All three cases use the same position.
        	this.backgroundTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backgroundTexture,baseGameActivity,"galacticBGFixed.png",0,0);
        break;
        case CRAZY_MAP:
        	this.backgroundTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backgroundTexture,baseGameActivity,"NegativeZoneBG.png",0,0);
        break;
        default:
        	this.backgroundTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backgroundTexture,baseGameActivity,"galacticBG.png",0,0);
        	break;
        }
        
        // Paddles
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/Paddles/");
        // The regions created below only register their source images here. Their coordinates
        // inside this 2048x2048 atlas are fixed later, when build packs them.
        this.paddleTexture = new BuildableBitmapTextureAtlas(baseGameActivity.getTextureManager(), 2048, 2048,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.paddleSpeckledTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddlePrototypeSpeckled.png");
        this.paddleSolidTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddlePrototypeSolid.png");
        this.paddleClassicTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddleClassic.png");
        this.paddleClassicTransparentTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddleClassicTransparent.png");  
        this.greenPaddleClassicTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "ClassicGreen.png");
        this.greenPaddleClassicTransparentTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "ClassicGreenTransparent.png");
        this.yellowPaddleClassicTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "ClassicYellow.png");
        this.yellowPaddleClassicTransparentTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "ClassicYellowTransparent.png"); 
        this.redPaddleClassicTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "ClassicRed.png");
        this.redPaddleClassicTransparentTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "ClassicRedTransparent.png");        
        this.paddleShipTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddleShip.png");
        this.paddleShipTransparentTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddleShipTransparent.png");
        this.paddleSlingshotTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddleSlingshot.png");
        this.paddleSlingshotTransparentTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddleSlingshotTransparent.png");
        this.paddleNinjaTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddleNinja.png");
        this.paddleNinjaTransparentTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddleNinjaTransparent.png");
        this.paddleTankTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddleTank.png");
        this.paddleTankTransparentTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddleTankTransparent.png");
        this.paddleSpinnerTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddleSpinner.png");
        this.paddleSpinnerTransparentTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddleSpinnerTransparent.png");
        this.paddlePinballTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddlePinball.png");
        this.paddlePinballTransparentTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddlePinballTransparent.png");
        this.paddlePinballMirrorTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddlePinballMirror.png");
        this.paddlePinballMirrorTransparentTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddlePinballMirrorTransparent.png");   
        // The last paddle region added before packing. Any new paddle image must also be added
        // above the build call, or it will not be placed in the atlas.
        this.paddleSecretTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.paddleTexture, baseGameActivity, "PaddleSecret.png");
        	
        try
        {
            // Packs every region added above using the Black Pawn layout, with one pixel of
            // spacing and padding around each image. It must come after the last createFromAsset
            // for this atlas and before load.
            this.paddleTexture.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));        
        }
        catch (ITextureAtlasBuilder.TextureAtlasBuilderException e)
        {
            // A packing failure, such as images that do not fit the atlas, is only logged. init
            // carries on and still sets isInitialized at the end.
            Debug.e(e);
        }
             
        //Anchors
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/WorldObjects/");
        // A small 256x256 atlas for the six anchor and spot images. Larger images added here could
        // make the build below fail.
        this.anchorTexture = new BuildableBitmapTextureAtlas(baseGameActivity.getTextureManager(), 256, 256,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.anchorTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.anchorTexture, baseGameActivity, "Anchor.png");
        this.anchorBallGreenTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.anchorTexture, baseGameActivity, "AnchorBallGreen.png"); 
        this.anchorVisibleTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.anchorTexture, baseGameActivity, "AnchorVisible.png");   
        this.anchorVisibleBlueTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.anchorTexture, baseGameActivity, "AnchorVisibleBlue.png");   
        this.anchorVisibleGreenTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.anchorTexture, baseGameActivity, "AnchorVisibleGreen.png");   
        this.purpleSpotTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.anchorTexture, baseGameActivity, "PurpleSpot.png");   
        try
        {
            // Packs the anchor regions the same way as the paddles. A failure is logged and init
            // continues.
            this.anchorTexture.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));        
        }
        catch (ITextureAtlasBuilder.TextureAtlasBuilderException e)
        {
            Debug.e(e);
        }
       
        //Balls
        this.ballTexture = new BuildableBitmapTextureAtlas(baseGameActivity.getTextureManager(), 512, 512,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.ballGalacticTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.ballTexture, baseGameActivity, "galacticBall.png");
        this.ballGalacticAfterImageTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.ballTexture, baseGameActivity, "galacticBallAfterImage.png");
        this.ballLauncherBaseTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.ballTexture, baseGameActivity, "ballLauncherBase.png");
        this.ballLauncherIndicatorTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.ballTexture, baseGameActivity, "ballLauncherIndicator.png");
        this.ninjaStarOldTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.ballTexture, baseGameActivity, "NinjaStar.png");
        this.ninjaStar1TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.ballTexture, baseGameActivity, "NinjaStar1.png");
        this.ninjaStar2TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.ballTexture, baseGameActivity, "NinjaStar2.png");

        try
        {
            // Same packing as the other buildable atlases. The ball regions only get their final
            // coordinates once this call succeeds.
            this.ballTexture.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));        
        }
        catch (ITextureAtlasBuilder.TextureAtlasBuilderException e)
        {
            Debug.e(e);
        }
              
        //Obstacles
        this.obstacleTexture = new BuildableBitmapTextureAtlas(baseGameActivity.getTextureManager(), 2048, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.windmillHeavyTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.obstacleTexture, baseGameActivity, "WindmillHeavy.png");
        this.windmillThinTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.obstacleTexture, baseGameActivity, "WindmillThin.png");
        this.windmillLongTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.obstacleTexture, baseGameActivity, "WindmillLong.png");
        this.windmillLong3ProngTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.obstacleTexture, baseGameActivity, "WindmillLong3Prong.png");
        this.timeWellTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.obstacleTexture, baseGameActivity, "TimeWellBig.png");
        this.bumperPieceTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.obstacleTexture, baseGameActivity, "bumperPiece.png");
        this.bumperPieceGlowingTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.obstacleTexture, baseGameActivity, "bumperPieceGlowing.png");
        this.bumperFocalPointTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.obstacleTexture, baseGameActivity, "bumperFocalPoint.png"); 
        // The two tri-piece regions load the files whose names end in Small. The other bumper
        // regions load the file named after them.
        this.bumperTriPieceTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.obstacleTexture, baseGameActivity, "bumperTriPieceSmall.png");
        this.bumperTriPieceGlowingTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.obstacleTexture, baseGameActivity, "bumperTriPieceGlowingSmall.png");
        this.bumper3ProngFocalPointTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.obstacleTexture, baseGameActivity, "bumper3ProngFocalPoint.png");
        this.bumperOctagonTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.obstacleTexture, baseGameActivity, "BumperOctagon.png");
        
        try
        {
            // Packs all eight obstacle regions. As elsewhere, a failure only logs and leaves later
            // sections to run.
            this.obstacleTexture.build(new BlackPawnTextureAtlasBuilder<>(1, 1, 1));        
        }
        catch (ITextureAtlasBuilder.TextureAtlasBuilderException e)
        {
            Debug.e(e);
        }
        
        //ScoreCard Objects
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/ScorePoint/");
        // Holds the empty and filled states plus five in-between fill frames in one atlas, so all
        // seven score regions share a single texture.
        this.scoreCardTexture = new BuildableBitmapTextureAtlas(baseGameActivity.getTextureManager(),2048,2048,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.scorePointEmptyTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scoreCardTexture,baseGameActivity,"ScorePointEmpty7.png");
        this.scorePointFilledTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scoreCardTexture,baseGameActivity,"ScorePointFilled7.png");
        this.scorePointFillAnim1TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scoreCardTexture,baseGameActivity,"ScorePointFillAnim1.png");
        this.scorePointFillAnim2TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scoreCardTexture,baseGameActivity,"ScorePointFillAnim2.png");
        this.scorePointFillAnim3TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scoreCardTexture,baseGameActivity,"ScorePointFillAnim3.png");
        this.scorePointFillAnim4TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scoreCardTexture,baseGameActivity,"ScorePointFillAnim4.png");
        this.scorePointFillAnim5TR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scoreCardTexture,baseGameActivity,"ScorePointFillAnim5.png");
        try
        {
            // Packs the seven score regions. The order in which they were added does not fix their
            // place in the atlas; the builder chooses it.
            this.scoreCardTexture.build(new BlackPawnTextureAtlasBuilder<>(1,1,1));
        }
        catch (ITextureAtlasBuilder.TextureAtlasBuilderException e)
        {
            Debug.e(e);
        }
        
        //PauseMenu Objects
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/PauseMenu/");
        // The resume and quit buttons each have an untouched and a touched region, and music and
        // sound each have on and off icons. All eight go into one 1024x1024 atlas.
        this.pauseMenuTexture = new BuildableBitmapTextureAtlas(baseGameActivity.getTextureManager(),1024,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.musicOnTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.pauseMenuTexture,baseGameActivity,"MusicOn.png");
        this.musicOffTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.pauseMenuTexture,baseGameActivity,"MusicOff.png");
        this.soundOnTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.pauseMenuTexture,baseGameActivity,"SoundOn.png");
        this.soundOffTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.pauseMenuTexture,baseGameActivity,"SoundOff.png");
        this.resumeUntouchedTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.pauseMenuTexture,baseGameActivity,"Resume.png");
        this.resumeTouchedTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.pauseMenuTexture,baseGameActivity,"ResumeTouched.png");
        this.quitUntouchedTR =BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.pauseMenuTexture,baseGameActivity,"Quit.png");
        this.quitTouchedTR =BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.pauseMenuTexture,baseGameActivity,"QuitTouched.png");
        try
        {
            // Packs the pause menu regions the same way as the other buildable atlases.
            this.pauseMenuTexture.build(new BlackPawnTextureAtlasBuilder<>(1,1,1));
        }
        catch (ITextureAtlasBuilder.TextureAtlasBuilderException e)
        {
            Debug.e(e);
        }
        
        // Victory borders get their own base path and a 2048x1024 atlas. The path is set first
        // because createFromAsset reads it at the moment each region is created.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/VictoryScreen/");
        this.victoryTexture = new BuildableBitmapTextureAtlas(baseGameActivity.getTextureManager(),2048,1024,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.victoryBorderGoldTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.victoryTexture,baseGameActivity,"WinnerBorderGold.png");
        this.victoryBorderPinkTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.victoryTexture,baseGameActivity,"WinnerBorderPink.png");
        try
        {
            this.victoryTexture.build(new BlackPawnTextureAtlasBuilder<>(1,1,1));
        }
        catch (ITextureAtlasBuilder.TextureAtlasBuilderException e)
        {
            Debug.e(e);
        }
        
        // The smallest atlas, 128x128, for a single test button image, with its own base path.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/TestObjects/");
        this.testObjectsTexture = new BuildableBitmapTextureAtlas(baseGameActivity.getTextureManager(),128,128,TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        this.testButtonTR  = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.testObjectsTexture,baseGameActivity,"test_button.png");
        try
        {
            this.testObjectsTexture.build(new BlackPawnTextureAtlasBuilder<>(1,1,1));
        }
        catch (ITextureAtlasBuilder.TextureAtlasBuilderException e)
        {
            Debug.e(e);
        }
        
        //Sounds
        SoundFactory.setAssetBasePath("mfx/");
        	// A single try block covers every sound. If any file throws IOException, the error is
        	// logged and each sound after it in this block keeps its previous value, which is null
        	// on the first run. isInitialized is still set at the end.
        	try
        	{
        		// Each sound's starting volume is set right after it is created.
        		// unmuteSoundEffects repeats the same numbers, so a change here must be copied
        		// there.
        		this.ballwall1 = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "ballwall1.ogg");
        		this.ballwall1.setVolume(0.1f);
        		this.ballwall2 = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "ballwall2.ogg");
        		this.ballwall2.setVolume(0.1f);
        		this.ballwall3 = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "ballwall3.ogg");
        		this.ballwall3.setVolume(0.1f);
        		this.ballcontact1 = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "ballcontact1.ogg");
        		this.ballcontact1.setVolume(0.1f);
        		this.ballcontact2 = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "ballcontact2.ogg");
        		this.ballcontact2.setVolume(0.1f);
        		this.ballcontact3 = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "ballcontact3.ogg");
        		this.ballcontact3.setVolume(0.1f);
        		this.paddleclassic1 = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "ball-paddle1.ogg");
        		this.paddleclassic1.setVolume(0.15f);
        		this.paddleclassic2 = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "ball-paddle2.ogg");
        		this.paddleclassic2.setVolume(0.15f);
        		this.paddleclassic3 = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "ball-paddle3.ogg");
        		this.paddleclassic3.setVolume(0.15f);
        		this.paddletank1 = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "paddletank1.ogg");
        		this.paddletank1.setVolume(0.25f);
        		this.paddletank2 = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "paddletank2.ogg");
        		this.paddletank2.setVolume(0.25f);
        		this.paddletank3 = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "paddletank3.ogg");
        		this.paddletank3.setVolume(0.25f);
        		this.paddlesling1 = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "paddlesecret1.ogg");//Use for secret sound
        		// The three slingshot fields load the secret files and start at zero volume.
        		// unmuteSoundEffects keeps them at zero, so playSlingshotContact plays them
        		// without sound.
        		this.paddlesling1.setVolume(0.00f);
        		this.paddlesling2 = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "paddlesecret2.ogg");//Use for secret sound
        		this.paddlesling2.setVolume(0.00f);
        		this.paddlesling3 = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "paddlesecret3.ogg");//Use for secret sound
        		this.paddlesling3.setVolume(0.00f);
        		this.paddleninja1 = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "paddleninja1.ogg");
        		this.paddleninja1.setVolume(0.15f);
        		this.paddleninja2 = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "paddleninja2.ogg");
        		this.paddleninja2.setVolume(0.15f);
        		this.paddleninja3 = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "paddleninja3.ogg");
        		this.paddleninja3.setVolume(0.15f);
        		// The secret fields load the same three files as the slingshot fields but as
        		// separate Sound objects, so each set keeps its own volume.
        		this.paddlesecret1 = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "paddlesecret1.ogg");
        		this.paddlesecret1.setVolume(0.15f);
        		this.paddlesecret2 = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "paddlesecret2.ogg");
        		this.paddlesecret2.setVolume(0.15f);
        		this.paddlesecret3 = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "paddlesecret3.ogg");
        		this.paddlesecret3.setVolume(0.15f);
        		this.njstarcontact1 = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "njstar-contact1.ogg");
        		this.njstarcontact1.setVolume(0.1f);
        		this.njstarcontact2 = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "njstar-contact2.ogg");
        		this.njstarcontact2.setVolume(0.1f);
        		this.njstarcontact3 = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "njstar-contact2.ogg");
        		this.njstarcontact3.setVolume(0.1f);
        		// Launcher and goal sounds sit between 0.25 and 0.3, louder than the 0.1 to 0.15
        		// contact effects above.
        		this.launchPullBackSound = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "launch1.ogg");
        		this.launchPullBackSound.setVolume(0.25f);        		
        		this.playerGoalSound = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "player-goal2.ogg");
        		this.playerGoalSound.setVolume(0.3f);
        		this.aiGoalSound = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "ai-goal.ogg");
        		this.aiGoalSound.setVolume(0.3f);
        		this.launchShotSound = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "ball-release1.ogg");
        		this.launchShotSound.setVolume(0.25f);
        		this.bumperSound = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "ball-bumper.ogg");
        		this.bumperSound.setVolume(0.3f);

        		// Bumper sound kept at zero volume to serve as silence
        		this.silence = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "ball-bumper.ogg");
        		this.silence.setVolume(0.f);
        		
        		// Menu sounds are the loudest game effects: 0.90 for a pick and 0.30 for the final
        		// choice.
        		this.menuPickSound = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "menuPick.ogg");
        		this.menuPickSound.setVolume(0.90f);
        		this.menuFinalSound = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "menuFinal.ogg");
        		this.menuFinalSound.setVolume(0.30f);
        		
        	}
        	catch (final IOException e)
        	{
        		Debug.e(e);
        	}
            
            //Music
            MusicFactory.setAssetBasePath("mfx/");
            	// Music has its own try block, so a failed sound load above does not stop the
            	// track from loading.
            	try
            	{
            		// The engine's MusicManager owns this track, not the SoundManager. setLooping
            		// makes it start again by itself whenever it reaches the end.
            		this.PaddleMusic = MusicFactory.createMusicFromAsset(baseGameActivity.getEngine().getMusicManager(), baseGameActivity, "ElectrifiedMusic.ogg");
            		this.PaddleMusic.setLooping(true);
            		this.PaddleMusic.setVolume(0.2f);
            	}
            	catch (IOException e)
            	{
            		Debug.e(e);
            	}
            
        // Reached even after logged failures above, so true means only that init ran to its end.
        this.isInitialized = true;
    }

    /**
     * Does nothing until init has finished. Otherwise it sends both font atlases and all nine
     * texture atlases to the GPU. The buildable atlases must already have been packed in init for
     * their regions to have coordinates.
     */
    @Override
    public void load()
    {
        if (this.isInitialized)
        {
        	this.addElectricCityFontLarge.load();
        	this.addElectricCityFontSmall.load();
            this.anchorTexture.load();
            this.backgroundTexture.load();
            this.paddleTexture.load();
            this.ballTexture.load();
            this.obstacleTexture.load();
            this.pauseMenuTexture.load();
            this.scoreCardTexture.load();
            this.testObjectsTexture.load();
            this.victoryTexture.load();
        }
    }
    /**
     * Frees the same two font atlases and nine texture atlases that load sends, in a slightly
     * different order. The region, sound and music fields stay assigned, and sounds and music are
     * not released here.
     */
    @Override
    public void unload()
    {
        if (this.isInitialized)
        {
        	this.addElectricCityFontLarge.unload();
        	this.addElectricCityFontSmall.unload();
        	this.anchorTexture.unload();
            this.backgroundTexture.unload();
            this.ballTexture.unload();
            this.paddleTexture.unload();
            this.obstacleTexture.unload();
            this.pauseMenuTexture.unload();
            this.scoreCardTexture.unload();
            this.testObjectsTexture.unload();
            this.victoryTexture.unload();
        }
    }
    
    public void playRandomContact(){//Plays the first contact sound
		this.ballcontact1.play();
	}
    public void playWallContact(){//Plays the first wall sound
		this.ballwall1.play();
	}
    public void playTankContact(){//Plays randomly one of the three tank sounds
    	    	
    	// Math.random() lies in [0,1), so times 3 it lies in [0,3), and the int cast truncates it
    	// to 0, 1 or 2 with roughly equal chance. For example, 0.7 gives 2.1, which becomes 2 and
    	// plays paddletank3.
    	int rand_num = (int) (Math.random() * 3);
    
		switch (rand_num) {
		
			case 0: 
				this.paddletank1.play();
				break;
			case 1:
				this.paddletank2.play();
				break;
			case 2:
				this.paddletank3.play();
				break;
			default: break;
		}
	}
    public void playNinjaContact(){//Plays randomly one of the three ninja sounds
    	    	
    	// Same pick as the tank method. For example, 0.4 times 3 is 1.2, which casts to 1 and
    	// plays paddleninja2.
    	int rand_num = (int) (Math.random() * 3);
    
		switch (rand_num) {
		
			case 0: 
				this.paddleninja1.play();
				break;
			case 1:
				this.paddleninja2.play();
				break;
			case 2:
				this.paddleninja3.play();
				break;
			default: break;
		}
	}
    public void playSlingshotContact(){//Plays randomly one of the three slingshot sounds
    	    	
    	// Same 0 to 2 pick as above. The chosen slingshot sound plays at the zero volume set in
    	// init.
    	int rand_num = (int) (Math.random() * 3);
    
		switch (rand_num) {
		
			case 0: 
				this.paddlesling1.play();
				break;
			case 1:
				this.paddlesling2.play();
				break;
			case 2:
				this.paddlesling3.play();
				break;
			default: break;
		}
	}
    public void playSecretContact(){//Plays randomly one of the three secret sounds
    	    	
    	// Same 0 to 2 pick. For example, 0.1 times 3 is 0.3, which casts to 0 and plays
    	// paddlesecret1.
    	int rand_num = (int) (Math.random() * 3);
    
		switch (rand_num) {
		
			case 0: 
				this.paddlesecret1.play();
				break;
			case 1:
				this.paddlesecret2.play();
				break;
			case 2:
				this.paddlesecret3.play();
				break;
			default: break;
		}
	}
    public void playnjstarContact(){//Plays the first ninja star contact sound
    	// Always the first star sound. The other two star contact sounds are only touched by the
    	// mute and unmute methods.
    	this.njstarcontact1.play();
	}

	/**
	 * Sets the volume to zero without pausing, so the looping track keeps its place and
	 * unmuteMusic makes it heard again at once.
	 */
	@Override
	public void muteMusic() {
		this.PaddleMusic.setVolume(0.0f);
	}
	/**
	 * Restores the 0.2 volume from init. Calling it when the music is not muted just sets the same
	 * value again.
	 */
	@Override
	public void unmuteMusic() {
		this.PaddleMusic.setVolume(0.2f);
		
	}
	/**
	 * Sets every one of the 32 sounds that init creates to zero, one at a time. It needs init to
	 * have created all of them; a field still null after a failed load would throw
	 * NullPointerException here.
	 */
	@Override
	public void muteSoundEffects() {
		this.ballwall1.setVolume(0f);
		this.ballwall2.setVolume(0f);
		this.ballwall3.setVolume(0f);
		this.ballcontact1.setVolume(0f);
		this.ballcontact2.setVolume(0f);
		this.ballcontact3.setVolume(0f);
		this.paddleclassic1.setVolume(0f);
		this.paddleclassic2.setVolume(0f);
		this.paddleclassic3.setVolume(0f);
		this.paddletank1.setVolume(0f);
		this.paddletank2.setVolume(0f);
		this.paddletank3.setVolume(0f);
		this.paddlesling1.setVolume(0f);
		this.paddlesling2.setVolume(0f);
		this.paddlesling3.setVolume(0f);
		this.paddleninja1.setVolume(0f);
		this.paddleninja2.setVolume(0f);
		this.paddleninja3.setVolume(0f);
		this.paddlesecret1.setVolume(0f);
		this.paddlesecret2.setVolume(0f);
		this.paddlesecret3.setVolume(0f);
		this.njstarcontact1.setVolume(0f);
		this.njstarcontact2.setVolume(0f);
		this.njstarcontact3.setVolume(0f);
		this.launchPullBackSound.setVolume(0f);
		this.playerGoalSound.setVolume(0f);
		this.aiGoalSound.setVolume(0f);
		this.launchShotSound.setVolume(0f);
		this.bumperSound.setVolume(0f);
		this.silence.setVolume(0f);
		this.menuPickSound.setVolume(0f);
		this.menuFinalSound.setVolume(0f);
	}
	/**
	 * Puts back the exact volumes that init set, so the two lists must be edited together. The
	 * three slingshot sounds and silence return to zero, which matches their starting volume.
	 */
	@Override
	public void unmuteSoundEffects() {
		this.ballwall1.setVolume(0.1f);
		this.ballwall2.setVolume(0.1f);
		this.ballwall3.setVolume(0.1f);
		this.ballcontact1.setVolume(0.1f);
		this.ballcontact2.setVolume(0.1f);
		this.ballcontact3.setVolume(0.1f);
		this.paddleclassic1.setVolume(0.15f);
		this.paddleclassic2.setVolume(0.15f);
		this.paddleclassic3.setVolume(0.15f);
		this.paddletank1.setVolume(0.25f);
		this.paddletank2.setVolume(0.25f);
		this.paddletank3.setVolume(0.25f);
		this.paddlesling1.setVolume(0.f);
		this.paddlesling2.setVolume(0.f);
		this.paddlesling3.setVolume(0.f);
		this.paddleninja1.setVolume(0.15f);
		this.paddleninja2.setVolume(0.15f);
		this.paddleninja3.setVolume(0.15f);
		this.paddlesecret1.setVolume(0.15f);
		this.paddlesecret2.setVolume(0.15f);
		this.paddlesecret3.setVolume(0.15f);
		this.njstarcontact1.setVolume(0.1f);
		this.njstarcontact2.setVolume(0.1f);
		this.njstarcontact3.setVolume(0.1f);
		this.launchPullBackSound.setVolume(0.25f);
		this.playerGoalSound.setVolume(0.3f);
		this.aiGoalSound.setVolume(0.3f);
		this.launchShotSound.setVolume(0.25f);
		this.bumperSound.setVolume(0.3f);
		this.silence.setVolume(0f);
		this.menuPickSound.setVolume(0.90f);
		this.menuFinalSound.setVolume(0.3f);
	}
}
