/*
 * Shows a credits screen: a background, role headings with a name centred under each, three
 * tappable images that open web pages, and four corner buttons that together form a hidden tap
 * sequence. The engine calls onCreateEngineOptions, then onCreateResources to prepare the shared
 * asset singleton, then onCreateScene to build everything; onDestroy unloads those assets. The
 * three boolean fields hold progress through the corner sequence and are read and written by the
 * anonymous sprite subclasses from the engine's touch callbacks. Releasing the corners in the
 * order upper-left, upper-right, lower-left, lower-right changes both players' paddle types in the
 * settings singleton.
 */
package org.selnelix.paddlebored;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.entity.util.FPSLogger;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;
import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.singleton.SettingsSingleton;
import org.selnelix.paddlebored.world.assets.AboutAssets;
import org.selnelix.paddlebored.worldobjects.paddle.PaddleAbstract;

public class AboutActivity extends SimpleBaseGameActivity implements
	MenuScene.IOnMenuItemClickListener, GameConstants
{
	/**
	 * Both singletons are fetched when the activity is constructed; nothing on assets is used
	 * until init and load run in onCreateResources.
	 */
	private AboutAssets assets = AboutAssets.getSingleton();
	private SettingsSingleton settings = SettingsSingleton.getSingleton();
	/**
	 * Progress through the corner sequence: each flag becomes true only if the one before it is
	 * true when its button is released, and an out-of-order release clears all three.
	 */
	public boolean firstBonusPressed = false;
	public boolean secondBonusPressed = false;
	public boolean thirdBonusPressed = false;

	private Camera camera;
	/**
	 * Assigned in onCreateScene by the createButton methods, which also fix each corner position.
	 */
	private Sprite buttonUpperLeft,
		buttonUpperRight, buttonLowerLeft, buttonLowerRight;
	/**
	  * Scenes
	  */
	private 	Scene aboutScene;
	
	/**
	  * Activity Override Methods
	  */
	/**
	  * Resume Game Override
	  */
	@Override
	public synchronized void onResumeGame()
	{
		super.onResumeGame();
	}
	@Override
	protected void onDestroy()
	{
		// The asset singleton outlives this activity, so its resources are unloaded here, before
		// the superclass teardown runs.
		this.assets.unload();
		
		super.onDestroy();
	}
	
	/**
	  * AndEngine Overrides
	  */
	@Override	
	public EngineOptions onCreateEngineOptions()
	{
		/* Create camera and resolution policy. */
		this.camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// The first argument requests full screen; portrait is fixed and FillResolutionPolicy
		// stretches the CAMERA_WIDTH by CAMERA_HEIGHT camera over the whole display, so every
		// hard-coded coordinate below is in camera units.
		final EngineOptions engineOptions = new EngineOptions(true, 
		/* So the game doesn't rotate. */
		ScreenOrientation.PORTRAIT_FIXED, 
		new FillResolutionPolicy(), this.camera);
		
		
		/* Enable multitouch. */
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		// Sound is enabled because the touch handlers play sounds held by the asset singleton.
		engineOptions.getAudioOptions().setNeedsSound(true);
		return engineOptions;

	}
	
	@Override
	public void onCreateResources()
	{
		/* Load all the assets */
		this.assets.init(this);
		// init is given this activity before load is called.
		this.assets.load();
	
	}
	
	@Override
	public Scene onCreateScene()
	{
		/* FPS Logging */
		this.mEngine.registerUpdateHandler(new FPSLogger());
		
		/* Create scene and set BG */
		this.aboutScene = new Scene();
		// Front-to-back traversal offers a touch to the topmost area under the finger first; every
		// handler here returns true, so only that area reacts.
		this.aboutScene.setOnAreaTouchTraversalFrontToBack();
		// Binding on ACTION_DOWN routes the later MOVE and UP events of a press to the area that
		// got the DOWN, even after the finger slides off; each mGrabbed flag relies on that
		// pairing.
		this.aboutScene.setTouchAreaBindingOnActionDownEnabled(true);
		final Sprite background = new Sprite(0, 0, 
				this.assets.backgroundTextureRegion, 
				this.getVertexBufferObjectManager());
		// Attached first so every later child draws over it.
		this.aboutScene.attachChild(background);
		
		// Each corner button is both attached, so it is drawn, and registered, so it receives
		// touches; leaving out either makes it invisible or inert.
		buttonUpperLeft = createButtonUpperLeft();
		this.aboutScene.attachChild(this.buttonUpperLeft);
		this.aboutScene.registerTouchArea(buttonUpperLeft);
		
		buttonUpperRight = createButtonUpperRight();
		this.aboutScene.attachChild(this.buttonUpperRight);
		this.aboutScene.registerTouchArea(buttonUpperRight);
		
		buttonLowerLeft = createButtonLowerLeft();
		this.aboutScene.attachChild(this.buttonLowerLeft);
		this.aboutScene.registerTouchArea(buttonLowerLeft);
		
		buttonLowerRight = createButtonLowerRight();
		this.aboutScene.attachChild(this.buttonLowerRight);
		this.aboutScene.registerTouchArea(buttonLowerRight);
		/* Text Entities */
		
		Scene textScene = new Scene();
		// With its background disabled this overlay scene does not paint over aboutScene's
		// background sprite.
		textScene.setBackgroundEnabled(false);
		
		final VertexBufferObjectManager vertexBufferObjectManager = this.getVertexBufferObjectManager();
		
		/* Variable used for space between text */
		float smallSpacing = 8.5f;
		// smallSpacing separates a heading from the name under it; largeSpacing separates one
		// heading from the next heading.
		float largeSpacing = 120f;
		/* Director */
		Text textDirector = new Text(0, 0, 
				this.assets.addElectricCityFont, 
				"DIRECTOR", 
				new TextOptions(HorizontalAlign.LEFT), 
				vertexBufferObjectManager);
		
		// x centres the text using its unscaled width; the y of 106 anchors the whole column,
		// since every later heading and name is placed relative to it.
		textDirector.setPosition(CAMERA_WIDTH_OVER_TWO - textDirector.getWidth() / 2f, 106f);
		// The scale can follow setPosition because getHeightScaled, read below, already includes
		// the 0.75.
		textDirector.setScale(0.75f);
		Text textTomYu = new Text(0, 0, 
				this.assets.addElectricCityFont, 
				"Alex Carter", 
				new TextOptions(HorizontalAlign.LEFT), 
				vertexBufferObjectManager);
		// Name y is heading y plus scaled heading height plus 8.5; for example, a heading 40 tall
		// scales to 30, putting the name at 106 + 30 + 8.5 = 144.5.
		textTomYu.setPosition(CAMERA_WIDTH_OVER_TWO - textTomYu.getWidth() / 2f,
				textDirector.getY() + textDirector.getHeightScaled() + smallSpacing);
		
		textScene.attachChild(textDirector);;
		textScene.attachChild(textTomYu);
		
		/* Artist */
		Text textArtist = new Text(0, 0, 
				this.assets.addElectricCityFont,
				"ARTIST",
				new TextOptions(HorizontalAlign.LEFT), 
				vertexBufferObjectManager);
		// Measured from the previous heading, not from its name: with the same 30, the next
		// heading sits at 106 + 30 + 120 = 256, so each name has to fit inside that gap.
		textArtist.setPosition(CAMERA_WIDTH_OVER_TWO - textArtist.getWidth() / 2f, textDirector.getY()
				+ textDirector.getHeightScaled() + largeSpacing);
		textArtist.setScale(0.75f);
		Text textSophYu = new Text(0, 0, 
				this.assets.addElectricCityFont,
				"Mia Lane", 
				new TextOptions(HorizontalAlign.LEFT), 
				vertexBufferObjectManager);
		textSophYu.setPosition(CAMERA_WIDTH_OVER_TWO - textSophYu.getWidth() / 2f, textArtist.getY() + 
				textArtist.getHeightScaled() + smallSpacing);
		textScene.attachChild(textArtist);
		textScene.attachChild(textSophYu);
		
		/* Marketer */
		Text textMarketer = new Text(0, 0, 
				this.assets.addElectricCityFont,
				"MARKETER",
				new TextOptions(HorizontalAlign.LEFT), 
				vertexBufferObjectManager);
		textMarketer.setPosition(CAMERA_WIDTH_OVER_TWO - textMarketer.getWidth() / 2f, textArtist.getY()
				+ textArtist.getHeightScaled() + largeSpacing);
		textMarketer.setScale(0.75f);
		Text textKatFun = new Text(0, 0,
				this.assets.addElectricCityFont,
				"Nora Hale",
				new TextOptions(HorizontalAlign.LEFT),
				vertexBufferObjectManager);
		textKatFun.setPosition(CAMERA_WIDTH_OVER_TWO - textKatFun.getWidth() / 2f, textMarketer.getY() + 
				textMarketer.getHeightScaled() + smallSpacing);
		textScene.attachChild(textMarketer);
		textScene.attachChild(textKatFun);
		
		/* Music */
		Text textMusic = new Text(0, 0,
				this.assets.addElectricCityFont,
				"MUSIC",
				new TextOptions(HorizontalAlign.LEFT),
				vertexBufferObjectManager);
		// Scale before position here; this does not change y, because y uses the previous
		// heading's scaled height.
		textMusic.setScale(0.75f);
		textMusic.setPosition(CAMERA_WIDTH_OVER_TWO - textMusic.getWidth() / 2f, textMarketer.getY() + 
				textMarketer.getHeightScaled() + largeSpacing);
		Text textJerryuan = new Text(0, 0,
				this.assets.addElectricCityFont,
				"Sam Porter",
				new TextOptions(HorizontalAlign.LEFT),
				vertexBufferObjectManager);
		textJerryuan.setPosition(CAMERA_WIDTH_OVER_TWO - textJerryuan.getWidth() / 2f, textMusic.getY() + 
				textMusic.getHeightScaled() + smallSpacing);
		textScene.attachChild(textMusic);
		textScene.attachChild(textJerryuan);
		
		/* Programmers */
		Text textProgrammer = new Text(0, 0,
				this.assets.addElectricCityFont,
				"PROGRAMMER",
				new TextOptions(HorizontalAlign.LEFT),
				vertexBufferObjectManager);
		textProgrammer.setScale(0.75f);
		textProgrammer.setPosition(CAMERA_WIDTH_OVER_TWO - textProgrammer.getWidth() / 2f, textMusic.getY() + 
				textMusic.getHeightScaled() + largeSpacing);
		Text textTaylorMc = new Text(0, 0,
				this.assets.addElectricCityFont,
				"Chris Dunn",
				new TextOptions(HorizontalAlign.LEFT),
				vertexBufferObjectManager);
		textTaylorMc.setPosition(CAMERA_WIDTH_OVER_TWO - textTaylorMc.getWidth()/ 2f, textProgrammer.getY() + 
				textProgrammer.getHeightScaled() + smallSpacing);
		textScene.attachChild(textProgrammer);
		textScene.attachChild(textTaylorMc);
		
		/* SelneLix Logo */
		final Sprite selneLixLogoSprite = new Sprite(30, 900, this.assets.selneLixLogoTextureRegion,
				vertexBufferObjectManager)
		{
			// Set on DOWN and checked on UP, so the page opens only for an UP that follows this
			// sprite's own DOWN.
			boolean mGrabbed = false;
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				switch(pSceneTouchEvent.getAction())
				{
					case TouchEvent.ACTION_DOWN:
						// Enlarges the logo as press feedback; each path that clears mGrabbed
						// restores scale 1.
						this.setScale(1.25f);
						mGrabbed = true;
						break;
					case TouchEvent.ACTION_MOVE:
						
						break;
					case TouchEvent.ACTION_OUTSIDE:
					case TouchEvent.ACTION_CANCEL:
						// An aborted press opens nothing.
						mGrabbed = false;
						this.setScale(1f);
						break;
					case TouchEvent.ACTION_UP:
						if(mGrabbed)
						{
							mGrabbed = false;
							this.setScale(1f);
							Uri studio_uri = Uri.parse("http://www.studio.example/");
							// An ACTION_VIEW intent with a web URI asks Android to open the
							// address in an app that can view it.
							Intent studio_intent = new Intent(Intent.ACTION_VIEW, studio_uri);
							startActivity(studio_intent);
						}
						break;
				}
				// Returning true consumes every action, so touch areas behind the logo never see
				// this press.
				return true;
			}
		};
		textScene.attachChild(selneLixLogoSprite);
		// Registered on aboutScene, the scene handed to the engine, even though textScene draws
		// it.
		this.aboutScene.registerTouchArea(selneLixLogoSprite);
		
		// Placed directly after the first logo's right edge, at y 960.
		final Sprite andEngineLogoSprite = new Sprite(selneLixLogoSprite.getX() + 
				selneLixLogoSprite.getWidth(), 960f, 
				this.assets.andEngineLogoTextureRegion, 
				vertexBufferObjectManager)
		{
			boolean mGrabbed = false;
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				switch(pSceneTouchEvent.getAction())
				{
				case TouchEvent.ACTION_DOWN:
					this.setScale(1.25f);
					mGrabbed = true;
					break;
				case TouchEvent.ACTION_MOVE:
					
					break;
				case TouchEvent.ACTION_OUTSIDE:
				case TouchEvent.ACTION_CANCEL:
					this.mGrabbed = false;
					this.setScale(1f);
					break;
				case TouchEvent.ACTION_UP:
					if(this.mGrabbed)
					{
						this.mGrabbed = false;
						this.setScale(1f);
						Uri andengine_uri = Uri.parse("http://www.andengine.org/");
						Intent andengine_intent = new Intent(Intent.ACTION_VIEW, andengine_uri);
						startActivity(andengine_intent);
					}
					break;
				}
				return true;
			}
		};
		textScene.attachChild(andEngineLogoSprite);
		this.aboutScene.registerTouchArea(andEngineLogoSprite);
		
		// Placed 50 units after the second logo's right edge, at y 950.
		final Sprite JerryAlbumSprite = new Sprite(andEngineLogoSprite.getX() + 
				andEngineLogoSprite.getWidth() + 50f, 950f, 
				this.assets.JerryAlbumTextureRegion, 
				vertexBufferObjectManager)
		{
			boolean mGrabbed = false;
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, float pTouchAreaLocalY)
			{
				switch(pSceneTouchEvent.getAction())
				{
				case TouchEvent.ACTION_DOWN:
					this.setScale(1.25f);
					mGrabbed = true;
					break;
				case TouchEvent.ACTION_MOVE:
					
					break;
				case TouchEvent.ACTION_OUTSIDE:
				case TouchEvent.ACTION_CANCEL:
					this.mGrabbed = false;
					this.setScale(1f);
					break;
				case TouchEvent.ACTION_UP:
					if(this.mGrabbed)
					{
						this.mGrabbed = false;
						this.setScale(1f);
						Uri music_uri = Uri.parse("http://music.artist.example");
						Intent music_intent = new Intent(Intent.ACTION_VIEW, music_uri);
						startActivity(music_intent);
					}
					break;
				}
				return true;
			}
		};
		textScene.attachChild(JerryAlbumSprite);
		this.aboutScene.registerTouchArea(JerryAlbumSprite);
		
		// Attached after the corner buttons, so the text and images draw on top of them.
		this.aboutScene.attachChild(textScene);
		
		return this.aboutScene;
	}
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent)
	{
	
		// Key presses go straight to the base activity's handling.
		return super.onKeyDown(pKeyCode, pEvent);
	}

	
	/**
	  * MenuScene.IOnMenuItemClickListener
	  */
	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene, final IMenuItem pMenuItem, 
			final float pMenuItemLocalX, final float pMenuItemLocalY)
	{
		/* Play Button Click */
		this.assets.menuSoundFinal.play();
		switch(pMenuItem.getID())
		
		{

		}
		
		// Returning false tells the menu scene the click was not handled.
		return false;
	}
	
	
	/**
	 * Upper-left button at the origin is step one: releasing it always restarts the sequence,
	 * whatever the flags held, and plays bonus1.
	 */
	private Sprite createButtonUpperLeft()
	{
		Sprite sprite = new Sprite(0, 0, this.assets.scorePointEmptyTextureRegion,
				this.getVertexBufferObjectManager())
		{
			boolean mGrabbed = false;
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				switch(pSceneTouchEvent.getAction())
				{
				case TouchEvent.ACTION_DOWN:
					this.setScale(1.25f);
					mGrabbed = true;
					break;
				case TouchEvent.ACTION_MOVE:
					
					break;
				case TouchEvent.ACTION_UP:
					if(this.mGrabbed)
					{
						// Setting the first flag and clearing the others means pressing upper-left
						// again mid-sequence restarts from step one.
						firstBonusPressed = true;
						secondBonusPressed = false;
						thirdBonusPressed = false;
						this.mGrabbed = false;
						this.setScale(1f);
						assets.bonus1.play();
					}
					break;
				case TouchEvent.ACTION_OUTSIDE:
				case TouchEvent.ACTION_CANCEL:
					
					break;
				}
				return true;
			}
		};
		
		return sprite;
	}
	
	/**
	 * Upper-right button is step two; bonus2 plays on every release, whether or not the sequence
	 * advanced.
	 */
	private Sprite createButtonUpperRight()
	{
		Sprite sprite = new Sprite(0, 0, this.assets.scorePointEmptyTextureRegion,
				this.getVertexBufferObjectManager())
		{
			boolean mGrabbed = false;
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				switch(pSceneTouchEvent.getAction())
				{
					case TouchEvent.ACTION_DOWN:
						this.setScale(1.25f);
						mGrabbed = true;
						break;
					case TouchEvent.ACTION_MOVE:
						
						break;
					case TouchEvent.ACTION_UP:
						if(this.mGrabbed)
						{
								// Advances only after step one; the first flag stays true, so a
								// second upper-right release keeps the sequence at step two
								// instead of resetting it.
								if(firstBonusPressed == true)
								{
									secondBonusPressed = true;
									thirdBonusPressed = false;
								}
								else
								{
									firstBonusPressed = false;
									secondBonusPressed = false;
									thirdBonusPressed = false;
								}
								
							this.mGrabbed = false;
							this.setScale(1f);
							assets.bonus2.play();
						}
						break;
					case TouchEvent.ACTION_OUTSIDE:
					case TouchEvent.ACTION_CANCEL:
						
						break;
				}
				return true;
			}
		};
		// Positioned after construction because the width comes from the texture region; this puts
		// the right edge at CAMERA_WIDTH.
		sprite.setPosition(CAMERA_WIDTH - sprite.getWidth(), 0);
		return sprite;
	}
	
	/**
	 * Lower-left button is step three; bonus3 plays on every release.
	 */
	private Sprite createButtonLowerLeft()
	{
		Sprite sprite = new Sprite(0, 0, this.assets.scorePointEmptyTextureRegion,
				this.getVertexBufferObjectManager())
		{
			boolean mGrabbed = false;
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				switch(pSceneTouchEvent.getAction())
				{
					case TouchEvent.ACTION_DOWN:
						this.setScale(1.25f);
						mGrabbed = true;
						break;
					case TouchEvent.ACTION_MOVE:
						
						break;
					case TouchEvent.ACTION_UP:
						if(this.mGrabbed)
						{
								// Only the second flag is checked: after upper-left then
								// upper-right this sets the third, but after upper-left then
								// lower-left the second is false and all three are cleared.
								if(secondBonusPressed == true)
								{
									thirdBonusPressed = true;
								}
								else
								{
									firstBonusPressed = false;
									secondBonusPressed = false;
									thirdBonusPressed = false;
								}
								
							this.mGrabbed = false;
							this.setScale(1f);
							assets.bonus3.play();
						}
						break;
					case TouchEvent.ACTION_OUTSIDE:
					case TouchEvent.ACTION_CANCEL:
						
						break;
				}
				return true;
			}
		};
		// The bottom edge lands on CAMERA_HEIGHT.
		sprite.setPosition(0,CAMERA_HEIGHT - sprite.getHeight());
		return sprite;
	}
	
	/**
	 * Lower-right button is the final step and plays a different sound on success than on failure.
	 */
	private Sprite createButtonLowerRight()
	{
		Sprite sprite = new Sprite(0, 0, this.assets.scorePointEmptyTextureRegion,
				this.getVertexBufferObjectManager())
		{
			boolean mGrabbed = false;
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY)
			{
				switch(pSceneTouchEvent.getAction())
				{
					case TouchEvent.ACTION_DOWN:
						this.setScale(1.25f);
						mGrabbed = true;
						break;
					case TouchEvent.ACTION_MOVE:
						
						break;
					case TouchEvent.ACTION_UP:
						if(this.mGrabbed)
						{
							// Succeeds after upper-left, upper-right and lower-left; the flags are
							// not cleared here, so later lower-right releases repeat the success
							// until another button changes them.
							if(thirdBonusPressed == true)
							{
								assets.bonusFinish.play();
								// Both players get the paddle types read from the settings
								// singleton.
								settings.paddleTypePlayerOne = PaddleAbstract.PaddleType.SECRET;
								settings.paddleTypePlayerTwo = PaddleAbstract.PaddleType.SECRET_MIRROR;
							}
							else
							{
								// Any failed final press clears all progress, so the sequence
								// restarts from upper-left, and bonus4 plays instead of
								// bonusFinish.
								firstBonusPressed = false;
								secondBonusPressed = false;
								thirdBonusPressed = false;
								assets.bonus4.play();
							}
								
							this.mGrabbed = false;
							this.setScale(1f);

						}
						break;
					case TouchEvent.ACTION_OUTSIDE:
					case TouchEvent.ACTION_CANCEL:
						
						break;
				}
				return true;
			}
		};
		// Places the button flush with the bottom-right corner of the camera.
		sprite.setPosition(CAMERA_WIDTH - sprite.getWidth(),CAMERA_HEIGHT - sprite.getHeight());
		return sprite;
	}
}
