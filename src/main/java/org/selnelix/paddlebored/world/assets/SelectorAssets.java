/*
 * Loads and holds the fonts, texture regions and sounds for the paddle and map selector screens,
 * as one shared instance that callers reach through getSingleton. init must run first: it creates
 * every font, atlas, region and sound, and then sets isInitialized. load and unload then move the
 * fonts and buildable atlases onto and off the GPU. Those two do nothing until init has finished.
 * Screens read the public fields directly, so init fills each field with a region placed inside
 * one of the atlases.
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
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder.TextureAtlasBuilderException;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.debug.Debug;

import android.graphics.Color;

public class SelectorAssets implements IAssets {
	/**
	 * Point size for the large font built from AddElectricCity.ttf. Glyphs at this size are drawn
	 * into a 256x256 font texture, so a much larger size can run out of room in it.
	 */
	private static final int ADD_ELECTRIC_CITY_FONT_SIZE = 55;
	private static final int ADD_ELECTRIC_CITY_SMALL_FONT_SIZE  = 30;
	
	/**
	 * Created eagerly when the class loads. The private constructor means this is the only
	 * instance, so every caller shares the same fields and the same isInitialized flag.
	 */
	private static final SelectorAssets assetsSelectorSingleton = new SelectorAssets();

	public Font addElectricCityFont;
	public Font addElectricCitySmallFont;
	
	public BitmapTextureAtlas backgroundTexture;
	public ITextureRegion backgroundTR;
	
	public BuildableBitmapTextureAtlas anchorTexture;
	public ITextureRegion anchorTR;
	public ITextureRegion anchorVisibleTR;
	
	public BuildableBitmapTextureAtlas paddleTexture;
	public ITextureRegion paddleClassicTR;
	public ITextureRegion paddleClassicGreenTR;
	public ITextureRegion paddleClassicYellowTR;
	public ITextureRegion paddleClassicRedTR;
	public ITextureRegion paddleNinjaTR;
	public ITextureRegion paddleSlingshotTR;
	public ITextureRegion paddleBucketTR;
	public ITextureRegion paddleTankTR;
	public ITextureRegion paddlePinballTR;

	public BuildableBitmapTextureAtlas readyTexture;
	public ITextureRegion readyButtonTR;
	public ITextureRegion cancelButtonTR;
	
	public BuildableBitmapTextureAtlas selectorIndicatorTexture;
	public ITextureRegion blueSelectorTR;
	public ITextureRegion pinkSelectorTR;
	
	public BuildableBitmapTextureAtlas mapPreviewTexture;
	public ITextureRegion classicMapPreviewTR;
	public ITextureRegion crazyMapPreviewTR;
	
	public BuildableBitmapTextureAtlas textDescriptorTexture;
	public ITextureRegion classicPaddleTextTR;
	public ITextureRegion ninjaPaddleTextTR;
	public ITextureRegion slingshotPaddleTextTR;
	public ITextureRegion tankPaddleTextTR;
	public ITextureRegion startButtonTR;
	public ITextureRegion pickYourPaddleTextTR;
	public ITextureRegion readyTextTR;
	
	public BuildableBitmapTextureAtlas soloSelectorTexture;
	public ITextureRegion aiSelectorBackgroundTR;
	public ITextureRegion easyUntouchedTR;
	public ITextureRegion easyTouchedTR;
	public ITextureRegion mediumUntouchedTR;
	public ITextureRegion mediumTouchedTR;
	public ITextureRegion hardUntouchedTR;
	public ITextureRegion hardTouchedTR;
	
	public Sound menuPickSound;
	public Sound menuFinalSound;
	
	/**
	 * Guards load and unload. Before init, every font and atlas field is null, so calling load()
	 * on it would throw a NullPointerException.
	 */
	public boolean isInitialized = false;
	
	private SelectorAssets() {}

	/**
	 * Always returns the same instance. Having the instance does not mean its assets exist:
	 * callers must still call init before using any field.
	 */
	public static SelectorAssets getSingleton() { 
		return assetsSelectorSingleton; 
	}

	@Override
	public void init(SimpleBaseGameActivity baseGameActivity) {
		// The factory asset base paths are static. Each one must be set before the createFromAsset
		// calls that follow it, and it stays in effect for any later loader in the program.
		FontFactory.setAssetBasePath("font/");
		ITexture addElectricCityTexture = new BitmapTextureAtlas(baseGameActivity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		// The true flag turns on antialiasing. Each font gets its own 256x256 texture, so the two
		// sizes never share glyph space.
		addElectricCityFont = FontFactory.createFromAsset(baseGameActivity.getFontManager(), addElectricCityTexture, baseGameActivity.getAssets(), "AddElectricCity.ttf", ADD_ELECTRIC_CITY_FONT_SIZE, true, Color.WHITE);
	
		ITexture addElectricCitySmallTexture = new BitmapTextureAtlas(baseGameActivity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		addElectricCitySmallFont = FontFactory.createFromAsset(baseGameActivity.getFontManager(), addElectricCitySmallTexture, baseGameActivity.getAssets(), "AddElectricCity.ttf", ADD_ELECTRIC_CITY_SMALL_FONT_SIZE, true, Color.WHITE);
		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/Backgrounds/");
		// This is a plain atlas, not a buildable one, so the region is placed by hand at pixel
		// 0,0. The 1024x2048 size has to hold the whole Pattern.png image.
		backgroundTexture = new BitmapTextureAtlas(baseGameActivity.getTextureManager(), 1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		backgroundTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(backgroundTexture, baseGameActivity, "Pattern.png", 0, 0);
		// This atlas is loaded at once, here in init. The buildable atlases below are only packed
		// here and are sent to the GPU later, by load().
		backgroundTexture.load();
		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/WorldObjects/");
		// On a buildable atlas, createFromAsset only queues each image. Positions are assigned
		// when build() packs them, so the regions have no usable coordinates until build has run.
		anchorTexture = new BuildableBitmapTextureAtlas(baseGameActivity.getTextureManager(), 256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		anchorTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(anchorTexture, baseGameActivity, "Anchor.png");
		anchorVisibleTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(anchorTexture, baseGameActivity, "AnchorVisible.png");
		try {
			// The BlackPawn packer is given three 1s: one pixel of border spacing, source spacing
			// and padding around each image. A build failure, such as images that do not fit in
			// 256x256, is logged and init carries on. The regions in that atlas are then never
			// packed.
			anchorTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));		 
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/Paddles/");
		// This 1024x512 atlas must fit all nine paddle images plus their one-pixel spacing. Adding
		// another paddle here may need a larger atlas, or build will fail.
		paddleTexture = new BuildableBitmapTextureAtlas(baseGameActivity.getTextureManager(), 1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		paddleClassicTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(paddleTexture, baseGameActivity, "PaddleClassic.png");
		paddleClassicGreenTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(paddleTexture, baseGameActivity, "ClassicGreen.png");
		paddleClassicYellowTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(paddleTexture, baseGameActivity, "ClassicYellow.png");
		paddleClassicRedTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(paddleTexture, baseGameActivity, "ClassicRed.png");
		paddleNinjaTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(paddleTexture, baseGameActivity, "PaddleNinja.png");
		paddleSlingshotTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(paddleTexture, baseGameActivity, "PaddleSlingshot.png");
		paddleBucketTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(paddleTexture, baseGameActivity, "PaddleBucket.png");
		paddleTankTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(paddleTexture, baseGameActivity, "PaddleTank.png");
		paddlePinballTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(paddleTexture, baseGameActivity, "PaddlePinball.png");
		try {
			paddleTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));		 
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/SelectorScreen/");
		readyTexture = new BuildableBitmapTextureAtlas(baseGameActivity.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		readyButtonTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(readyTexture, baseGameActivity, "ReadyButton.png");
		cancelButtonTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(readyTexture, baseGameActivity, "CancelButton.png");
		try {
			readyTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));		 
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		// The path is switched back to gfx/WorldObjects/ because the previous block changed it.
		// The selector indicator images are read from there, not from the selector screen folder.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/WorldObjects/");
		selectorIndicatorTexture = new BuildableBitmapTextureAtlas(baseGameActivity.getTextureManager(), 512, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		blueSelectorTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(selectorIndicatorTexture, baseGameActivity, "PaddleSelectorBlue.png");
		pinkSelectorTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(selectorIndicatorTexture, baseGameActivity, "PaddleSelectorPink.png");
		try {
			selectorIndicatorTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));		 
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		// The path is reset even though it already matches. This keeps each block correct on its
		// own if blocks are reordered or removed.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/SelectorScreen/");
		mapPreviewTexture = new BuildableBitmapTextureAtlas(baseGameActivity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		classicMapPreviewTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mapPreviewTexture, baseGameActivity, "ClassicMapPreview.png");
		crazyMapPreviewTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(mapPreviewTexture, baseGameActivity, "CrazyMapPreview.png");
		try {
			mapPreviewTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));		 
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/SelectorScreen/");
		textDescriptorTexture = new BuildableBitmapTextureAtlas(baseGameActivity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		classicPaddleTextTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textDescriptorTexture, baseGameActivity, "ClassicText.png");
		ninjaPaddleTextTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textDescriptorTexture, baseGameActivity, "NinjaText.png");
		// The regions are queued in a different order from the field declarations. This makes no
		// difference, because the packer picks the positions.
		tankPaddleTextTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textDescriptorTexture, baseGameActivity, "TankText.png");
		slingshotPaddleTextTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textDescriptorTexture, baseGameActivity, "SlingShotText.png");
		startButtonTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textDescriptorTexture, baseGameActivity, "StartButton.png");
		pickYourPaddleTextTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textDescriptorTexture, baseGameActivity, "PickYourPaddleText.png");
		readyTextTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textDescriptorTexture, baseGameActivity, "ReadyText.png");
		try {
			textDescriptorTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));		 
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		// The difficulty buttons come in pairs, a plain image and a Selected one, loaded from
		// their own Solo subfolder. A button can swap between its two regions on touch without
		// loading anything new.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/SelectorScreen/Solo/");
		soloSelectorTexture = new BuildableBitmapTextureAtlas(baseGameActivity.getTextureManager(), 1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		aiSelectorBackgroundTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(soloSelectorTexture, baseGameActivity, "AISelectorBackground.png");
		easyUntouchedTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(soloSelectorTexture, baseGameActivity, "Easy.png");
		easyTouchedTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(soloSelectorTexture, baseGameActivity, "EasySelected.png");
		mediumUntouchedTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(soloSelectorTexture, baseGameActivity, "Medium.png");
		mediumTouchedTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(soloSelectorTexture, baseGameActivity, "MediumSelected.png");
		hardUntouchedTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(soloSelectorTexture, baseGameActivity, "Hard.png");
		hardTouchedTR = BitmapTextureAtlasTextureRegionFactory.createFromAsset(soloSelectorTexture, baseGameActivity, "HardSelected.png");
		try {
			soloSelectorTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));		 
		} catch (TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		SoundFactory.setAssetBasePath("mfx/");
		// Both sounds share one try block. If menuPick.ogg fails to load, menuFinal.ogg is never
		// attempted and both fields stay null, and the error is only logged.
		try {
			menuPickSound = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "menuPick.ogg");
			// Volume is set once, at creation: 0.9 for the pick sound and 0.3 for the final sound.
			menuPickSound.setVolume(0.9f);
			menuFinalSound = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "menuFinal.ogg");
			menuFinalSound.setVolume(0.3f);
		} catch (IOException e) {
			Debug.e(e);
		}
		
		// The flag is set even when an atlas build or a sound load failed above, because those
		// failures were caught and only logged.
		isInitialized = true;
	}
	
	@Override
	public void load() {
		if (isInitialized) {
			addElectricCityFont.load();
			addElectricCitySmallFont.load();
			anchorTexture.load();
			paddleTexture.load();
			readyTexture.load();
			selectorIndicatorTexture.load();
			mapPreviewTexture.load();
			textDescriptorTexture.load();
			soloSelectorTexture.load();
		}
	}
	
	@Override
	public void unload() {
		if (isInitialized) {
			addElectricCityFont.unload();
			addElectricCitySmallFont.unload();
			anchorTexture.unload();
			paddleTexture.unload();
			readyTexture.unload();
			selectorIndicatorTexture.unload();
			mapPreviewTexture.unload();
			textDescriptorTexture.unload();
			soloSelectorTexture.unload();
		}	
	}
	
	@Override
	public void muteMusic() {}

	@Override
	public void unmuteMusic() {}
	
	@Override
	public void muteSoundEffects() {}

	@Override
	public void unmuteSoundEffects() {}
}
