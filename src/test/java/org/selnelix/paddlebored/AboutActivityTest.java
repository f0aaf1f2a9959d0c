/*
 * Drives the about screen under Robolectric with simulated touches. Before each test, both
 * players' paddle types are reset to the classic pair, the activity is built, and the about
 * scene's touch areas are collected so the tests can tap them by index. The tests check the credit
 * texts, that each logo opens a view intent only when the finger is lifted, and that tapping the
 * four corners in order switches both players to the secret paddles, while taps out of order leave
 * the classic pair.
 */
package org.selnelix.paddlebored;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.List;

import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.shape.IAreaShape;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.selnelix.paddlebored.singleton.SettingsSingleton;
import org.selnelix.paddlebored.worldobjects.paddle.PaddleAbstract.PaddleType;

@RunWith(PaddleBoredTestRunner.class)
public class AboutActivityTest {
	private final SettingsSingleton settings = SettingsSingleton.getSingleton();
	private AboutActivity activity;
	private Touch touch;
	/** Upper left, upper right, lower left, lower right, then the three logos. */
	private List<ITouchArea> areas;

	@Before
	public void launch() {
		// Reset here because the settings singleton outlives each activity, and the first test
		// leaves the secret pair in it.
		settings.paddleTypePlayerOne = PaddleType.CLASSIC;
		settings.paddleTypePlayerTwo = PaddleType.CLASSIC_MIRROR;
		activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
		touch = new Touch(activity, 800, 1280);
		areas = SceneReader.touchAreas((Scene) SceneReader.field(activity, "aboutScene"));
	}

	private void tap(int... indices) {
		for (int index : indices) {
			SceneReader.tap(touch, (IAreaShape) areas.get(index));
		}
	}

	@Test
	public void creditsLogosAndTheCornerSequence() {
		assertTrue(SceneReader.texts((Scene) SceneReader.field(activity, "aboutScene")).containsAll(List.of(
				"DIRECTOR", "ARTIST", "MARKETER", "MUSIC", "PROGRAMMER")));

		ShadowActivity shadow = shadowOf(activity);
		String[] urls = { "http://www.studio.example/", "http://www.andengine.org/", "http://music.artist.example" };
		for (int logo = 0; logo < 3; logo++) {
			float[] centre = SceneReader.centre((IAreaShape) areas.get(4 + logo));
			// The press alone must start nothing; the browser intent must come only with the
			// release.
			touch.down(centre[0], centre[1]);
			assertNull(shadow.getNextStartedActivity());
			touch.up(centre[0], centre[1]);
			Intent browser = shadow.getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, browser.getAction());
			assertEquals(urls[logo], browser.getDataString());
		}

		// Areas 0 to 3 are the corners in the order the sequence needs, so this is the one right
		// order.
		tap(0, 1, 2, 3);
		assertEquals(PaddleType.SECRET, settings.paddleTypePlayerOne);
		assertEquals(PaddleType.SECRET_MIRROR, settings.paddleTypePlayerTwo);
	}

	@Test
	public void aWrongOrderStartsTheSequenceAgain() {
		tap(0, 1, 3, 2, 3); // lower right too early: the lower left that follows no longer counts
		tap(0, 2, 1, 2, 3); // lower left before upper right
		assertEquals(PaddleType.CLASSIC, settings.paddleTypePlayerOne);
		assertEquals(PaddleType.CLASSIC_MIRROR, settings.paddleTypePlayerTwo);
	}
}
