package org.selnelix.paddlebored;

import android.view.KeyEvent;

import com.badlogic.gdx.math.Vector2;

import org.andengine.audio.music.Music;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.controller.ControllerManager;
import org.selnelix.paddlebored.player.Player;
import org.selnelix.paddlebored.singleton.SettingsSingleton;
import org.selnelix.paddlebored.world.World;
import org.selnelix.paddlebored.world.assets.GameAssets;
import org.selnelix.paddlebored.world.obstaclemanager.ClassicObstacleManager;
import org.selnelix.paddlebored.world.pausemenu.PauseMenu;
import org.selnelix.paddlebored.world.victoryscreen.VictoryScreen;

public class GameActivity extends SimpleBaseGameActivity implements
									IUpdateHandler, IOnSceneTouchListener,
									GameConstants {
	///////////////////////////////////////////////////////////////////////////
	/// FIELD DEFINITIONS ////////////////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////
	
	public static float MUSIC_REGULAR_VOLUME = 0.2f;
	/**
	 * Applied by the assets when music is muted; music is turned down rather than silenced.
	 */
	public static float MUSIC_MUTED_VOLUME = 0.03f;
	
	GameAssets assets = GameAssets.getSingleton();
	SettingsSingleton settings = SettingsSingleton.getSingleton();
	
	// Camera
	Camera camera;
	
	// Game scene & background
	Scene gameScene;
	
	// Menu scene which is attached as a child scene to the gameScene for
	// pause and game over menus.
	PauseMenu pauseMenu;
	/**
	 * An empty, transparent menu scene set as the child scene while paused; its presence is how
	 * pause state is detected through hasChildScene().
	 */
	MenuScene dummyMenuScene;	// TODO: Game Over Menu
	
	// Game life variables
	boolean isGameNotFinished;
	/**
	 * Gates both the physics step and the world update in onUpdate.
	 */
	boolean isRunning; 		// TODO: change this to a more natural
									// swtich_Running/paused_Paused.
	float timeScaleModifier;    //  this can be changed to make the game slow-mo
								//	in effects.
	Music gameMusic;
	
	PhysicsWorld physicsWorld;
	
	Universe universe;
	World world;
	
	VictoryScreen victoryScreen;
	
	ControllerManager controllerManager;
	
	///////////////////////////////////////////////////////////////////////////
	// This class provides the interface between the Game and the Activity. ///
	// It is called by different worlds. ///////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////
	
	public class GameActivityHandler {
		
		public boolean isMusicOn;
		
		public GameActivityHandler() {
			isMusicOn = true;
		}
		
		public void quitGame() {
			GameActivity.this.finish();
		}
		
		public void resumeGame() {
			GameActivity.this.resume();
		}
		
		public void toggleMusicOnOff() {
			// The assets are changed first and the flag flipped after, so isMusicOn always
			// describes the state just applied.
			if(isMusicOn == true) {
				assets.muteMusic();
			} else {
				assets.unmuteMusic();
			}
			isMusicOn = !isMusicOn;
		}

		public void muteSoundEffects() {
			assets.muteSoundEffects();
		}
		
		public void unmuteSoundEffects() {
			assets.unmuteSoundEffects();
		}
		
		public void activatePlayerVictory(Player.PlayerType whichPlayerWon) {
			// Clearing this makes the back key finish the activity and stops the pause menu from
			// being shown again.
			isGameNotFinished = false;
			
			// TODO: Probably best to put the following 2 functions in a method
			//		 like stopRunning() or something. 
			GameActivity.this.pause();
			gameMusic.pause();
			
			// Activate victory screen.
			
			switch(whichPlayerWon) {
			case PLAYER_ONE:
				victoryScreen.turnOnPlayerOneVictoryText();
				break;
			case PLAYER_TWO:
				victoryScreen.turnOnPlayerTwoVictoryText();
				break;
			}
			final Text okText = victoryScreen.getWinnerOKText();
			// The OK sprite is placed on the OK text so touches on it drive the text's scale.
			Sprite okSprite = new Sprite(okText.getX(), okText.getY(),
					assets.anchorTR, getVertexBufferObjectManager()) {
				boolean mGrabbed = false;

				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
						float pTouchAreaLocalX, float pTouchAreaLocalY) {
					switch(pSceneTouchEvent.getAction()) {
					case TouchEvent.ACTION_DOWN:
						okText.setScale(1.3f);
						mGrabbed = true;
						break;

					case TouchEvent.ACTION_CANCEL:
					case TouchEvent.ACTION_OUTSIDE:
						okText.setScale(1.0f);
						mGrabbed = false;
						break;
					
					case TouchEvent.ACTION_UP:
						// The activity ends only when the release follows a press on this sprite;
						// a cancel or outside event clears the press without finishing.
						if (mGrabbed) {
							okText.setScale(1.0f);
							mGrabbed = false;
							GameActivity.this.finish();
						}
						break;
					}
					return true;
				}
			};
			victoryScreen.getScene().attachChild(okSprite);
			// Registered on the game scene, not the victory scene, so the game scene's touch
			// handling delivers the touches.
			gameScene.registerTouchArea(okSprite);
		}
	}
	
	///////////////////////////////////////////////////////////////////////////
	// These are the Activity life-cycle managers //////////////////////////////
	///////////////////////////////////////////////////////////////////////////	
	
	@Override
	public void onPauseGame() {
        // The pause menu is shown before the engine pauses, so it is already up when the game
        // comes back.
        displayPauseMenuAndPause();
		
		super.onPauseGame();
	}
	
	@Override
	public synchronized void onResumeGame() {
		super.onResumeGame();
	}
	
	@Override
    protected void onDestroy() {
		// Unload all the loaded textures to free them.
		assets.unload();
		
        super.onDestroy();
    }
	
	///////////////////////////////////////////////////////////////////////////
	// Game initialization and run ///////////////////////////////////////////
	///////////////////////////////////////////////////////////////////////////
	
	@Override
	public EngineOptions onCreateEngineOptions() {
	    // TODO Camera needs to be stuffed into world.
		camera = new Camera(0, 0, CAMERA_WIDTH,
								  CAMERA_HEIGHT);
			
		// The camera is 800x1280 in portrait; the touch split in onSceneTouchEvent uses these
		// coordinates.
		EngineOptions options = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(),
				camera);
		
		// Needed so both players can steer their paddles at the same time.
		options.getTouchOptions().setNeedsMultiTouch(true);
		options.getAudioOptions().setNeedsSound(true);
		options.getAudioOptions().setNeedsMusic(true);
		return options;
	}

	@Override
	public void onCreateResources() {
		assets.init(this);
		assets.load();
		
		gameMusic = assets.PaddleMusic;
		
		// Register the main update handler (it's this one) to the main engine.
		mEngine.registerUpdateHandler(this);
	}

	@Override
	public Scene onCreateScene() {
		mEngine.registerUpdateHandler(new FPSLogger());
		
		// Generate the game activity handler which will pass itself to entities
		// as they need it.
		GameActivityHandler gameActivityHandler = new GameActivityHandler();
		 
		// Initialize basic game parameters
		isGameNotFinished = true;
		isRunning = true;
		timeScaleModifier = 1.0f;
		
		gameScene = new Scene();

		gameScene.setOnAreaTouchTraversalFrontToBack();
		gameScene.setTouchAreaBindingOnActionDownEnabled(true);
		gameScene.setOnSceneTouchListener(this);
		
		// Now, we'll start creating the levels...
		
		physicsWorld = new FixedStepPhysicsWorld(FPS, 2,
								new Vector2(0, 0), false, 8, 8);
		// The fixed-step world runs 60 steps per second with up to 2 steps per update and no
		// gravity. onUpdate steps it, only while the game runs.
		
		final Sprite backgroundSprite = new Sprite(0, 0, assets.backgroundTR, getVertexBufferObjectManager());
		gameScene.attachChild(backgroundSprite);
		
		universe = new Universe(this, gameScene, physicsWorld);
		universe.createRectangleArena();
		world = new World(universe, gameActivityHandler);
		victoryScreen = new VictoryScreen(universe);

		controllerManager = new ControllerManager(world);
		
		world.setPaddleControllers(controllerManager.getControllerPlayerOne(),
							controllerManager.getControllerPlayerTwo());

		// Must follow World creation so obstacle contacts are reported once bodies exist.
		physicsWorld.setContactListener(ClassicObstacleManager.getNewObstacleManagerContactListener());

		// Hide ball and paddles, then reveal them one after the other and launch the ball.
		world.makeBallInvisible();
		world.makePaddleInvisible();
		// Paddles appear 0.03 s after start with the music, and the ball appears and launches 0.2
		// s later, about 0.23 s in.
		universe.registerUpdateHandler(new TimerHandler(0.03f, new ITimerCallback() {
			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {
				gameMusic.play();
				world.makePaddleVisible();
				universe.registerUpdateHandler(new TimerHandler(0.2f, new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						world.makeBallVisible();
						world.launchBallForGameStart();
					}
				}));
			}
		}));

		// Generate the pause menu and hide it.
		pauseMenu = new PauseMenu(universe, gameActivityHandler);
		// Built active and turned off at once; displayPauseMenuAndPause turns it back on.
		pauseMenu.deactivate();
		
		dummyMenuScene = new MenuScene(camera);
		dummyMenuScene.setBackgroundEnabled(false);
		return gameScene;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		// Only physics is scaled: with a modifier of 0.5, a 0.016 s frame steps physics by 0.008 s
		// while the world still receives 0.016 s.
		float fixedStepSecondsElapsed = pSecondsElapsed * timeScaleModifier;
		
		if(isRunning) {
			physicsWorld.onUpdate(fixedStepSecondsElapsed);
			world.onUpdate(pSecondsElapsed);
		}
	}

	@Override
	public void reset() {

	}
	
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// The two halves overlap between y=440 and y=840, so a touch at y=600 reaches both
		// controllers.
		if(pSceneTouchEvent.getY() < 840) {
			controllerManager.getControllerPlayerTwo().setControls(pSceneTouchEvent);
		}
		if(pSceneTouchEvent.getY() > 440) {
			controllerManager.getControllerPlayerOne().setControls(pSceneTouchEvent);
		}
		return true;
	}
	
	@Override
	public boolean onKeyUp(int pKeyCode, final KeyEvent pEvent) {
		if(pKeyCode == KeyEvent.KEYCODE_BACK) {
			if(isGameNotFinished) {
				// A child scene means the pause menu is up, so back closes it and resumes;
				// otherwise back opens it.
				if(gameScene.hasChildScene()) {
					dummyMenuScene.back();
					pauseMenu.deactivate();
					this.resume();
				} else {
					this.displayPauseMenuAndPause();
				}
			} else {
				// Once a player has won, back leaves the game.
				finish();
			}
			// Back is consumed here so the default handling does not also finish the activity.
			return true;
		}
		else if(pKeyCode == KeyEvent.KEYCODE_HOME) {
			this.displayPauseMenuAndPause();
		}
		return super.onKeyUp(pKeyCode, pEvent);
	}	
	
	private void displayPauseMenuAndPause() {
		if(isGameNotFinished) {
			// The menu is only shown during play; after victory only the pause below happens.
			gameScene.setChildScene(dummyMenuScene, false, true, false);
			pauseMenu.reactivate();
		}
		this.pause();
	}
	
	private void pause() {
		// pause the game by simply setting the isRunning flag.
		gameMusic.pause();
		
		// Launch sounds are silenced by volume rather than stopped; resume restores 0.24 and 0.3.
		assets.launchPullBackSound.setVolume(0.0f);
		assets.launchShotSound.setVolume(0.0f);
		
		isRunning = false;
	}
	
	private void resume() {
		// Resume also closes the pause menu, so callers need not close it first.
		if(gameScene.hasChildScene()) {
			dummyMenuScene.back();
			pauseMenu.deactivate();
		}
		
		gameMusic.resume();
		
		assets.launchPullBackSound.setVolume(0.24f);
		assets.launchShotSound.setVolume(0.3f);
		
		isRunning = true;
	}
}
