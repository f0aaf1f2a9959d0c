/*
 * Builds a fixed-landscape credits screen with two link buttons on AndEngine. The engine calls
 * onCreateEngineOptions, then onCreateResources, then onCreateScene, so the camera and the shared
 * assets exist before the scene builders use them. onCreateScene draws text lines on a colored
 * scene and layers a menu scene of two sprite buttons over it. Button clicks come back to
 * onMenuItemClicked, which opens a web page through an ACTION_VIEW intent.
 */
package org.selnelix.paddlebored;

import javax.microedition.khronos.opengles.GL10;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.entity.util.FPSLogger;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;
import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.world.assets.AssetsOptions;

/**
 * Options activity
 * 
 */
public class OptionsActivity extends SimpleBaseGameActivity implements MenuScene.IOnMenuItemClickListener, GameConstants{

    /**
     * Menu item IDs that onMenuItemClicked switches on, so they must stay distinct.
     */
    protected static final int FACEBOOK_BUTTON = 0;
    protected static final int TWITTER_BUTTON = 1;
    /**
     * Shared asset holder: it is loaded in onCreateResources and unloaded in onDestroy, and the
     * scene builders read its fonts and texture regions.
     */
    protected AssetsOptions assets = AssetsOptions.getSingleton();
    protected Camera camera;
    protected Scene aboutScene;
    protected MenuScene aboutMenuScene;

    @Override
    public synchronized void onResumeGame() {
	super.onResumeGame();
    }


    @Override
    protected void onDestroy() {
	// Releases what onCreateResources loaded.
	assets.unload();
	super.onDestroy();
    }
	
    @Override
    public EngineOptions onCreateEngineOptions() {
	// Every position set below is in this 1280x800 space, and FillResolutionPolicy stretches it to
	// the screen; the menu scene reuses this camera.
	camera = new Camera(0, 0, 1280, 800);
	final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(), camera);
	engineOptions.getTouchOptions().setNeedsMultiTouch(true);
	return engineOptions;
    }

    @Override
    public void onCreateResources() {
	// Binds the assets to this activity, then loads them before any scene code reads them.
	assets.init(this);
	assets.load();
    }

    @Override
    public Scene onCreateScene() {
	// Logs the frame rate while the scene runs.
	this.mEngine.registerUpdateHandler(new FPSLogger());
	aboutScene = new Scene();
	// The RGB components are floats from 0 to 1.
	aboutScene.setBackground(new Background(0.09804f,0.6274f,0.8784f));
	addCredits();
	addBackButton();
	
	return aboutScene;
    }
    
    /**
     * Add the credits of the game
     */
    private void addCredits() {
	final VertexBufferObjectManager vertexBufferObjectManager = this.getVertexBufferObjectManager();
	// The heading sits at y 20, and the lines below it step down by 60 from y 100.
	aboutScene.attachChild(new Text(30, 20, assets.jokalFont, "Credits", new TextOptions(HorizontalAlign.LEFT), vertexBufferObjectManager));
	aboutScene.attachChild(new Text(30, 100, assets.jokalFont, "Game Director\t - Alex Doe", new TextOptions(HorizontalAlign.LEFT), vertexBufferObjectManager));
	aboutScene.attachChild(new Text(30, 160, assets.jokalFont, "Artist\t\t\t\t\t\t\t\t\t\t - Sam Roe", new TextOptions(HorizontalAlign.LEFT), vertexBufferObjectManager));
	aboutScene.attachChild(new Text(30, 220, assets.jokalFont, "Marketer\t\t\t\t\t\t\t - Jordan Poe", new TextOptions(HorizontalAlign.LEFT), vertexBufferObjectManager));
	aboutScene.attachChild(new Text(30, 280, assets.LCDFont, "TEST", new TextOptions(HorizontalAlign.LEFT), vertexBufferObjectManager));
    }
    
    /**
     * Add the Facebook and Twitter buttons
     */
    private void addBackButton() {
	aboutMenuScene = new MenuScene(camera);
	
	// When an item is selected the decorator scales it to 1.25, and otherwise keeps it at 1.
	IMenuItem facebookMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(FACEBOOK_BUTTON, assets.facebookTextureRegion, this.getVertexBufferObjectManager()), 1.25f, 1);
	// Standard alpha blending, so the sprite's transparent pixels show the scene behind it.
	facebookMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	aboutMenuScene.addMenuItem(facebookMenuItem);
	
	IMenuItem twitterMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(TWITTER_BUTTON, assets.twitterTextureRegion, this.getVertexBufferObjectManager()), 1.25f, 1);
	twitterMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	aboutMenuScene.addMenuItem(twitterMenuItem);
	
	// buildAnimations lays out the items itself, so the setPosition calls further down must come
	// after it to take effect.
	aboutMenuScene.buildAnimations();
	// Leaves the menu's own background off so the credits scene stays visible beneath the buttons.
	aboutMenuScene.setBackgroundEnabled(false);
	aboutMenuScene.setOnMenuItemClickListener(this);
	aboutMenuScene.setPosition(0, 0);
	
	facebookMenuItem.setPosition(30, 400);
	// Places the second button 30 units right of the first; with a first texture 100 wide, x = 30
	// + 100 + 30 = 160.
	twitterMenuItem.setPosition(30 + assets.facebookTextureRegion.getWidth() + 30, 385);
	
	// With modal draw false the parent scene is still drawn, while modal update and modal touch
	// send updates and touches only to the menu.
	aboutScene.setChildScene(aboutMenuScene, false, true, true);
    }
    
    @Override
    public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
	return super.onKeyDown(pKeyCode, pEvent);
    }
	
    /*
     * (non-Javadoc)
     * @see org.andengine.entity.scene.menu.MenuScene.IOnMenuItemClickListener#onMenuItemClicked(org.andengine.entity.scene.menu.MenuScene, org.andengine.entity.scene.menu.item.IMenuItem, float, float)
     */
    @Override
    public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem, float pMenuItemLocalX, float pMenuItemLocalY) {
	// The ID is the one passed to each SpriteMenuItem in addBackButton.
	switch(pMenuItem.getID()) {
	case FACEBOOK_BUTTON:
		Uri fb_uri = Uri.parse("https://facebook.example/studio"); 
		Intent fb_intent = new Intent(Intent.ACTION_VIEW, fb_uri); 
		// Hands the URL to whatever app on the device handles viewing it.
		startActivity(fb_intent);
	    return true;
	case TWITTER_BUTTON:
		Uri tw_uri = Uri.parse("https://twitter.example/studio"); 
		Intent tw_intent = new Intent(Intent.ACTION_VIEW, tw_uri); 
		startActivity(tw_intent);
	    return true;
	default:
	    // Any other ID is reported as not handled.
	    return false;
	}
    }
}
