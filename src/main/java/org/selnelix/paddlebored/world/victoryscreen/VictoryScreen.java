/*
 * Shows the end-of-match overlay. A dimming scene and a HUD scene are attached to the universe as
 * child scenes. Calling one of the two turnOn methods runs fadeOut, which fades a black rectangle
 * to 70% opacity and adds a hidden OK text. It also registers a timer that, 1.5 seconds later,
 * adds the Winner and Loser labels, reveals OK and the gold border, and turns the HUD toward the
 * winner. fadeOut must run before that timer fires, because the callback uses the winnerOK it
 * creates.
 */
package org.selnelix.paddlebored.world.victoryscreen;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.entity.util.FPSCounter;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;
import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.player.Player;
import org.selnelix.paddlebored.singleton.SettingsSingleton;
import org.selnelix.paddlebored.world.assets.GameAssets;

public class VictoryScreen implements MenuScene.IOnMenuItemClickListener, GameConstants {
	
	/**
	 * The fade lasts this long, and the timer waits 1.5 times this value (1.5 s), so the labels
	 * appear half a second after the dimming finishes.
	 */
	private static final float FADE_DURATION_IN_SEC = 1f;
	// ===========================================================
	// Constants
	// ===========================================================

	private static final int HUD_MENU_WINNER_OK = 0;
	private static final int HUD_MENU_LOSER_OK = 1;

	// ===========================================================
	// Fields
	// ===========================================================
	private static final GameAssets assets = GameAssets.getSingleton();

	private static final SettingsSingleton settings = SettingsSingleton
			.getSingleton();
	
	/**
	 * Null until fadeOut runs; each fadeOut call replaces it with a new Text.
	 */
	Text winnerOK;

	/**
	 * Attached before hudScene, so the dimming rectangle draws beneath the HUD texts.
	 */
	private Scene dimmerScene;
	private Scene hudScene;
	private Universe universe;

	private Sprite goldBorder;

	private Sprite pinkBorder;

	public VictoryScreen(Universe universe) {

		this.universe = universe;

		FPSCounter fpsCounter = new FPSCounter();
		universe.registerUpdateHandler(fpsCounter);

		// Create all the layers
		dimmerScene = new Scene();
		dimmerScene.setBackgroundEnabled(false);

		hudScene = new Scene();
		hudScene.setBackgroundEnabled(false);
		// Touch areas are checked front to back, and an area that gets ACTION_DOWN stays bound to
		// the rest of that touch.
		hudScene.setOnAreaTouchTraversalFrontToBack();
		hudScene.setTouchAreaBindingOnActionDownEnabled(true);
		
		
		universe.attachChildScene(dimmerScene);
		universe.attachChildScene(hudScene);

		
		
		// Both borders are built once here; only goldBorder is attached later, by the timer
		// callback.
		goldBorder = new Sprite(0,0, assets.victoryBorderGoldTR, universe.getVertexBufferObjectManager());
		pinkBorder = new Sprite(0,0, assets.victoryBorderPinkTR, universe.getVertexBufferObjectManager());

	}

	public void turnOnPlayerOneVictoryText() {
		fadeOut();
		universe.registerUpdateHandler(
				displayWinnerLoserSceneTimerHandler(Player.PlayerType.PLAYER_ONE));
		// The timer callback sets the HUD's position and rotation again when it fires, so these
		// values hold only during the fade.
		hudScene.setPosition(1280, 800);
		hudScene.setRotation(180);
	}

	public void turnOnPlayerTwoVictoryText() {
		fadeOut();
		// In single-player, OK mirrors to the other side: for a 100-px-wide text, x moves from 40
		// (set in fadeOut) to 1040, and the angle flips from 90 to -90.
		if (settings.isSinglePlayer) {
			winnerOK.setPosition(640 - winnerOK.getWidth() / 2 + 500, 400);
			winnerOK.setRotation(-90);
		}
		universe.registerUpdateHandler(
				displayWinnerLoserSceneTimerHandler(Player.PlayerType.PLAYER_TWO));
	}

	private void fadeOut() {
		// The rectangle starts fully transparent and is brought to 0.7 alpha by the modifier
		// below.
		Rectangle rect = universe.createBlackFullScreenRectangleButDontAttachToScene();
		rect.setAlpha(0);
		dimmerScene.attachChild(rect);
		
		winnerOK = new Text(0, 0, assets.addElectricCityFontLarge, "OK", new TextOptions(
				HorizontalAlign.LEFT), universe.getVertexBufferObjectManager());
		// Centres OK horizontally on 640 and then shifts it 500 px left; for a 100-px-wide text, x
		// = 640 - 50 - 500 = 90.
		winnerOK.setPosition(640 - winnerOK.getWidth() / 2 - 500, 400);
		winnerOK.setRotation(90);
		winnerOK.setColor(Color.CYAN);
		hudScene.attachChild(winnerOK);
		// Hidden until the timer callback makes it visible.
		winnerOK.setVisible(false);
		
		
		// Ramps alpha from 0 to 0.7 over FADE_DURATION_IN_SEC.
		IEntityModifier alphaModifier = new AlphaModifier(
				FADE_DURATION_IN_SEC, 0, 0.7f);

		rect.registerEntityModifier(alphaModifier);
		
		universe.createNewDividerLine();
	}

	/**
	 * Builds a one-shot timer; this TimerHandler constructor does not auto-reset, so the callback
	 * runs once after 1.5 s.
	 */
	private final TimerHandler displayWinnerLoserSceneTimerHandler(final Player.PlayerType winner) {
		return new TimerHandler(
				FADE_DURATION_IN_SEC * 1.5f,
				new ITimerCallback() {

					public void onTimePassed(
							final TimerHandler pTimerHandler) {

						Text winnerText = new Text(0, 0, assets.addElectricCityFontLarge,
								"Winner", new TextOptions(
										HorizontalAlign.LEFT), universe.getVertexBufferObjectManager());

						// Winner is centred 260 px left of x = 640 and vertically on y = 400;
						// Loser mirrors it 260 px to the right with the opposite rotation.
						winnerText
								.setPosition(640 - winnerText.getWidth() / 2 - 260, 400-winnerText.getHeight()/2);
						winnerText.setRotation(90);
						winnerText.setColor(Color.GREEN);
						hudScene.attachChild(winnerText);

						Text loserText = new Text(0, 0, assets.addElectricCityFontLarge,
								"Loser", new TextOptions(HorizontalAlign.LEFT), universe.getVertexBufferObjectManager());
						loserText.setPosition(640 - loserText.getWidth() / 2 + 260, 400-loserText.getHeight()/2);
						loserText.setRotation(-90);
						loserText.setColor(Color.RED);
						hudScene.attachChild(loserText);

						winnerOK.setVisible(true);

						hudScene.attachChild(goldBorder);
						goldBorder.setRotation(90);
						goldBorder.setPosition(-80, 83);
						
						// Rotates the whole HUD by +90 or -90 degrees, depending on which player
						// won.
						if (winner==Player.PlayerType.PLAYER_TWO) {
							hudScene.setPosition(800, 0);
							hudScene.setRotation(90);
						} else {
							hudScene.setPosition(0, 1280);
							hudScene.setRotation(-90);
						}
					}
				});
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public Text getWinnerOKText() {
		return winnerOK;
	}

	@Override
	public boolean onMenuItemClicked(final MenuScene pMenuScene,
			final IMenuItem pMenuItem, final float pMenuItemLocalX,
			final float pMenuItemLocalY) {

		// Returns true for the two known IDs and false for any other item.
		switch (pMenuItem.getID()) {
		case VictoryScreen.HUD_MENU_WINNER_OK:
			break;
		case VictoryScreen.HUD_MENU_LOSER_OK:
			break;
		default:
			return false;
		}
		return true;
	}

	/**
	 * Exposes the HUD scene so callers can work with it as an entity.
	 */
	public Entity getScene() {
		return hudScene;
	}
}
