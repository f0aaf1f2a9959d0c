package org.selnelix.paddlebored.selectorscreen;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.player.Player.PlayerType;
import org.selnelix.paddlebored.singleton.SettingsSingleton;
import org.selnelix.paddlebored.util.SpriteUtil;
import org.selnelix.paddlebored.world.assets.SelectorAssets;
import org.selnelix.paddlebored.worldobjects.paddle.PaddleAbstract.PaddleType;
import org.selnelix.paddlebored.worldobjects.paddle.PaddleColor;

/**
 * Player two's menu in single player: the opponent is always the classic paddle, and player one
 * picks its difficulty (easy, medium, hard: green, yellow, red, in PaddleColor's order).
 */
public class PaddleAIMenu extends Rectangle implements IPaddleMenu {

	/**
	 * Both are shared singletons, so the difficulty chosen here outlives the menu.
	 */
	SettingsSingleton settings = SettingsSingleton.getSingleton();
	SelectorAssets assets = SelectorAssets.getSingleton();

	private final Sprite[] untouchedButtons = new Sprite[3];
	private final Sprite[] touchedButtons = new Sprite[3];
	private final Sprite[] opponentPaddles = new Sprite[3];

	public PaddleAIMenu(Universe universe) {
		super(0, 0, 800, 640, universe.getVertexBufferObjectManager());
		// The backing rectangle is invisible; it catches touches over the whole upper half.
		setAlpha(0.0f);

		// Set when the menu is built, so single player always faces the classic mirror paddle,
		// whatever was chosen before.
		settings.paddleTypePlayerTwo = PaddleType.CLASSIC_MIRROR;

		attachChild(universe.createSpriteButDontAttach(0, 0, assets.aiSelectorBackgroundTR));

		// These arrays must keep PaddleColor's order, because a tap on index i stores
		// PaddleColor.values()[i].
		ITextureRegion[] untouchedTRs = { assets.easyUntouchedTR, assets.mediumUntouchedTR, assets.hardUntouchedTR };
		ITextureRegion[] touchedTRs = { assets.easyTouchedTR, assets.mediumTouchedTR, assets.hardTouchedTR };
		ITextureRegion[] paddleTRs = { assets.paddleClassicGreenTR, assets.paddleClassicYellowTR, assets.paddleClassicRedTR };
		for (int i = 0; i < 3; i++) {
			// The three buttons are centred on x 200, 400 and 600 in a row at y 400; the
			// opponent's paddle in the chosen colour is centred on (400, 200).
			untouchedButtons[i] = universe.createSpriteButDontAttach(200 + 200 * i - untouchedTRs[i].getWidth() / 2, 400, untouchedTRs[i]);
			// Uses the untouched button's x, so a touched texture of another width lines up on its
			// left edge rather than its centre. For example, a 120 px button at i = 1 starts at
			// 400 - 60 = 340.
			touchedButtons[i] = universe.createSpriteButDontAttach(untouchedButtons[i].getX(), 400, touchedTRs[i]);
			opponentPaddles[i] = universe.createSpriteButDontAttach(400 - paddleTRs[i].getWidth() / 2, 200 - paddleTRs[i].getHeight() / 2, paddleTRs[i]);
			attachChild(untouchedButtons[i]);
			attachChild(touchedButtons[i]);
			attachChild(opponentPaddles[i]);
		}
		// Starts on the colour held in settings, so the last difficulty stays chosen. Its ordinal
		// must be 0 to 2.
		showDifficulty(settings.opponentColor.ordinal());

		universe.attachChild(this);
		universe.registerTouchArea(this);
	}

	private void showDifficulty(int chosen) {
		for (int i = 0; i < 3; i++) {
			// Per difficulty, exactly one of the two buttons shows, and only the chosen
			// difficulty's paddle shows.
			untouchedButtons[i].setVisible(i != chosen);
			touchedButtons[i].setVisible(i == chosen);
			opponentPaddles[i].setVisible(i == chosen);
		}
	}

	@Override
	public PlayerType getPlayerType() {
		return PlayerType.PLAYER_TWO;
	}

	/**
	 * The AI has nothing to confirm and no start button, so the game waits only for player one.
	 */
	@Override
	public boolean isReady() {
		return true;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Only ACTION_DOWN changes the difficulty; moves and releases are ignored.
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			for (int i = 0; i < 3; i++) {
				// Hit-tests the untouched sprite even while it is hidden; the touched one shares
				// its position.
				if (SpriteUtil.isPointInSprite(untouchedButtons[i], pTouchAreaLocalX, pTouchAreaLocalY)) {
					settings.opponentColor = PaddleColor.values()[i];
					showDifficulty(i);
					assets.menuPickSound.play();
				}
			}
		}
		// Always consumes the touch, whether or not a button was hit.
		return true;
	}
}
