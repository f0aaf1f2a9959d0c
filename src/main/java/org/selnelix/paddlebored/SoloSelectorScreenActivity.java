/*
 * Builds and runs the one-player paddle picker: the player chooses one of four paddles and taps
 * Start, and the choice goes into the settings singleton before GameActivity is launched. The
 * engine lifecycle calls onCreateEngineOptions, onCreateResources and onCreateScene in that order.
 * They create the handler and camera, load the assets, and then build the scene. onMenuItemClicked
 * keeps the pink highlight and the visible name and descriptor texts in step with the chosen
 * paddle. A tap on Start shows Ready and posts a delayed Runnable on the handler that starts
 * GameActivity and finishes this activity. onDestroy cancels that Runnable and unloads the assets.
 */
package org.selnelix.paddlebored;

import javax.microedition.khronos.opengles.GL10;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.MenuScene.IOnMenuItemClickListener;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.scene.menu.item.SpriteMenuItem;
import org.andengine.entity.scene.menu.item.TextMenuItem;
import org.andengine.entity.scene.menu.item.decorator.ScaleMenuItemDecorator;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.entity.util.FPSLogger;
import org.andengine.ui.activity.SimpleBaseGameActivity;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.selnelix.andengineext.ColorAndScaleMenuItemDecorator;
import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.singleton.SettingsSingleton;
import org.selnelix.paddlebored.player.Player;
import org.selnelix.paddlebored.world.assets.AssetsSelector;
import org.selnelix.paddlebored.worldobjects.paddle.PaddleAbstract;

/**
 * Handles the clicks of its own menu scene; the GameConstants interface supplies CAMERA_WIDTH and
 * CAMERA_HEIGHT.
 */
public class SoloSelectorScreenActivity extends SimpleBaseGameActivity implements IOnMenuItemClickListener,GameConstants{

	private Camera camera;

	/**
	 * Holds the paddle buttons and Start; addMenuSelections builds it, and it is attached as the
	 * child scene of selectorScene.
	 */
	private MenuScene selectorMenuScene;
	private Scene selectorScene;

	/**
	 * Shared asset holder: onCreateResources loads it, the scene code reads its texture regions,
	 * fonts and the click sound, and onDestroy unloads it.
	 */
	private AssetsSelector assets = AssetsSelector.getSingleton();
	private SettingsSingleton settings = SettingsSingleton.getSingleton();

	/**
	 * Menu item IDs; onMenuItemClicked switches on these values, so each must stay distinct.
	 */
	protected static final int P1_CLASSIC_BUTTON = 0;
	protected static final int P1_TANK_BUTTON = 1;
	protected static final int P1_NINJA_BUTTON = 2;
	protected static final int P1_SLINGSHOT_BUTTON = 3;
	protected static final int P1_START = 4;

	/**
	 * Highlight placed behind the chosen paddle button; it starts at x 2000, beyond the 1280-wide
	 * layout, so nothing shows until a paddle is picked.
	 */
	private Sprite p1SelectionBG;
	/**
	 * Highlight behind the fixed opponent paddle; it is placed once in onCreateScene.
	 */
	private Sprite p2SelectionBG;

	private Text p1ClassicPaddleText;
	private Text p1TankPaddleText;
	private Text p1NinjaPaddleText;
	private Text p1SlingshotPaddleText;
	private Text p1ReadyText;

	/**
	 * Points at whichever paddle name text is shown, so that the next selection can hide it before
	 * showing the new one; it starts as the hidden Classic text.
	 */
	private Text p1ActiveText;

	private IMenuItem p1ClassicMenuItem;
	private IMenuItem p1TankMenuItem;
	private IMenuItem p1NinjaMenuItem;
	private IMenuItem p1SlingshotMenuItem;
	private IMenuItem p1StartTextMenuItem;

	private Text p1ClassicDescriptorPaddleText;
	private Text p1TankDescriptorPaddleText;
	private Text p1NinjaDescriptorPaddleText;
	private Text p1SlingshotDescriptorPaddleText;

	/**
	 * Plays the same role as p1ActiveText for the one-line descriptor under the paddle name.
	 */
	private Text p1ActiveDescriptorText;

	@Override
	public synchronized void onResumeGame() {
		super.onResumeGame();
	}

	@Override
	protected void onDestroy() {
		// A launch still pending when the selector goes away is dropped.
		handler.removeCallbacks(launchGameActivityAndFinish);
		super.onDestroy();
		// Releases what assets.load acquired in onCreateResources.
		assets.unload();
	}


	@Override
	public EngineOptions onCreateEngineOptions() {
		camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);

		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED, 
				new FillResolutionPolicy(), camera);
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);
		engineOptions.getAudioOptions().setNeedsSound(true);

		// The Handler binds to the looper of the thread that runs this method, so
		// launchGameActivityAndFinish runs on that thread. Creating it here means it exists before
		// any click can post to it.
		handler = new Handler();

		return engineOptions;
	}

	@Override
	public void onCreateResources() {
		// init must come before load, because load uses the context passed here.
		assets.init(this);
		assets.load();

		// Marks the match as single player and fixes the opponent paddle type before any selection
		// is made; only paddleTypePlayerOne is left to the menu.
		settings.isSinglePlayer = true;
		settings.paddleTypePlayerTwo = PaddleAbstract.PaddleType.CLASSIC_MIRROR;
	}

	@Override
	public Scene onCreateScene() {
		this.mEngine.registerUpdateHandler(new FPSLogger());

		selectorScene = new Scene();

		// Centres the background in the 1280x800 layout. For example, a texture 1400 wide gives
		// (1280-1400)/2 = -60, which spreads the overflow evenly on both sides.
		int backgroundX = (int) ((1280.0f - assets.backgroundTextureRegion.getWidth())/2);
		int backgroundY = (int) ((800.0f - assets.backgroundTextureRegion.getHeight())/2);
		final Sprite background = new Sprite(backgroundX,backgroundY,
				assets.backgroundTextureRegion,getVertexBufferObjectManager());

		selectorScene.attachChild(background);

		// The highlights are attached before addMenuSelections runs, so they are drawn under the
		// menu scene and its buttons.
		p1SelectionBG = new Sprite(2000,0,assets.pinkSelectorTextureRegion,getVertexBufferObjectManager());

		selectorScene.attachChild(p1SelectionBG);

		p2SelectionBG = new Sprite(2000,0,assets.blueSelectorTextureRegion,getVertexBufferObjectManager());

		selectorScene.attachChild(p2SelectionBG);

		// Must run after selectorScene is created, because it ends by calling
		// selectorScene.setChildScene.
		addMenuSelections();

		// Vertical divider at x 640 that splits the layout into the player half (right) and the
		// opponent half (left).
		Line dividerLine = new Line(640.0f, 0.0f, 
				640.0f, 800.0f, 
				5,
				getVertexBufferObjectManager());


		selectorScene.attachChild(dividerLine);

		float paddleNameTextCushionWidth = 200;

		Text p1PickPaddleText = new Text(0,0,
				assets.addElectricCityFont , "Pick your paddle", new TextOptions(HorizontalAlign.LEFT), getVertexBufferObjectManager());

		// Each text is rotated -90 to read upright on the portrait screen. Subtracting half its
		// width centres it on x 640 plus an offset. This one is centred on x 740, the names on 840
		// and the descriptors on 940.
		p1PickPaddleText.setPosition(640.0f - p1PickPaddleText.getWidth() / 2 + 100.0f, 400.0f);
		p1PickPaddleText.setRotation(-90.0f);
		p1PickPaddleText.setColor(Color.PINK);
		selectorScene.attachChild(p1PickPaddleText);

		p1ReadyText = new Text(0,0,
				assets.addElectricCityFont , "Ready", new TextOptions(HorizontalAlign.LEFT), getVertexBufferObjectManager());

		p1ReadyText.setPosition(640.0f - p1ReadyText.getWidth() / 2 + paddleNameTextCushionWidth, 400.0f);
		p1ReadyText.setRotation(-90.0f);
		p1ReadyText.setColor(Color.GREEN);
		// Stays hidden until Start is tapped. While it is visible, onMenuItemClicked ignores
		// paddle buttons, which freezes the choice.
		p1ReadyText.setVisible(false);
		selectorScene.attachChild(p1ReadyText);

		p1ClassicPaddleText = new Text(0,0,
				assets.addElectricCityFont , "Classic", new TextOptions(HorizontalAlign.LEFT), getVertexBufferObjectManager());

		p1ClassicPaddleText.setPosition(640.0f - p1ClassicPaddleText.getWidth() / 2 + paddleNameTextCushionWidth, 400.0f);
		p1ClassicPaddleText.setRotation(-90.0f);
		p1ClassicPaddleText.setColor(Color.WHITE);
		// All four name texts start hidden and sit at the same spot; only the one p1ActiveText
		// points at is made visible.
		p1ClassicPaddleText.setVisible(false);
		selectorScene.attachChild(p1ClassicPaddleText);


		p1NinjaPaddleText = new Text(0,0,
				assets.addElectricCityFont , "Ninja", new TextOptions(HorizontalAlign.LEFT), getVertexBufferObjectManager());

		p1NinjaPaddleText.setPosition(640.0f - p1NinjaPaddleText.getWidth() / 2 + paddleNameTextCushionWidth, 400.0f);
		p1NinjaPaddleText.setRotation(-90.0f);
		// The name colours are given as RGB floats in the 0-1 range.
		p1NinjaPaddleText.setColor(0.996f,0.714f,0.714f);
		p1NinjaPaddleText.setVisible(false);
		selectorScene.attachChild(p1NinjaPaddleText);

		p1TankPaddleText = new Text(0,0,
				assets.addElectricCityFont , "Tank", new TextOptions(HorizontalAlign.LEFT), getVertexBufferObjectManager());

		p1TankPaddleText.setPosition(640.0f - p1TankPaddleText.getWidth() / 2 + paddleNameTextCushionWidth, 400.0f);
		p1TankPaddleText.setRotation(-90.0f);
		p1TankPaddleText.setColor(0.910f,0.801f,0.945f);
		p1TankPaddleText.setVisible(false);
		selectorScene.attachChild(p1TankPaddleText);

		p1SlingshotPaddleText = new Text(0,0,
				assets.addElectricCityFont , "Slingshot", new TextOptions(HorizontalAlign.LEFT), getVertexBufferObjectManager());

		p1SlingshotPaddleText.setPosition(640.0f - p1SlingshotPaddleText.getWidth() / 2 + paddleNameTextCushionWidth, 400.0f);
		p1SlingshotPaddleText.setRotation(-90.0f);
		p1SlingshotPaddleText.setColor(0.559f,0.827f,0.522f);
		p1SlingshotPaddleText.setVisible(false);
		selectorScene.attachChild(p1SlingshotPaddleText);

		p1ActiveText = p1ClassicPaddleText;

		float descriptorTextCushionWidth = 300;

		p1ClassicDescriptorPaddleText = new Text(0,0,
				assets.addElectricCitySmallFont , "Fast and nimble paddle", new TextOptions(HorizontalAlign.LEFT), getVertexBufferObjectManager());

		p1ClassicDescriptorPaddleText.setPosition(640.0f - p1ClassicDescriptorPaddleText.getWidth() / 2 + descriptorTextCushionWidth, 400.0f);
		p1ClassicDescriptorPaddleText.setRotation(-90.0f);
		p1ClassicDescriptorPaddleText.setColor(Color.WHITE);
		p1ClassicDescriptorPaddleText.setVisible(false);
		selectorScene.attachChild(p1ClassicDescriptorPaddleText);

		p1NinjaDescriptorPaddleText = new Text(0,0,
				assets.addElectricCitySmallFont , "Tap to fire ninja stars", new TextOptions(HorizontalAlign.LEFT), getVertexBufferObjectManager());

		p1NinjaDescriptorPaddleText.setPosition(640.0f - p1NinjaDescriptorPaddleText.getWidth() / 2 + descriptorTextCushionWidth, 400.0f);
		p1NinjaDescriptorPaddleText.setRotation(-90.0f);
		p1NinjaDescriptorPaddleText.setColor(Color.WHITE);
		p1NinjaDescriptorPaddleText.setVisible(false);
		selectorScene.attachChild(p1NinjaDescriptorPaddleText);

		p1TankDescriptorPaddleText = new Text(0,0,
				assets.addElectricCitySmallFont , "Bigger, Stronger, Slower", new TextOptions(HorizontalAlign.LEFT), getVertexBufferObjectManager());

		p1TankDescriptorPaddleText.setPosition(640.0f - p1TankDescriptorPaddleText.getWidth() / 2 + descriptorTextCushionWidth, 400.0f);
		p1TankDescriptorPaddleText.setRotation(-90.0f);
		p1TankDescriptorPaddleText.setColor(Color.WHITE);
		p1TankDescriptorPaddleText.setVisible(false);
		selectorScene.attachChild(p1TankDescriptorPaddleText);

		p1SlingshotDescriptorPaddleText = new Text(0,0,
				assets.addElectricCitySmallFont , "Two fingers to pull back paddle", new TextOptions(HorizontalAlign.LEFT), getVertexBufferObjectManager());

		p1SlingshotDescriptorPaddleText.setPosition(640.0f - p1SlingshotDescriptorPaddleText.getWidth() / 2 + descriptorTextCushionWidth, 400.0f);
		p1SlingshotDescriptorPaddleText.setRotation(-90.0f);
		p1SlingshotDescriptorPaddleText.setColor(Color.WHITE);
		p1SlingshotDescriptorPaddleText.setVisible(false);
		selectorScene.attachChild(p1SlingshotDescriptorPaddleText);

		p1ActiveDescriptorText = p1ClassicDescriptorPaddleText;

		Text p2PickPaddleText = new Text(0,0,
				assets.addElectricCityFont , "Opponent", new TextOptions(HorizontalAlign.LEFT), getVertexBufferObjectManager());

		// Centred on x 640 - 500 = 140, at the far left edge of the opponent half.
		p2PickPaddleText.setPosition(640.0f - p2PickPaddleText.getWidth() / 2 - 500.0f, 400.0f);
		p2PickPaddleText.setRotation(-90.0f);
		p2PickPaddleText.setColor(Color.PINK);
		p2PickPaddleText.setScale(1.5f);
		selectorScene.attachChild(p2PickPaddleText);


		Sprite opponentPaddle = new Sprite(0,
				0,assets.paddleClassicTextureRegion,getVertexBufferObjectManager());
		opponentPaddle.setRotation(180);

		// Centres the opponent paddle on (340, 400), since 200 * 1.5 = 300 left of the divider;
		// the 180 rotation turns it to face the player side.
		opponentPaddle.setPosition(640.0f - opponentPaddle.getWidth() / 2.0f-paddleNameTextCushionWidth*1.5f, 400.0f-opponentPaddle.getHeight() / 2.0f);

		opponentPaddle.setScale(1.3f);

		selectorScene.attachChild(opponentPaddle);

		// Uses the same centring arithmetic as setPaddleSelectionBG, with the opponent paddle as
		// the anchor. It reads the width and height of p1SelectionBG rather than p2SelectionBG.
		float newPosX = opponentPaddle.getX() - (p1SelectionBG.getWidth()/2 - opponentPaddle.getWidth()/2);
		float newPosY = opponentPaddle.getY() - (p1SelectionBG.getHeight()/2 - opponentPaddle.getHeight()/2);

		p2SelectionBG.setPosition(newPosX, newPosY);

		// Scaled by the same 1.3 as the opponent paddle so the highlight still frames it.
		p2SelectionBG.setScale(1.3f);

		// Scenes are laid out in landscape and rotated onto the portrait camera
		selectorScene.setPosition(800, 0);
		selectorScene.setRotation(90);

		// The menu scene gets the same transform as selectorScene, so its buttons and their touch
		// areas line up with the rotated layout.
		selectorMenuScene.setPosition(800, 0);
		selectorMenuScene.setRotation(90);

		return selectorScene;
	}

	/**
	 * Creates the menu scene, adds the five items, lays them out and attaches the menu to
	 * selectorScene. ScaleMenuItemDecorator grows an item to 1.2 while it is selected and returns
	 * it to 1 otherwise.
	 */
	private void addMenuSelections() {
		selectorMenuScene = new MenuScene(this.camera);



		p1ClassicMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(P1_CLASSIC_BUTTON, assets.paddleClassicTextureRegion, getVertexBufferObjectManager()),1.2f,1f);
		// Standard alpha blending, so the transparent parts of the sprites and glyphs show the
		// scene underneath.
		p1ClassicMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		selectorMenuScene.addMenuItem(p1ClassicMenuItem);

		p1TankMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(P1_TANK_BUTTON, assets.paddleTankTextureRegion, getVertexBufferObjectManager()),1.2f,1f);
		p1TankMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		selectorMenuScene.addMenuItem(p1TankMenuItem);

		p1NinjaMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(P1_NINJA_BUTTON, assets.paddleNinjaTextureRegion, getVertexBufferObjectManager()),1.2f,1f);
		p1NinjaMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		selectorMenuScene.addMenuItem(p1NinjaMenuItem);

		p1SlingshotMenuItem = new ScaleMenuItemDecorator(new SpriteMenuItem(P1_SLINGSHOT_BUTTON, assets.paddleSlingshotTextureRegion, getVertexBufferObjectManager()),1.2f,1f);
		p1SlingshotMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		selectorMenuScene.addMenuItem(p1SlingshotMenuItem);


		p1StartTextMenuItem = new ColorAndScaleMenuItemDecorator(new TextMenuItem(P1_START, assets.addElectricCityFont, "Start", getVertexBufferObjectManager()),Color.CYAN,Color.CYAN,1.2f,1f);
		p1StartTextMenuItem.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		p1StartTextMenuItem.setRotation(-90.0f);
		selectorMenuScene.addMenuItem(p1StartTextMenuItem);


		// Called after all items are added. The manual setPosition calls below come after it, so
		// those hand-placed positions are the ones that apply.
		selectorMenuScene.buildAnimations();
		selectorMenuScene.setBackgroundEnabled(false);

		selectorMenuScene.setOnMenuItemClickListener(this);
		selectorMenuScene.setPosition(0f, 0f);

		// Every paddle button is centred on x 1040. Each one sits one item height below the
		// previous, less 6 so that neighbours overlap slightly. With 120-high items, Slingshot,
		// Tank, Ninja and Classic land at y 0, 114, 228 and 342.
		float  horizontalAlignment = 1040.0f;
		float verticalAlignment = 0;

		float NEGATIVE_CUSHION = 6;

		p1SlingshotMenuItem.setPosition(horizontalAlignment-(p1SlingshotMenuItem.getWidth() / 2),
				verticalAlignment);
		verticalAlignment += p1SlingshotMenuItem.getHeight() - NEGATIVE_CUSHION;


		p1TankMenuItem.setPosition(horizontalAlignment  - (p1TankMenuItem.getWidth() / 2), 
				verticalAlignment);

		verticalAlignment += p1TankMenuItem.getHeight() - NEGATIVE_CUSHION;

		p1NinjaMenuItem.setPosition(horizontalAlignment  - (p1NinjaMenuItem.getWidth() / 2), 
				verticalAlignment);
		verticalAlignment += p1NinjaMenuItem.getHeight() - NEGATIVE_CUSHION;

		p1ClassicMenuItem.setPosition(horizontalAlignment  - (p1ClassicMenuItem.getWidth() / 2), 
				verticalAlignment);

		// Centres Start on x 1190, near the right edge of the 1280-wide layout; like the texts, it
		// was rotated -90 above.
		p1StartTextMenuItem.setPosition(640.0f - p1StartTextMenuItem.getWidth() / 2 + 550, 400.0f);


		// In AndEngine the three flags are modal draw, update and touch. The parent scene keeps
		// drawing, but its updates and touches are held while the menu is its child.
		selectorScene.setChildScene(selectorMenuScene, false, true, true);
	}

	@Override
	public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
		return super.onKeyDown(pKeyCode, pEvent);
	}

	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {
		// The click sound plays for every item, including paddle taps that are ignored after
		// Start.
		assets.itemSelect.play();
		switch (pMenuItem.getID()) {
		case P1_CLASSIC_BUTTON: 
			// Once Ready is visible the selection is locked. The tap still returns true, so it
			// counts as handled even though nothing changes.
			if(!p1ReadyText.isVisible()){
				settings.paddleTypePlayerOne = PaddleAbstract.PaddleType.CLASSIC;
				// The new type is written to settings right away, so whatever is selected last
				// before Start is what the next screen reads.
				setPaddleSelectionBG(p1ClassicMenuItem,Player.PlayerType.PLAYER_ONE);

				// Hides the previous name before switching the pointer. Picking the already shown
				// paddle hides and shows the same text, which leaves it visible.
				p1ActiveText.setVisible(false);
				p1ActiveText = p1ClassicPaddleText;
				p1ActiveText.setVisible(true);

				p1ActiveDescriptorText.setVisible(false);
				p1ActiveDescriptorText = p1ClassicDescriptorPaddleText;
				p1ActiveDescriptorText.setVisible(true);

			}
			return true;
		case P1_TANK_BUTTON: 
			if(!p1ReadyText.isVisible()){
				settings.paddleTypePlayerOne = PaddleAbstract.PaddleType.TANK;
				setPaddleSelectionBG(p1TankMenuItem,Player.PlayerType.PLAYER_ONE);

				p1ActiveText.setVisible(false);
				p1ActiveText = p1TankPaddleText;
				p1ActiveText.setVisible(true);

				p1ActiveDescriptorText.setVisible(false);
				p1ActiveDescriptorText = p1TankDescriptorPaddleText;
				p1ActiveDescriptorText.setVisible(true);

			}
			return true;
		case P1_NINJA_BUTTON: 
			if(!p1ReadyText.isVisible()){
				settings.paddleTypePlayerOne = PaddleAbstract.PaddleType.NINJA;
				setPaddleSelectionBG(p1NinjaMenuItem,Player.PlayerType.PLAYER_ONE);

				p1ActiveText.setVisible(false);
				p1ActiveText = p1NinjaPaddleText;
				p1ActiveText.setVisible(true);

				p1ActiveDescriptorText.setVisible(false);
				p1ActiveDescriptorText = p1NinjaDescriptorPaddleText;
				p1ActiveDescriptorText.setVisible(true);

			}
			return true;
		case P1_SLINGSHOT_BUTTON: 
			if(!p1ReadyText.isVisible()){
				settings.paddleTypePlayerOne = PaddleAbstract.PaddleType.SLINGSHOT;
				setPaddleSelectionBG(p1SlingshotMenuItem,Player.PlayerType.PLAYER_ONE);

				p1ActiveText.setVisible(false);
				p1ActiveText = p1SlingshotPaddleText;
				p1ActiveText.setVisible(true);

				p1ActiveDescriptorText.setVisible(false);
				p1ActiveDescriptorText = p1SlingshotDescriptorPaddleText;
				p1ActiveDescriptorText.setVisible(true);
			}
			return true;
		// Start carries no lock check, so it works even if no paddle was chosen; in that case
		// settings keeps whatever paddleTypePlayerOne already held.
		case P1_START:

			p1ActiveDescriptorText.setVisible(false);
			p1ActiveText.setVisible(false);
			p1ReadyText.setVisible(true);

			// The 200 ms delay lets the Ready text and click sound show before this activity
			// finishes. A repeated Start tap replaces the launch still pending.
			handler.removeCallbacks(launchGameActivityAndFinish);
			handler.postDelayed(launchGameActivityAndFinish, 200);

			return true;
		// Returning false tells the menu scene that this item ID is not handled here.
		default:
			return false;
		}
	}

	/**
	 * Moves the highlight so that its centre matches the item's centre. For a 200-wide highlight
	 * and a 100-wide item at x 990, the result is 990 - (100 - 50) = 940, so both centre on 1040.
	 * Only PLAYER_ONE moves anything; any other player value leaves every highlight where it is.
	 */
	private void setPaddleSelectionBG(IMenuItem paddle,Player.PlayerType player){
		float newPosX = paddle.getX() - (p1SelectionBG.getWidth()/2 - paddle.getWidth()/2);
		float newPosY = paddle.getY() - (p1SelectionBG.getHeight()/2 - paddle.getHeight()/2);

		if(player == Player.PlayerType.PLAYER_ONE)
			p1SelectionBG.setPosition(newPosX, newPosY);
	}


	/**
	 * Assigned in onCreateEngineOptions; onMenuItemClicked uses it to schedule the launch and
	 * onDestroy uses it to cancel it.
	 */
	private Handler handler;


	/**
	 * This one instance is both posted and removed, so removeCallbacks can find it. Creating a new
	 * Runnable for each post would break the cancel in onDestroy and the replace on a repeated
	 * Start.
	 */
	private Runnable launchGameActivityAndFinish = new Runnable()
	{
		@Override
		public void run() 
		{
			Intent myIntent = new Intent(SoloSelectorScreenActivity.this,
					org.selnelix.paddlebored.GameActivity.class);
			SoloSelectorScreenActivity.this.startActivity(myIntent);
			// Finishing after startActivity takes the selector off the back stack, so Back from
			// the game does not return to it.
			finish();
		}
	};


}
