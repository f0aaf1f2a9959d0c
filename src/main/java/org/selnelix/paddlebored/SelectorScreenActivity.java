/*
 * Lets each player pick a paddle on one half of a portrait screen, and starts the game once both
 * sides are ready. The scene holds a background, a divider line at mid-height and two paddle menus
 * built on a shared Universe. Player two gets a human menu turned 180 degrees in duel mode, or an
 * AI menu when settings.isSinglePlayer is set. Human menus report start presses through
 * SelectorScreenHandler, which checks both menus and posts a delayed launch. That launch opens the
 * game and finishes this activity.
 */
package org.selnelix.paddlebored;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.player.Player;
import org.selnelix.paddlebored.selectorscreen.IPaddleMenu;
import org.selnelix.paddlebored.selectorscreen.PaddleAIMenu;
import org.selnelix.paddlebored.selectorscreen.PaddleMenu;
import org.selnelix.paddlebored.singleton.SettingsSingleton;
import org.selnelix.paddlebored.world.assets.SelectorAssets;

public class SelectorScreenActivity extends SimpleBaseGameActivity implements GameConstants {

	/** Camera **/
	private Camera camera;
	
	/** Assets object **/
	private SelectorAssets assets = SelectorAssets.getSingleton();
	
	/** Settings object **/
	private SettingsSingleton settings = SettingsSingleton.getSingleton();
	
	/** Scenes **/
	private Scene selectorScene;
	
	/** Paddle Menus **/
	private IPaddleMenu p1PaddleMenu;
	private IPaddleMenu p2PaddleMenu;
	
	/** Button constants **/
	protected static final int P1_CLASSIC_BUTTON = 0;
	protected static final int P1_TANK_BUTTON = 1;
	protected static final int P1_NINJA_BUTTON = 2;
	protected static final int P1_SLINGSHOT_BUTTON = 3;
	
	protected static final int P1_START = 4;
	
	/** Universe **/
	private Universe universe;
	
	/** Android Handler **/
	private Handler handler;
	
	@Override
	protected void onDestroy() {
		// A launch still pending when the selector goes away is dropped.
		handler.removeCallbacks(launchGameActivityAndFinish);
		super.onDestroy();
		// The assets are released after the base class teardown, in the opposite order from the
		// main menu.
		assets.unload();
	}
	
	@Override
	public synchronized void onResumeGame() {
		super.onResumeGame();
	}
	
	@Override
	public EngineOptions onCreateEngineOptions() {
    	camera = new Camera(0,0, CAMERA_WIDTH, CAMERA_HEIGHT);
    	EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(), camera);
    	engineOptions.getTouchOptions().setNeedsMultiTouch(true);
    	engineOptions.getAudioOptions().setNeedsSound(true);
		// The handler binds to the thread running this method, and the delayed game launch runs on
		// that thread.
		handler = new Handler();
    	
    	return engineOptions;
	}
	
	@Override
	public void onCreateResources() {
		assets.init(this);
		assets.load();
	}

	@Override
	public Scene onCreateScene() {
		mEngine.registerUpdateHandler(new FPSLogger());
		
		selectorScene = new Scene();
		// Both paddle menus are built on this universe, so it must exist before they are created.
		universe = new Universe(this, selectorScene, null);
		
		// Create and attach the background
		Sprite background = new Sprite(0, 0, assets.backgroundTR, getVertexBufferObjectManager());
		selectorScene.attachChild(background);
		
		// Create and attach the divider line
		Line dividerLine = new Line(0, CAMERA_HEIGHT_OVER_TWO, CAMERA_WIDTH, CAMERA_HEIGHT_OVER_TWO, 5, getVertexBufferObjectManager());
		selectorScene.attachChild(dividerLine);
		
		// Create the menu for p1
		p1PaddleMenu = new PaddleMenu(universe, Player.PlayerType.PLAYER_ONE, new SelectorScreenHandler());
		// Player one's menu starts at mid-height, which places it in the lower half.
		p1PaddleMenu.setPosition(0, CAMERA_HEIGHT_OVER_TWO);

		// Create the menu for p2
		if(settings.isSinglePlayer){
			// In single-player mode player two's side is an AI menu, which gets no start handler.
			p2PaddleMenu = new PaddleAIMenu(universe);
		} else{
			p2PaddleMenu = new PaddleMenu(universe, Player.PlayerType.PLAYER_TWO, new SelectorScreenHandler());	
			// The human player-two menu is turned 180 degrees so it faces the opposite edge of the
			// screen.
			p2PaddleMenu.setRotation(180);
		}
		
		return selectorScene;
	}
	
	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		return super.onKeyDown(pKeyCode, pEvent);
	}
	
	/** Called by the player paddle menus when their start button is pressed
	 */
	public class SelectorScreenHandler{
		/**
		 * The sound plays on every press, but the launch only happens once both menus report
		 * ready. The side that presses first waits for the other, and in single player the AI
		 * menu's isReady decides.
		 */
		public void onStartButtonPressed(){
			assets.menuFinalSound.play();
			if(p1PaddleMenu.isReady() && p2PaddleMenu.isReady()){
				startGameActivity();				
			}
		}
	}
	
	private void startGameActivity(){
		// Gives the start sound 200 milliseconds before the game screen opens.
		long delay = 200;
		// A start pressed again replaces the launch still pending.
		handler.removeCallbacks(launchGameActivityAndFinish);
		handler.postDelayed(launchGameActivityAndFinish, delay);
	}
	
	private Runnable launchGameActivityAndFinish = new Runnable() {
		@Override
		public void run() {
			Intent myIntent = new Intent(SelectorScreenActivity.this, GameActivity.class);
			SelectorScreenActivity.this.startActivity(myIntent);
	    	// Finishing removes the selector, so the main menu is the screen under the game.
	    	SelectorScreenActivity.this.finish();
		}
	};
}
