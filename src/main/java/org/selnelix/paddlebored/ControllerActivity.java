/*
 * Shows a landscape controller screen with one button and, when the button is released, sends a
 * toggle message to a game server over a TCP socket. During scene creation, initClient picks the
 * host (the Intent extra wins over the built-in default), opens the socket and starts the
 * connection. Server messages are routed by flag to the handlers registered in the connector's
 * constructor; close and protocol-rejection messages end the activity. A dropped connection also
 * ends the activity through the listener, and onDestroy terminates the connector.
 */
package org.selnelix.paddlebored;

import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.net.Socket;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.multiplayer.protocol.adt.message.server.IServerMessage;
import org.andengine.extension.multiplayer.protocol.client.IServerMessageHandler;
import org.andengine.extension.multiplayer.protocol.client.connector.ServerConnector;
import org.andengine.extension.multiplayer.protocol.client.connector.SocketConnectionServerConnector;
import org.andengine.extension.multiplayer.protocol.shared.SocketConnection;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.debug.Debug;
import org.selnelix.paddlebored.constants.GameNetworkConstants;
import org.selnelix.paddlebored.messages.client.ToggleSwitchClientMessage;
import org.selnelix.paddlebored.messages.server.ConnectionCloseServerMessage;
import org.selnelix.paddlebored.messages.server.ConnectionEstablishedServerMessage;
import org.selnelix.paddlebored.messages.server.ConnectionPongServerMessage;
import org.selnelix.paddlebored.messages.server.ConnectionRejectedProtocolMissmatchServerMessage;
import org.selnelix.paddlebored.messages.server.ServerMessageFlags;

public class ControllerActivity extends SimpleBaseGameActivity implements
											IUpdateHandler, IOnSceneTouchListener {
	/**
	 * Static, so it is shared by every instance of this activity and lives as long as the process.
	 * It counts button releases and goes up whether or not the send succeeded.
	 */
	private static int messageCount = 0;
	private static final int CAMERA_WIDTH = 720;
	private static final int CAMERA_HEIGHT = 480;
	
	/**
	 * Candidate server hosts; serverIP starts as one of them.
	 */
	protected final String LOCALHOST_IP = "127.0.0.1";
	protected final String RED_RIVER_APARTMENT_IP = "192.168.1.76";
	protected final String RADCLIFF_HOUSE_IP = "192.168.2.11";
	protected final String ENS_BASEMENT_IP = "203.0.113.44";
	
	/** Intent extra naming the server's address; without it the controller uses serverIP below. */
	public static final String EXTRA_SERVER_IP = "org.selnelix.paddlebored.SERVER_IP";

	/**
	 * The host the controller connects to, picked from the constants above unless the Intent names
	 * one in EXTRA_SERVER_IP; port 4567 is fixed in the connector.
	 */
	String serverIP = RED_RIVER_APARTMENT_IP;
	
	/**
	 * Null until initClient builds it. If the socket cannot be opened it stays null; a later
	 * button release then fails inside the send's try block and is logged as a failed message.
	 */
	MultiplayerGameServerConnector multiplayerServerConnector;
	
	/**
	 * Static texture handles. onCreateResources sets them and onCreateScene uses them; the engine
	 * runs resource creation before scene creation.
	 */
	public static BitmapTextureAtlas testButtonTexture;
	public static ITextureRegion testButtonTextureRegion;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// A fixed 720x480 view; FillResolutionPolicy stretches it over the whole screen, whatever
		// the screen's aspect ratio.
		Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		return new EngineOptions(true,
				ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(),
				camera);
	}

	@Override
	public void onCreateResources() {
		// This must be set before createFromAsset, because "test_button.png" is looked up under
		// this folder of the APK's assets.
		BitmapTextureAtlasTextureRegionFactory
				.setAssetBasePath("gfx/TestObjects/");
		// A 128x128 atlas with the button image placed at its origin. load() then queues the
		// texture for upload so the sprite can draw it.
		testButtonTexture = new BitmapTextureAtlas(getTextureManager(), 128,
				128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		testButtonTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(testButtonTexture, this, "test_button.png",
						0, 0);
		testButtonTexture.load();
	}

	@Override
	public Scene onCreateScene() {
		mEngine.registerUpdateHandler(new FPSLogger());
		// The activity itself is registered, but its onUpdate does nothing, so per-frame work
		// comes only from the FPS logger.
		mEngine.registerUpdateHandler(this);
		
		Scene scene = new Scene();
		scene.setBackground(new Background(0.3f, 0.3f, 0.3f));
		
		Sprite buttonSprite = new Sprite(300, 0, testButtonTextureRegion,
				getVertexBufferObjectManager()) {
			boolean mGrabbed = false; // Set while the button is held down

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// A press enlarges the button and marks it grabbed. A release or an outside event
				// then sends one message, but only if the button is grabbed, so a finger that
				// started elsewhere sends nothing.
				switch (pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:

					setScale(1.25f);
					mGrabbed = true;
					break;
				case TouchEvent.ACTION_UP:
				case TouchEvent.ACTION_OUTSIDE:
					if (mGrabbed) {
						Log.d("Controller", "Button Pressed");
						mGrabbed = false;
						setScale(1.0f);
						
						try {
							// Any exception from the send is caught, so a failed or absent
							// connection never breaks touch handling.
							multiplayerServerConnector.sendClientMessage(new ToggleSwitchClientMessage());
							Log.d("qwe", "Client Message Sent"+messageCount);
						} catch (Exception e) {
							e.printStackTrace();
							Log.d("Controller", "Client Message Failed"+messageCount);
						}
						messageCount++;
					}
					break;
				}
				// Returning true marks the event as handled, so the scene does not pass it on to
				// other touch areas.
				return true;
			}
		};
		scene.attachChild(buttonSprite);
		scene.registerTouchArea(buttonSprite);
		scene.setOnAreaTouchTraversalFrontToBack();
		// With binding on action down, the later events of a touch go to the sprite that got the
		// down event, so the release still reaches the button after the finger slides off it.
		scene.setTouchAreaBindingOnActionDownEnabled(true);
		scene.setOnSceneTouchListener(this);
		
		// The socket is opened right here, during scene creation. The scene is returned only after
		// the connection attempt has succeeded or failed.
		initClient();
		
		return scene;
	}
	
	private void initClient() {
		// An address passed in the launching Intent replaces the default host.
		if (getIntent().hasExtra(EXTRA_SERVER_IP)) serverIP = getIntent().getStringExtra(EXTRA_SERVER_IP);
		try {
			// The connector's constructor opens the Socket. An unreachable host throws, and the
			// catch shows "Failed" instead of crashing.
			this.multiplayerServerConnector = new MultiplayerGameServerConnector(this.serverIP, new ServerConnectorListener());
			this.toast("almost");
	        // start() begins reading from the socket. From then on, incoming messages go to the
	        // handlers registered in the connector.
	        this.multiplayerServerConnector.getConnection().start();

			this.toast("Success: " + serverIP);
		} catch (Throwable t){
			Debug.e(t);
			this.toast("Failed");
		}
		Log.d("Controller", "initClient() done");
	}

	/**
	 * A Toast has to be shown from the UI thread, so the message is posted there. That lets this
	 * be called from scene creation and from connection callbacks.
	 */
	private void toast(final String pMessage) {
		this.runOnUiThread(new Runnable() {
			public void run() {
				Toast.makeText(ControllerActivity.this, pMessage,
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Closes the socket, which ends the connection's reading thread.
		if (this.multiplayerServerConnector != null) {
			// The null check covers a failed connection attempt, where the connector was never
			// assigned.
			this.multiplayerServerConnector.terminate();
		}
		super.onDestroy();
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {

	}

	@Override
	public void reset() {

	}
	
	private class MultiplayerGameServerConnector extends ServerConnector<SocketConnection> implements ServerMessageFlags, GameNetworkConstants{
		public MultiplayerGameServerConnector(final String pServerIP, final SocketConnectionServerConnector.ISocketConnectionServerConnectorListener pSocketConnectionServerConnectorListener) throws IOException {
			// The connection is made to the chosen host on the port from the shared network
			// constants.
			super(new SocketConnection(new Socket(pServerIP, SERVER_PORT)), pSocketConnectionServerConnectorListener);
			// When the server closes the connection, the controller screen is closed too.
			this.registerServerMessage(FLAG_MESSAGE_SERVER_CONNECTION_CLOSE, ConnectionCloseServerMessage.class, new IServerMessageHandler<SocketConnection>() {
				@Override
				public void onHandleMessage(final ServerConnector<SocketConnection> pServerConnector, final IServerMessage pServerMessage) throws IOException {
					ControllerActivity.this.finish();
				}
			});
			
			this.registerServerMessage(FLAG_MESSAGE_SERVER_CONNECTION_ESTABLISHED, ConnectionEstablishedServerMessage.class, new IServerMessageHandler<SocketConnection>() {
				@Override
				public void onHandleMessage(final ServerConnector<SocketConnection> pServerConnector, final IServerMessage pServerMessage) throws IOException {
					Debug.d("CLIENT: Connection established.");
				}
			});
			
			this.registerServerMessage(FLAG_MESSAGE_SERVER_CONNECTION_REJECTED_PROTOCOL_MISSMATCH, ConnectionRejectedProtocolMissmatchServerMessage.class, new IServerMessageHandler<SocketConnection>() {
				@Override
				public void onHandleMessage(final ServerConnector<SocketConnection> pServerConnector, final IServerMessage pServerMessage) throws IOException {
					final ConnectionRejectedProtocolMissmatchServerMessage connectionRejectedProtocolMissmatchServerMessage = (ConnectionRejectedProtocolMissmatchServerMessage)pServerMessage;
					if(connectionRejectedProtocolMissmatchServerMessage.getProtocolVersion() > PROTOCOL_VERSION) {
						
					} else if(connectionRejectedProtocolMissmatchServerMessage.getProtocolVersion() < PROTOCOL_VERSION){
						
					}
					ControllerActivity.this.finish();
				}
			});
			
			this.registerServerMessage(FLAG_MESSAGE_SERVER_CONNECTION_PONG, ConnectionPongServerMessage.class, new IServerMessageHandler<SocketConnection>() {
				@Override
				public void onHandleMessage(final ServerConnector<SocketConnection> pServerConnector, final IServerMessage pServerMessage) throws IOException {
					final ConnectionPongServerMessage connectionPongServerMessage = (ConnectionPongServerMessage)pServerMessage;
					// The difference is the full round trip, and half of it is logged as a one-way
					// estimate. For example, a timestamp of 1000 with a current time of 1080 gives
					// a ping of 80 and logs "Ping: 40ms".
					final long ping = System.currentTimeMillis() - connectionPongServerMessage.getTimestamp();
					Debug.v("Ping: " + ping / 2 + "ms");
				}
			});
		}
	}
	
	/**
	 * onTerminated finishes the activity, so losing the server at any time closes the controller.
	 */
	private class ServerConnectorListener implements SocketConnectionServerConnector.ISocketConnectionServerConnectorListener {
		@Override
		public void onStarted(final ServerConnector<SocketConnection> pConnector) {
			ControllerActivity.this.toast("CLIENT: Connected to server.");
		}

		@Override
		public void onTerminated(final ServerConnector<SocketConnection> pConnector) {
			ControllerActivity.this.toast("CLIENT: Disconnected from Server.");
			ControllerActivity.this.finish();
		}
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		Log.d("Controller", pSceneTouchEvent.getX()+" "+pSceneTouchEvent.getY());
		return true;
	}
}
