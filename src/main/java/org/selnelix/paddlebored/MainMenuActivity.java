/*
 * Shows the main menu as a child menu scene over a background sprite, and turns each tapped item
 * into a sound plus a delayed screen change. The engine calls onCreateEngineOptions, then
 * onCreateResources, then onCreateScene. The camera and handler made in the first are used by the
 * menu build and click handling, and the assets loaded in the second supply every menu sprite
 * region. onMenuItemClicked sets flags on the shared settings object before posting a launch
 * runnable, so the next activity reads those flags when it starts. The assets are unloaded when
 * the activity is destroyed.
 */
package org.selnelix.paddlebored;

import android.content.Intent;
import android.opengl.GLES20;
import android.os.Handler;
import android.view.KeyEvent;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.selnelix.andengineext.SpriteMenuItemDecorator;
import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.singleton.SettingsSingleton;
import org.selnelix.paddlebored.world.assets.MainMenuAssets;

/**
 * Acts as its own menu click listener, and GameConstants supplies CAMERA_WIDTH and CAMERA_HEIGHT.
 */
public class MainMenuActivity extends SimpleBaseGameActivity implements MenuScene.IOnMenuItemClickListener, GameConstants{

	/** Camera **/
	private Camera camera;
	
	/** Menu Scene **/
	private Scene mainScene;
	
	/** Menu Items **/
	protected static final int MENU_DUEL = 0;
	/**
	 * Each value is the ID carried by one menu item and matched in onMenuItemClicked, so the
	 * values must stay distinct because the switch picks the action by ID alone.
	 */
	protected static final int MENU_SOLO = 1;
	protected static final int MENU_QUICKPLAY = 2;
	protected static final int MENU_DUEL_SELECTOR = 3;
	protected static final int MENU_INFO = 4;
	protected static final int MENU_SHARE = 5;
	protected static final int MENU_QUIT = 6;
	protected static final int MENU_CONTROLLER = 7;
	protected static final int MENU_TESTMULTIPLAYER = 8;
	protected static final int MENU_SANDBOX = 9;
	
	/** Splash Scene **/
	private Scene splashScene;
	private Sprite splash;
	private BitmapTextureAtlas splashTexture;
	private ITextureRegion splashTextureRegion;
	
	/** Assets **/
	private MainMenuAssets assets = MainMenuAssets.getSingleton();
	
	/** Settings **/
	private SettingsSingleton settings = SettingsSingleton.getSingleton();
	
	/**
	 * A Handler binds to the looper of the thread that creates it, so every launch runnable posted
	 * through it runs on that thread after its delay.
	 */
	private Handler handler;
	
	@Override
	public void onPauseGame() {
		super.onPauseGame(); 
	}
	
	@Override
	public void onResumeGame() {
		super.onResumeGame();
	}
	
	@Override
	protected void onDestroy() {
		// Releases the menu assets loaded in onCreateResources before the base class tears down
		// the engine.
		assets.unload();
		super.onDestroy();
	}
	
	@Override
	public EngineOptions onCreateEngineOptions() {
		// The camera spans 0 to CAMERA_WIDTH by 0 to CAMERA_HEIGHT, and createMenuScene builds the
		// menu against this same camera.
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		
		handler = new Handler();
		
		// FillResolutionPolicy stretches the camera area over the whole screen, so scene
		// coordinates stay in camera units whatever the display size. The click sounds depend on
		// the sound option set below.
		EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), camera);
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		return engineOptions;
	}
	
	@Override
	public void onCreateResources() {
		// The base path is a static setting of the factory, so it also applies to any later
		// createFromAsset call until it is changed.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/Splash/");
		// The splash image sits at the atlas origin, so it must fit within 1024 by 2048 pixels.
		// load() sends the atlas to the GPU.
		splashTexture = new BitmapTextureAtlas(getTextureManager(), 1024, 2048, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
	    splashTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(splashTexture, this, "splash.png", 0, 0);
	    splashTexture.load();
	    
		// The menu textures and sounds have to be ready here, because onCreateScene reads their
		// regions.
		assets.init(MainMenuActivity.this);
		assets.load();
	}

	@Override
	public Scene onCreateScene() {
		// Logs the frame rate through the engine's update loop.
		mEngine.registerUpdateHandler(new FPSLogger());

		// Main Menu scene
		mainScene = new Scene();
		
		// The background sits at the camera origin and is attached first, so it draws beneath the
		// menu.
		Sprite background = new Sprite(0, 0, assets.backgroundTextureRegion, getVertexBufferObjectManager());
		mainScene.attachChild(background);
		
		MenuScene menuScene = createMenuScene();
		
		// The arguments are modal draw, update and touch. The background keeps drawing under the
		// menu, while the main scene stops getting updates and touches.
		mainScene.setChildScene(menuScene, false, true, true);
		
		return mainScene;
	}
	
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		return super.onKeyDown(pKeyCode, pEvent);
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
		// Known IDs return true so the menu consumes the touch. Any other ID reaches the default
		// case and reports false.
		boolean consumed = true;
		// Each delayed launch waits 200 milliseconds after the click sound starts.
		long delay = 200;
		
		switch(pMenuItem.getID()){
		case MENU_DUEL:
			assets.menuFinalSound.play();
			// Duel and solo differ only in this flag, which the selector screen reads to choose a
			// human or an AI menu for player two.
			settings.isSinglePlayer = false;
			handler.postDelayed(launchSelectorScreenActivity, delay);
			break;
		case MENU_SOLO:
			assets.menuFinalSound.play();
			settings.isSinglePlayer = true;
			handler.postDelayed(launchSelectorScreenActivity, delay);
			break;
		// Quickplay skips the selector and starts the game directly, using whatever paddle types
		// the settings already hold.
		case MENU_QUICKPLAY:
			assets.menuFinalSound.play();
			settings.isSinglePlayer = false;
			settings.paddleTypePlayerOne = settings.paddleTypePlayerOne;
			settings.paddleTypePlayerTwo = settings.paddleTypePlayerTwo;
			handler.postDelayed(launchGameActivity, delay);
			break;
		case MENU_INFO:
			assets.menuFinalSound.play();
			handler.postDelayed(launchAboutActivity, delay);
			break;
		case MENU_SHARE:
			// Share is the only item that plays the pick sound instead of the final one.
			assets.menuPickSound.play();
			handler.postDelayed(launchShareIntent, delay);
			break;
		case MENU_QUIT:
			assets.menuFinalSound.play();
			// Quit finishes the activity at once instead of posting through the handler.
			finish();
			break;
		case MENU_CONTROLLER:
			assets.menuFinalSound.play();
			handler.postDelayed(launchControllerActivity, delay);
			break;
		case MENU_TESTMULTIPLAYER:
			assets.menuFinalSound.play();
			handler.postDelayed(launchTestMultiplayerActivity, delay);
			break;
		// MENU_DUEL_SELECTOR, MENU_SANDBOX and any unknown ID land here.
		default:
			consumed = false;
			break;
		}
		
		return consumed;
	}
	
	/**
	 * Builds the six visible items; MENU_DUEL_SELECTOR, MENU_CONTROLLER and MENU_TESTMULTIPLAYER
	 * have no item here, so their click cases are never reached from this scene.
	 */
	protected MenuScene createMenuScene(){
		// The menu scene shares the activity camera, so its item coordinates are in camera units.
		MenuScene menuScene = new MenuScene(camera);
				
		/** Create DUEL Item **/
		final IMenuItem duelMenuItem = new SpriteMenuItemDecorator(menuScene, new SpriteMenuItem(MENU_DUEL, assets.duelOffTextureRegion,
				this.getVertexBufferObjectManager()), 
				new Sprite(0, 0, assets.duelOnTextureRegion, getVertexBufferObjectManager()));
		// Uses standard alpha blending, so the item sprites' transparent areas show the
		// background.
		duelMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(duelMenuItem);
		
		
		/** Create SINGLEPLAYER Item **/
		final IMenuItem soloMenuItem = new SpriteMenuItemDecorator(menuScene, new SpriteMenuItem(MENU_SOLO, assets.soloOffTextureRegion,
				this.getVertexBufferObjectManager()), 
				new Sprite(0, 0, assets.soloOnTextureRegion, getVertexBufferObjectManager()));
		soloMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(soloMenuItem);
		
		
		/** Create QUICKPLAY Item **/
		final IMenuItem quickplayMenuItem = new SpriteMenuItemDecorator(menuScene, new SpriteMenuItem(MENU_QUICKPLAY, assets.quickplayOffTextureRegion,
				this.getVertexBufferObjectManager()), 
				new Sprite(0, 0, assets.quickplayOnTextureRegion, getVertexBufferObjectManager()));
		quickplayMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(quickplayMenuItem);
		
		
		/** Create INFO Item **/
		final IMenuItem infoMenuItem = new SpriteMenuItemDecorator(menuScene, new SpriteMenuItem(MENU_INFO, assets.infoOffTextureRegion,
				this.getVertexBufferObjectManager()), 
				new Sprite(0, 0, assets.infoOnTextureRegion, getVertexBufferObjectManager()));
		infoMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(infoMenuItem);
		
		
		/** Create SHARE Item **/
		final IMenuItem shareMenuItem = new SpriteMenuItemDecorator(menuScene, new SpriteMenuItem(MENU_SHARE, assets.shareOffTextureRegion,
				this.getVertexBufferObjectManager()), 
				new Sprite(0, 0, assets.shareOnTextureRegion, getVertexBufferObjectManager()));
		shareMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(shareMenuItem);
		
		
		/** Create QUIT Item **/
		final IMenuItem quitMenuItem = new SpriteMenuItemDecorator(menuScene, new SpriteMenuItem(MENU_QUIT, assets.quitOffTextureRegion,
				this.getVertexBufferObjectManager()), 
				new Sprite(0, 0, assets.quitOnTextureRegion, getVertexBufferObjectManager()));
		quitMenuItem.setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		menuScene.addMenuItem(quitMenuItem);
		
		
		// buildAnimations places the items with the menu's default layout. The setPosition calls
		// further down then override that layout for every item except duel.
		menuScene.buildAnimations();
		
		// With its own background off, the menu lets the main scene's background sprite show
		// through.
		menuScene.setBackgroundEnabled(false);
		
		menuScene.setOnMenuItemClickListener(this);
		
		
		// Moves the whole menu 300 units down. The item positions below are relative to the menu,
		// not the screen.
		menuScene.setPosition(0, 300);
		
		
		// The items after duel are spaced from duel's height. For a 60-unit item the cushion is
		// 117, so solo sits at duel.y+117 and quickplay at duel.y+234. Info goes a further 140
		// lower (2×60+20) and 13 to the left. Share and quit follow on that same row, 230 apart.
		float menuCushion = duelMenuItem.getHeight() * 2 - 3;
		soloMenuItem.setPosition(soloMenuItem.getX(), duelMenuItem.getY() + menuCushion);
		quickplayMenuItem.setPosition(quickplayMenuItem.getX(), soloMenuItem.getY() + menuCushion);
		infoMenuItem.setPosition(quickplayMenuItem.getX() - 13, quickplayMenuItem.getY() + duelMenuItem.getHeight() * 2 + 20);
		shareMenuItem.setPosition(infoMenuItem.getX() + 230, infoMenuItem.getY());
		quitMenuItem.setPosition(shareMenuItem.getX() + 230, shareMenuItem.getY());
		
		return menuScene;
	}
	
	/**
	 * None of these launchers call finish, so the main menu stays under whatever screen they open.
	 */
	private Runnable launchSelectorScreenActivity = new Runnable() {
		@Override
		public void run() {
			Intent myIntent = new Intent(MainMenuActivity.this, SelectorScreenActivity.class);
			MainMenuActivity.this.startActivity(myIntent);
		}
	};
	
	private Runnable launchGameActivity = new Runnable() {
		@Override
		public void run() {
			Intent myIntent = new Intent(MainMenuActivity.this, GameActivity.class);
			MainMenuActivity.this.startActivity(myIntent);
		}
	};
	
	private Runnable launchAboutActivity = new Runnable() {
		@Override
		public void run() {
			Intent myIntent = new Intent(MainMenuActivity.this, AboutActivity.class);
			MainMenuActivity.this.startActivity(myIntent);
		}		
	};
	
	private Runnable launchShareIntent = new Runnable() {
		@Override
		public void run() {
			
			// Sends the text as plain text through a chooser, so the user picks the target app
			// each time.
			Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		    sharingIntent.setType("text/plain");
		    String shareBody = "Paddletronic Duel is the best tablet game you will ever play!!!\n\n https://play.google.com/store/apps/details?id=org.selnelix.paddlebored";
		    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		    startActivity(Intent.createChooser(sharingIntent, "Share via"));
		}
	};
	
	private Runnable launchControllerActivity = new Runnable() {
		@Override
		public void run() {
			Intent myIntent = new Intent(MainMenuActivity.this, ControllerActivity.class);
			MainMenuActivity.this.startActivity(myIntent);
		}
	};
	
	private Runnable launchTestMultiplayerActivity = new Runnable() {
		@Override
		public void run() {
			Intent myIntent = new Intent(MainMenuActivity.this, MultiplayerActivity.class);
			MainMenuActivity.this.startActivity(myIntent);
		}
	};
	
	/**
	 * Builds a scene holding only the splash sprite, drawn from the region loaded in
	 * onCreateResources.
	 */
	private void initSplashScene(){
		splashScene = new Scene();
		
		splash = new Sprite(0, 0, splashTextureRegion, mEngine.getVertexBufferObjectManager())
		{
			@Override
			protected void preDraw(final GLState pGLState, final Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				// Dithering is turned on each time the sprite draws, after the base preDraw setup.
				pGLState.enableDither();
			}
		};
		// Centres the sprite. For example, a camera 720 wide and a sprite 600 wide give x =
		// (720−600)×0.5 = 60.
		splash.setPosition((CAMERA_WIDTH - splash.getWidth())* 0.5f, (CAMERA_HEIGHT - splash.getHeight()) * 0.5f);
		splashScene.attachChild(splash);
	}
}
