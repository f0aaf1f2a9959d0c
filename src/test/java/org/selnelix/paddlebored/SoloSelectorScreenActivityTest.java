/*
 * Drives player one's side of the solo selector under an 800x1280 camera, tapping menu items it
 * reads from private fields by name. It checks which labels show, that start locks the choice,
 * that exactly one game launch follows after a short delay, and the settings left behind. The
 * presets contradict every final assertion, so each one shows a value the screen wrote.
 */
package org.selnelix.paddlebored;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.selnelix.paddlebored.singleton.SettingsSingleton;
import org.selnelix.paddlebored.worldobjects.paddle.PaddleAbstract.PaddleType;

@RunWith(PaddleBoredTestRunner.class)
public class SoloSelectorScreenActivityTest {

	@Test
	public void aTappedPaddleStartsTheGameAgainstClassicMirror() {
		SettingsSingleton settings = SettingsSingleton.getSingleton();
		// Two-player mode and a slingshot mirror are set here so the screen has to overwrite both.
		settings.isSinglePlayer = false;
		settings.paddleTypePlayerOne = PaddleType.CLASSIC;
		settings.paddleTypePlayerTwo = PaddleType.SLINGSHOT_MIRROR;
		SoloSelectorScreenActivity activity = Robolectric.buildActivity(SoloSelectorScreenActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(activity);
		Touch touch = new Touch(activity, 800, 1280);
		Text name = SceneReader.field(activity, "p1TankPaddleText");
		Text descriptor = SceneReader.field(activity, "p1TankDescriptorPaddleText");
		Text ready = SceneReader.field(activity, "p1ReadyText");

		SceneReader.tap(touch, (IMenuItem) SceneReader.field(activity, "p1TankMenuItem"));
		assertEquals(PaddleType.TANK, settings.paddleTypePlayerOne);
		// Choosing a paddle shows both its name and its description.
		assertTrue(name.isVisible() && descriptor.isVisible());

		// The first start tap only marks player one ready: the ready text shows and both paddle
		// labels hide.
		SceneReader.tap(touch, (IMenuItem) SceneReader.field(activity, "p1StartTextMenuItem"));
		assertTrue(ready.isVisible());
		assertFalse(name.isVisible() || descriptor.isVisible());
		// once ready, a paddle tap no longer changes the choice
		SceneReader.tap(touch, (IMenuItem) SceneReader.field(activity, "p1NinjaMenuItem"));
		// No game has been started yet.
		assertNull(shadow.getNextStartedActivity());

		SceneReader.tap(touch, (IMenuItem) SceneReader.field(activity, "p1StartTextMenuItem"));
		Touch.run(0.25);
		// The second start tap launches the game once 0.25 s of engine time has passed.
		assertEquals(GameActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		// Another poll returns null, so only one launch intent was queued.
		assertNull("a second start launches no second game", shadow.getNextStartedActivity());
		assertTrue(activity.isFinishing());
		// Still tank, so the ninja tap while ready was ignored.
		assertEquals(PaddleType.TANK, settings.paddleTypePlayerOne);
		assertEquals(PaddleType.CLASSIC_MIRROR, settings.paddleTypePlayerTwo);
		assertTrue(settings.isSinglePlayer);
	}
}
