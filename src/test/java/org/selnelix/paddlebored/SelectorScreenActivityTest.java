/*
 * Tests the paddle selector in two-player mode and in one-player mode against the AI, tapping
 * through an 800x1280 camera at points derived from the layout described below. Each test goes
 * through start, which first writes known values into the shared SettingsSingleton that none of
 * the taps would choose. Every assertion therefore shows a value the screen itself wrote. The solo
 * test follows the started intent into GameActivity to check the AI's speed and paddle texture,
 * reading private members with field.
 */
package org.selnelix.paddlebored;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.selnelix.paddlebored.controller.IController;
import org.selnelix.paddlebored.controller.TaylorsAttemptAtAI;
import org.selnelix.paddlebored.singleton.SettingsSingleton;
import org.selnelix.paddlebored.world.assets.GameAssets;
import org.selnelix.paddlebored.worldobjects.paddle.PaddleAbstract.PaddleType;
import org.selnelix.paddlebored.worldobjects.paddle.PaddleColor;

/**
 * Player one's menu fills the lower half from y 640; player two's is the same menu turned 180
 * degrees in the upper half, so a point (x, y) of its own maps to (800 - x, 640 - y) on screen.
 * In a menu the classic paddle is centred on (80, 390), the ninja on (230, 390), the tank on
 * (400, 390) and the ready button on (400, 560). The AI menu's hard button is centred on (600, 440).
 */
@RunWith(PaddleBoredTestRunner.class)
public class SelectorScreenActivityTest {

	/**
	 * The same instance the screens read and write, so values carry over between activities and
	 * tests.
	 */
	private final SettingsSingleton settings = SettingsSingleton.getSingleton();

	private SelectorScreenActivity start(boolean singlePlayer) {
		settings.isSinglePlayer = singlePlayer;
		// These presets differ from every expected outcome below.
		settings.paddleTypePlayerOne = PaddleType.SPINNER;
		settings.paddleTypePlayerTwo = PaddleType.SLINGSHOT_MIRROR;
		settings.opponentColor = PaddleColor.GREEN;
		return Robolectric.buildActivity(SelectorScreenActivity.class).setup().get();
	}

	@Test
	public void duel() {
		SelectorScreenActivity selector = start(false);
		Touch finger = new Touch(selector, 800, 1280);

		// Tank at (400, 390) in player one's menu lies at (400, 390 + 640) on screen.
		finger.tap(400, 1030);
		// Ninja at (230, 390) in player two's turned menu maps to (800 - 230, 640 - 390) = (570,
		// 250).
		finger.tap(570, 250);
		assertEquals(PaddleType.TANK, settings.paddleTypePlayerOne);
		assertEquals(PaddleType.NINJA_MIRROR, settings.paddleTypePlayerTwo);

		// Player one's ready button is at (400, 560 + 640); a second tap takes the ready state
		// back.
		finger.tap(400, 1200);
		finger.tap(400, 1200);
		// Player two's ready button maps to (800 - 400, 640 - 560) = (400, 80). With player one no
		// longer ready, no game starts even after half a second.
		finger.tap(400, 80);
		Touch.run(0.5);
		assertNull("player one cancelled", shadowOf(selector).getNextStartedActivity());

		finger.tap(400, 1200);
		// Both players are ready now, but the launch waits on engine time, so it appears only
		// after 0.3 s.
		assertNull(shadowOf(selector).getNextStartedActivity());
		Touch.run(0.3);
		Intent game = shadowOf(selector).getNextStartedActivity();
		assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
		assertTrue(selector.isFinishing());
	}

	@Test
	public void solo() throws Exception {
		SelectorScreenActivity selector = start(true);
		Touch finger = new Touch(selector, 800, 1280);
		// Single-player mode has already replaced the preset player-two paddle with the classic
		// mirror.
		assertEquals(PaddleType.CLASSIC_MIRROR, settings.paddleTypePlayerTwo);

		finger.tap(600, 440);
		// The hard button sets the opponent's colour to red.
		assertEquals(PaddleColor.RED, settings.opponentColor);
		finger.tap(400, 1030);
		finger.tap(400, 1200);
		Touch.run(0.3);
		Intent intent = shadowOf(selector).getNextStartedActivity();
		assertTrue(selector.isFinishing());

		// The game is built from the selector's own intent, so it reads the settings the selector
		// left.
		GameActivity game = Robolectric.buildActivity(GameActivity.class, intent).setup().get();
		IController ai = game.controllerManager.getControllerPlayerTwo();
		assertTrue(ai instanceof TaylorsAttemptAtAI);
		// Hard difficulty gives the AI a speed of 375.
		assertEquals("hard speed", 375f, (Float) field(ai, "speed"), 0);
		Object paddle = field(field(game.world, "gadgetPaddlePlayerTwo"), "activePaddle");
		// A red classic paddle, matching the red colour and classic-mirror type chosen above, uses
		// the red classic texture region.
		assertSame(GameAssets.getSingleton().redPaddleClassicTR, field(field(paddle, "spriteActive"), "mTextureRegion"));
	}

	@Test
	public void paddleMenuRules() {
		Touch finger = new Touch(start(false), 800, 1280);

		finger.down(80, 1030);
		// The type is written while the finger is still down, before any release.
		assertEquals("hover writes the type", PaddleType.CLASSIC, settings.paddleTypePlayerOne);
		finger.move(400, 1030);
		// Lifting the finger at x 700 keeps the last paddle hovered, the tank.
		finger.up(700, 1030);
		assertEquals("last paddle hovered", PaddleType.TANK, settings.paddleTypePlayerOne);

		finger.tap(400, 1200);
		finger.tap(80, 1030);
		// While player one is ready, paddle taps change nothing.
		assertEquals("ready freezes the choice", PaddleType.TANK, settings.paddleTypePlayerOne);
		finger.tap(400, 1200);
		// A second ready tap unlocks the menu, so classic is taken again.
		finger.tap(80, 1030);
		assertEquals(PaddleType.CLASSIC, settings.paddleTypePlayerOne);
	}

	private static Object field(Object owner, String name) throws Exception {
		// Walks from the object's runtime class up through its superclasses, because
		// getDeclaredField finds only fields declared by that exact class. Once the superclass is
		// null, the last NoSuchFieldException is thrown.
		for (Class<?> type = owner.getClass(); ; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return field.get(owner);
			} catch (NoSuchFieldException e) {
				if (type.getSuperclass() == null) {
					throw e;
				}
			}
		}
	}
}
