/*
 * Runs a two-player paddle game on one landscape touch screen and hosts a socket game server
 * through which a networked device can press the same left button as the on-screen test button.
 * Engine setup fixes a 1280x800 camera, resource loading prepares assets and fonts, and scene
 * creation builds physics, the arena, the world, the paddle controllers and the pause menu, then
 * starts the server. Every engine tick reaches onUpdate, which advances the world only while
 * isRunning is true; the pause menu, the back key and the lifecycle pause change that flag.
 * Touches on the left and right parts of the screen drive separate paddle controllers, and an
 * inner connector class maps replies from a server of this protocol to client actions.
 */
package org.selnelix.paddlebored;

import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

import java.io.IOException;
import java.net.Socket;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.TextMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.multiplayer.protocol.adt.message.server.IServerMessage;
import org.andengine.extension.multiplayer.protocol.client.IServerMessageHandler;
import org.andengine.extension.multiplayer.protocol.client.connector.ServerConnector;
import org.andengine.extension.multiplayer.protocol.client.connector.SocketConnectionServerConnector;
import org.andengine.extension.multiplayer.protocol.server.connector.ClientConnector;
import org.andengine.extension.multiplayer.protocol.server.connector.SocketConnectionClientConnector;
import org.andengine.extension.multiplayer.protocol.shared.SocketConnection;
import org.andengine.extension.multiplayer.protocol.util.WifiUtils;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;
import org.selnelix.andengineext.ColorAndScaleMenuItemDecorator;
import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.constants.GameNetworkConstants;
import org.selnelix.paddlebored.controller.ControllerTrackLastFinger;
import org.selnelix.paddlebored.controller.ControllerTrackSingleFingerAbstract;
import org.selnelix.paddlebored.messages.server.ConnectionCloseServerMessage;
import org.selnelix.paddlebored.messages.server.ConnectionEstablishedServerMessage;
import org.selnelix.paddlebored.messages.server.ConnectionPongServerMessage;
import org.selnelix.paddlebored.messages.server.ConnectionRejectedProtocolMissmatchServerMessage;
import org.selnelix.paddlebored.messages.server.ServerMessageFlags;
import org.selnelix.paddlebored.player.Player;
import org.selnelix.paddlebored.world.World;
import org.selnelix.paddlebored.world.assets.AssetsGame;
import org.selnelix.paddlebored.world.assets.GameAssets;
import org.selnelix.paddlebored.world.gameobjectfactory.GameObjectFactory;

public class MultiplayerActivity extends SimpleBaseGameActivity implements
		IUpdateHandler, IOnSceneTouchListener,
		MenuScene.IOnMenuItemClickListener, GameConstants {
	
	// Managers and engine specific
	Camera camera;
	/**
	 * Created in onCreateScene and stepped by the game scene as one of its update handlers, not by
	 * onUpdate.
	 */
	PhysicsWorld physicsWorld;


	// Objects
	Universe universe;
	GameObjectFactory worldObjectFactory;
	World world;
	/**
	 * Gates world updates: set true when the scene is built, on resume and on reset, and false by
	 * pauseGame.
	 */
	boolean isRunning;
	
	/**
	 * Receives only touches whose x is above 768.
	 */
	ControllerTrackSingleFingerAbstract controllerPlayerOne; // Right side
	/**
	 * Receives only touches whose x is below 512.
	 */
	ControllerTrackSingleFingerAbstract controllerPlayerTwo; // Left side
	
	// Menu stuff
	protected MenuScene pauseMenuScene;
	/**
	 * Must match the IDs given to the TextMenuItems; onMenuItemClicked has no case for MENU_TEST,
	 * so that item returns false.
	 */
	protected final int MENU_RESET = 0;
	protected final int MENU_QUIT = 1;
	protected final int MENU_TEST = 2;

	// Façades
	AssetsGame assets = AssetsGame.getSingleton();
	
	// Game Object Holders
	Scene gameScene;
	
	// Fonts
	Font LCDFont;
	/**
	 * Loaded at size 12 alongside the size-80 LCDFont that the menu items use.
	 */
	Font droidFont;
	
	// Multiplayer IP Stuff
	protected final String LOCALHOST_IP = "127.0.0.1";
	protected final String RED_RIVER_APARTMENT_IP = "192.168.1.76";
	protected final String RADCLIFF_HOUSE_IP = "192.168.2.11";
	protected final String ENS_BASEMENT_IP = "203.0.113.44";
	String serverIP = LOCALHOST_IP;
	/**
	 * Set by initServer and terminated in onDestroy.
	 */
	MultiplayerGameServer multiplayerServer;
	MultiplayerGameServerConnector multiplayerServerConnector;

	
	/* -------------------------------------------------------------------------------------
	 * Activity Lifecycle Events
	 -------------------------------------------------------------------------------------*/
	@Override
	public void onResumeGame(){
		// Leaves isRunning as pauseGame left it, so after the app returns the game stays paused
		// behind the menu until the player dismisses it.
		super.onResumeGame();
	}
	
	@Override
	public void onPauseGame() {
		// Shows the menu and stops world updates before the engine itself pauses.
		pauseGame();
		super.onPauseGame();
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The 1280x800 size here is the same one the background centering and the touch split rely
		// on.
		this.camera = new Camera(0, 0, 1280, 800);
		
		final EngineOptions engineOptions = new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(),
				this.camera);
		
		// Multi-touch lets both players hold their sides of the screen at the same time.
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);

		return engineOptions;
	}

	@Override
	public void onCreateResources() {
		assets.init(this);
		assets.load();
		// The world's objects read their art and sounds from GameAssets.
		GameAssets.getSingleton().init(this);
		GameAssets.getSingleton().load();

		// Registering the activity makes the engine call onUpdate every tick.
		this.mEngine.registerUpdateHandler(this);
		
		// FONTS
		FontFactory.setAssetBasePath("font/");

		// A 512x512 atlas holds the glyphs rendered at size 80.
		ITexture LCDFontTexture = new BitmapTextureAtlas(this.getTextureManager(), 512, 512,
				TextureOptions.BILINEAR);
		this.LCDFont = FontFactory.createFromAsset(this.getFontManager(),
				LCDFontTexture, this.getAssets(), "LCD.ttf", 80, true,
				Color.WHITE_ABGR_PACKED_INT);
		this.LCDFont.load();
		
		ITexture droidFontTexture = new BitmapTextureAtlas(this.getTextureManager(), 512, 512,
				TextureOptions.BILINEAR);
		this.droidFont = FontFactory.createFromAsset(this.getFontManager(),
				droidFontTexture, this.getAssets(), "Droid.ttf", 12, true,
				Color.WHITE_ABGR_PACKED_INT);
		this.droidFont.load();

	}

	@Override
	public Scene onCreateScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());

		isRunning = true;
		this.gameScene = new Scene();
		// With binding on ACTION_DOWN, the touch area that got the down event keeps getting the
		// later events of that touch, so the test button also sees its ACTION_UP.
		this.gameScene.setOnAreaTouchTraversalFrontToBack();
		this.gameScene.setTouchAreaBindingOnActionDownEnabled(true);
		this.gameScene.setOnSceneTouchListener(this);

		// Steps at FPS steps per second, running at most 2 steps per update to catch up, with zero
		// gravity, sleeping disabled and 8 velocity and 8 position iterations.
		physicsWorld = new FixedStepPhysicsWorld(FPS, 2, new Vector2(0,0), false, 8, 8);
		// Every contact that begins plays a random chime; the other callbacks do nothing.
		physicsWorld.setContactListener(new ContactListener(){
			@Override
			public void beginContact(Contact pContact) {
				assets.playRandomChime();
			}
			@Override
			public void endContact(Contact pContact) {
			}
			@Override
			public void preSolve(Contact contact, Manifold oldManifold) {
			}
			@Override
			public void postSolve(Contact contact, ContactImpulse impulse) {
			}});
		
		this.gameScene.registerUpdateHandler(physicsWorld);


		// Centers the background on the 1280x800 camera; a 1024-wide region, for example, gives x
		// = (1280 - 1024) / 2 = 128.
		final int xCenter = (int) ((1280 - assets.backgroundTextureRegion.getWidth() ) / 2);
		final int yCenter = (int) ((800 - assets.backgroundTextureRegion.getHeight() ) / 2);
		Sprite sprite = new Sprite(xCenter, yCenter, assets.backgroundTextureRegion, getVertexBufferObjectManager());
		this.gameScene.attachChild(sprite);
		
		// The arena is built before the factory and the world, which both take the universe.
		universe = new Universe(this, gameScene, physicsWorld);
		universe.createRectangleArena();
		
		worldObjectFactory = new GameObjectFactory(universe);
		world = new World(universe, null);
		
		controllerPlayerOne = new ControllerTrackLastFinger(Player.PlayerType.PLAYER_ONE);
		controllerPlayerTwo = new ControllerTrackLastFinger(Player.PlayerType.PLAYER_TWO);
		// The world takes the controllers before the first ball is launched.
		world.setPaddleControllers(controllerPlayerOne, controllerPlayerTwo);
		world.launchBallForGameStart();
		
		// Built once and reused on every pause; reset restores it after a RESET click.
		pauseMenuScene = new MenuScene(this.camera);

		IMenuItem menuItem;

		menuItem = new ColorAndScaleMenuItemDecorator(new TextMenuItem(MENU_TEST, this.LCDFont, "TEST", this.getVertexBufferObjectManager()), new Color(1f, 0f, 0f), Color.PINK, 1.25f, 1.0f);
		// Standard alpha blending, so the text's transparent pixels show what is behind them.
		menuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.pauseMenuScene.addMenuItem(menuItem);
		
		menuItem = new ColorAndScaleMenuItemDecorator(new TextMenuItem(MENU_RESET, this.LCDFont, "RESET", this.getVertexBufferObjectManager()), new Color(1f, 0f, 0f), Color.PINK, 1.25f, 1.0f);
		menuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.pauseMenuScene.addMenuItem(menuItem);

		menuItem = new ColorAndScaleMenuItemDecorator(new TextMenuItem(MENU_QUIT, this.LCDFont, "QUIT", this.getVertexBufferObjectManager()), new Color(1f, 0f, 0f), Color.PINK, 1.25f, 1.0f);
		menuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		this.pauseMenuScene.addMenuItem(menuItem);
		
		// Lays out and animates the items, so it comes after every addMenuItem.
		this.pauseMenuScene.buildAnimations();

		// With no background, the game scene stays visible behind the menu items.
		this.pauseMenuScene.setBackgroundEnabled(false);

		this.pauseMenuScene.setOnMenuItemClickListener(this);
		
		// Test Left Button
		Sprite testButton = new Sprite(640, 0, assets.testButtonTextureRegion, getVertexBufferObjectManager()) {
			// Fires leftButton only on an ACTION_UP that follows an ACTION_DOWN on this button,
			// and restores the 1.25 press scale to 1.0.
			boolean mGrabbed = false;
			@Override
			public boolean onAreaTouched(
					final TouchEvent pSceneTouchEvent,final float pTouchAreaLocalX,final float pTouchAreaLocalY) {
				switch (pSceneTouchEvent.getAction()){
				case TouchEvent.ACTION_DOWN:
					this.setScale(1.25f);					
					this.mGrabbed = true;
					break;
				case TouchEvent.ACTION_UP:
					if (this.mGrabbed)
					{
						this.mGrabbed = false;
						this.setScale(1.0f);
						world.leftButton();
					}
					break;
				}
				
				// Consumes every touch on the button, whatever its action.
				return true;
			}
		};
		this.gameScene.attachChild(testButton);
		this.gameScene.registerTouchArea(testButton);

		// Runs last because the server is handed the world, which must exist by then.
		initServerAndClient();
		
		return this.gameScene;
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {

		
		// Splits the screen into thirds of sorts: x < 512 goes to player two, x > 768 to player
		// one, and a touch at, say, x = 640 reaches neither controller but is still consumed.
		if (pSceneTouchEvent.getX() < 512)
		{
			controllerPlayerTwo.setControls(pSceneTouchEvent);
		}
		else if (pSceneTouchEvent.getX() > 768)
		{
			controllerPlayerOne.setControls(pSceneTouchEvent);
		}
		
		return true;
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		
		// Only the world is gated here; physics is stepped through the scene.
		if (isRunning)
			world.onUpdate(pSecondsElapsed);
		

	}

	@Override
	public void reset() {

	}
	
	@Override
	protected void onDestroy() {
		Log.d("MultiplayerActivity", "onDestroy() start");
		// Frees the port and closes every client's connection.
		this.multiplayerServer.terminate();
		super.onDestroy();
		Log.d("MultiplayerActivity", "onDestroy() finish");
	}

	@Override
	public boolean onKeyDown(final int pKeyCode, final KeyEvent pEvent) {
		// Back toggles the pause menu: with the menu shown it is removed and play resumes,
		// otherwise the game pauses; the key is consumed either way.
		if (pKeyCode == KeyEvent.KEYCODE_BACK
				&& pEvent.getAction() == KeyEvent.ACTION_DOWN) {

			if (gameScene.hasChildScene()) {
				/* Remove the menu and resume. */
				this.pauseMenuScene.back();
				resumeGame();
			} else {
				pauseGame();
			}

			return true;
		}

		// Home pauses but is not consumed, so the default handling still runs.
		if (pKeyCode == KeyEvent.KEYCODE_HOME
				&& pEvent.getAction() == KeyEvent.ACTION_DOWN) {
			pauseGame();
		}

		return super.onKeyDown(pKeyCode, pEvent);
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene,
			final IMenuItem pMenuItem, final float pMenuItemLocalX,
			final float pMenuItemLocalY) {
		switch (pMenuItem.getID()) {
		// Removes the menu, resets its state for the next pause, then resets the world with
		// isRunning back on.
		case MENU_RESET:
			/* Restart the game. */
			gameScene.clearChildScene();
			this.pauseMenuScene.reset();
			resetGame();

			return true;
		case MENU_QUIT:
			/* End Activity. */
			this.finish();

			return true;
		default:
			return false;
		}
	}
	
	private final void pauseGame(){
		// Attaches the menu as a child scene that is not drawn modally but takes updates and
		// touches modally, so the game shows behind it.
		gameScene.setChildScene(pauseMenuScene, false, true, true);
		isRunning = false;
	}
		
	private final void resumeGame(){
		isRunning = true;
	}
	
	private final void resetGame(){
		isRunning = true;
		world.reset();
	}
	
	/** **************************************************************** **/
	/** MULTIPLAYER
	 /** **************************************************************** **/
	private void initServerAndClient() {
		
				// Starts the server, then blocks the calling thread for 500 ms so it can begin
				// listening before the scene is returned.
				this.initServer();

		/* Wait some time after the initialization of the server. */
		try {
			Thread.sleep(500);
		} catch (final Throwable t) {
			Debug.e(t);
		}



	}
	
	/**
	 * The server is registered with the engine so it is ticked along with the game.
	 */
	private void initServer() {
		this.multiplayerServer = new MultiplayerGameServer(new ClientConnectorListener(), world);
		this.multiplayerServer.start();
		this.mEngine.registerUpdateHandler(this.multiplayerServer);

		try {
			// Shows the device's Wi-Fi IPv4 address so a client knows where to connect; any
			// failure to get it shows a failure toast instead.
			this.toast(WifiUtils.getWifiIPv4Address(this));
		} catch (final Exception e) {
			this.toast("Server Initialization Failed");
		}
	}

	private void toast(final String pMessage) {
		// Posted to the UI thread because callers include the engine thread and the server's
		// connection threads.
		this.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(MultiplayerActivity.this, pMessage, Toast.LENGTH_SHORT).show();
			}
		});
	}
	
	/**
	 * Reports each client's address as it connects and disconnects.
	 */
	private class ClientConnectorListener implements
	SocketConnectionClientConnector.ISocketConnectionClientConnectorListener {
@Override
public void onStarted(final ClientConnector<SocketConnection> pClientConnector) {
	MultiplayerActivity.this.toast("SERVER: Client connected: " + pClientConnector.getConnection().getSocket().getInetAddress().getHostAddress());
}

@Override
public void onTerminated(final ClientConnector<SocketConnection> pClientConnector) {
	MultiplayerActivity.this.toast("SERVER: Client disconnected: " + pClientConnector.getConnection().getSocket().getInetAddress().getHostAddress());
}
	}
	
	/**
	 * Client-side connector: the constructor opens a socket to pServerIP on SERVER_PORT, throwing
	 * IOException if that fails, then maps each server message flag to its handler.
	 */
	private class MultiplayerGameServerConnector extends ServerConnector<SocketConnection> implements ServerMessageFlags, GameNetworkConstants {
		public MultiplayerGameServerConnector(final String pServerIP, final SocketConnectionServerConnector.ISocketConnectionServerConnectorListener pSocketConnectionServerConnectorListener) throws IOException {
			super(new SocketConnection(new Socket(pServerIP, SERVER_PORT)), pSocketConnectionServerConnectorListener);

			// A close message from the server ends the activity.
			this.registerServerMessage(FLAG_MESSAGE_SERVER_CONNECTION_CLOSE, ConnectionCloseServerMessage.class, new IServerMessageHandler<SocketConnection>() {
				@Override
				public void onHandleMessage(final ServerConnector<SocketConnection> pServerConnector, final IServerMessage pServerMessage) throws IOException {
					MultiplayerActivity.this.finish();
				}
			});

			this.registerServerMessage(FLAG_MESSAGE_SERVER_CONNECTION_ESTABLISHED, ConnectionEstablishedServerMessage.class, new IServerMessageHandler<SocketConnection>() {
				@Override
				public void onHandleMessage(final ServerConnector<SocketConnection> pServerConnector, final IServerMessage pServerMessage) throws IOException {
					Debug.d("CLIENT: Connection established.");
				}
			});

			// Whichever side has the newer protocol version, a rejection ends the activity.
			this.registerServerMessage(FLAG_MESSAGE_SERVER_CONNECTION_REJECTED_PROTOCOL_MISSMATCH, ConnectionRejectedProtocolMissmatchServerMessage.class, new IServerMessageHandler<SocketConnection>() {
				@Override
				public void onHandleMessage(final ServerConnector<SocketConnection> pServerConnector, final IServerMessage pServerMessage) throws IOException {
					final ConnectionRejectedProtocolMissmatchServerMessage connectionRejectedProtocolMissmatchServerMessage = (ConnectionRejectedProtocolMissmatchServerMessage)pServerMessage;
					if (connectionRejectedProtocolMissmatchServerMessage.getProtocolVersion() > PROTOCOL_VERSION) {
						// Server is newer than this client.
					} else if (connectionRejectedProtocolMissmatchServerMessage.getProtocolVersion() < PROTOCOL_VERSION) {
						// Server is older than this client.
					}
					MultiplayerActivity.this.finish();
				}
			});

			this.registerServerMessage(FLAG_MESSAGE_SERVER_CONNECTION_PONG, ConnectionPongServerMessage.class, new IServerMessageHandler<SocketConnection>() {
				@Override
				public void onHandleMessage(final ServerConnector<SocketConnection> pServerConnector, final IServerMessage pServerMessage) throws IOException {
					final ConnectionPongServerMessage connectionPongServerMessage = (ConnectionPongServerMessage)pServerMessage;
					final long currentMilliseconds = System.currentTimeMillis();
					// The timestamp is the one this client put in its ping, so both times come
					// from the same clock; sent at 1000 and received at 1060, the round trip is 60
					// ms and 30 ms is logged.
					final long milliSecondsAgo = currentMilliseconds - connectionPongServerMessage.getTimestamp();
					Debug.v("Ping: " + (milliSecondsAgo / 2) + "ms");
				}
			});
		}
	}
}
