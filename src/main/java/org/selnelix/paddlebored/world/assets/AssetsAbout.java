/*
 * Creates and holds one shared set of assets: a background pattern, two score point images, three
 * logos, three fonts and five sounds. init builds every object from the asset folders. load and
 * unload then push the fonts and the three textures to or release them from the GPU. isInitialized
 * ties the two phases together, so load and unload do nothing until init has run. Callers reach
 * the shared instance through getSingleton and read the public fields directly.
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

public class AssetsAbout implements IAssets {
	// ===========================================================
	// Constants
	// ===========================================================
	private static final int LCD_FONT_SIZE = 80;
	private static final int JOKAL_FONT_SIZE = 32;
	private static final int ADD_ELECTRIC_CITY_FONT_SIZE = 50;

	/**
	 * Built eagerly when the class loads; every caller of getSingleton shares these fields, so one
	 * init is seen by all.
	 */
	private static final AssetsAbout assetsOptionsSingleton = new AssetsAbout();

	// ===========================================================
	// Fields
	// ===========================================================
	public BitmapTextureAtlas backgroundTexture;
	public ITextureRegion backgroundTextureRegion;
	public BuildableBitmapTextureAtlas scoreCardTexture;;
	public ITextureRegion scorePointEmptyTextureRegion;
	public ITextureRegion scorePointFilledTextureRegion;
	public BuildableBitmapTextureAtlas logoTexture;
	public ITextureRegion andEngineLogoTextureRegion;
	public ITextureRegion lunydyasAmidstBlueLogoTextureRegion;
	public ITextureRegion selneLixLogoTextureRegion;
	public Font LCDFont;
	public Font jokalFont;
	public Font addElectricCityFont;
	public Sound bonus1;
	public Sound bonus2;
	public Sound bonus3;
	public Sound bonus4;
	public Sound bonusFinish;

	/**
	 * Set only at the end of init, even when an atlas build or a sound load failed and was only
	 * logged.
	 */
	public boolean isInitialized = false;
	
	// ===========================================================
	// Getter & Setter
	// ===========================================================

	public static AssetsAbout getSingleton() {
		return assetsOptionsSingleton;
	}
	
	// ===========================================================
	// Methods from SuperClass
	// ===========================================================

	@Override
	public void init(final SimpleBaseGameActivity baseGameActivity) {
		// The factory's base path is static state, so each createFromAsset resolves its file
		// against the path set last; the resets before each group keep that order right.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		this.backgroundTexture = new BitmapTextureAtlas(baseGameActivity.getTextureManager(), 2048, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// A plain atlas needs explicit placement, so the pattern goes at 0,0 of the 2048 by 1024
		// texture.
		this.backgroundTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.backgroundTexture, baseGameActivity, "Pattern.png", 0, 0);
		
		FontFactory.setAssetBasePath("font/");
		// Each font gets its own atlas: 256 square for the 80 and 32 point fonts, 512 square for
		// the 50 point one.
		final ITexture LCDTexture = new BitmapTextureAtlas(baseGameActivity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		// After the file name come the point size, antialiasing on, and the glyph colour as a
		// packed ABGR int.
		this.LCDFont = FontFactory.createFromAsset(baseGameActivity.getFontManager(), LCDTexture, baseGameActivity.getAssets(), "LCD.ttf", LCD_FONT_SIZE, true, Color.WHITE_ABGR_PACKED_INT);
		final ITexture jokalFontTexture = new BitmapTextureAtlas(baseGameActivity.getTextureManager(), 256, 256, TextureOptions.BILINEAR);
		this.jokalFont = FontFactory.createFromAsset(baseGameActivity.getFontManager(), jokalFontTexture, baseGameActivity.getAssets(), "Jokal.ttf", JOKAL_FONT_SIZE, true, Color.BLACK_ABGR_PACKED_INT);
		final ITexture addElectricCityFontTexture = new BitmapTextureAtlas(baseGameActivity.getTextureManager(), 512, 512, TextureOptions.BILINEAR);
		this.addElectricCityFont = FontFactory.createFromAsset(baseGameActivity.getFontManager(), addElectricCityFontTexture, baseGameActivity.getAssets(), "AddElectricCity.ttf", ADD_ELECTRIC_CITY_FONT_SIZE, true, Color.MAGENTA_ABGR_PACKED_INT);
		
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/WorldObjects/");
		// A buildable atlas places its regions itself, so the regions created next get positions
		// only when build runs.
		this.scoreCardTexture = new BuildableBitmapTextureAtlas(baseGameActivity.getTextureManager(), 256, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.scorePointEmptyTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scoreCardTexture, baseGameActivity, "ScorePointEmpty7.png");
		this.scorePointFilledTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.scoreCardTexture, baseGameActivity, "ScorePointFilled7.png");
		try {
			// BlackPawn packs the regions with one pixel of border spacing, region spacing and
			// padding; a packing failure is logged and init carries on.
			this.scoreCardTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		// Back to gfx/ for the logo files, after the WorldObjects path used by the score images.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		this.logoTexture = new BuildableBitmapTextureAtlas(baseGameActivity.getTextureManager(), 1024, 512, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		this.andEngineLogoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.logoTexture, baseGameActivity, "AndEngineLogo.png");
		this.selneLixLogoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.logoTexture, baseGameActivity, "SelneLixLogo.png");
		this.lunydyasAmidstBlueLogoTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.logoTexture, baseGameActivity, "LunydyasAmidstBlue.png");
		try {
			this.logoTexture.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(1, 1, 1));
		} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
			Debug.e(e);
		}
		
		SoundFactory.setAssetBasePath("mfx/");

		// All five sounds share one try, so an IOException on any file skips the rest, and those
		// later fields stay null.
		try {
			this.bonus1 = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "bonus1.wav");
			this.bonus1.setVolume(0.24f);
			this.bonus2 = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "bonus2.wav");
			this.bonus2.setVolume(0.24f);
			this.bonus3 = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "bonus3.wav");
			this.bonus3.setVolume(0.24f);
			this.bonus4 = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "bonus4.wav");
			this.bonus4.setVolume(0.24f);
			this.bonusFinish = SoundFactory.createSoundFromAsset(baseGameActivity.getEngine().getSoundManager(), baseGameActivity, "bonusFinish.wav");
			// The finishing sound plays at 0.4, louder than the 0.24 of the bonus sounds.
			this.bonusFinish.setVolume(0.4f);
		} catch (final IOException e) {
			Debug.e(e);
		}
		
		isInitialized = true;
	}
	
	@Override
	public void load() {
		// Fonts first, then the three textures; the sounds are not touched here.
		if (isInitialized) {
			this.LCDFont.load();
			this.jokalFont.load();
			this.addElectricCityFont.load();
			
			this.backgroundTexture.load();
			this.scoreCardTexture.load();
			this.logoTexture.load();
			
		}
	}

	@Override
	public void unload() {
		// Mirrors load in the same order; the guard stops a call made before init from reaching
		// null fields.
		if (isInitialized) {
			this.LCDFont.unload();
			this.jokalFont.unload();
			this.addElectricCityFont.unload();
			
			this.backgroundTexture.unload();;
			this.scoreCardTexture.unload();
			this.logoTexture.unload();
		}
	}
}
