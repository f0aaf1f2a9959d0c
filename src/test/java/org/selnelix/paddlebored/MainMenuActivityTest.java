/*
 * Drives the main menu under a portrait 800x1280 camera. It taps its first six menu items in list
 * order at their centres. After each tap it checks the activity started, the single-player flag
 * left in the shared SettingsSingleton and, for the last item, that the activity finishes. The
 * flag checks depend on this order, because each tap starts from the value the previous one wrote.
 */
package org.selnelix.paddlebored;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.List;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.selnelix.paddlebored.singleton.SettingsSingleton;

@RunWith(PaddleBoredTestRunner.class)
public class MainMenuActivityTest {

	@Test
	public void eachItemDoesWhatItsCaseSays() {
		SettingsSingleton settings = SettingsSingleton.getSingleton();
		// Starting from true shows that the first item really writes false, rather than leaving a
		// default in place.
		settings.isSinglePlayer = true;
		MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(activity);
		Touch touch = new Touch(activity, 800, 1280);
		// Reads the private scene by reflection; the menu is its child scene, and mMenuItems holds
		// the items in the order the indices below assume.
		Scene mainScene = SceneReader.field(activity, "mainScene");
		List<IMenuItem> items = SceneReader.menuItems((MenuScene) SceneReader.childScene(mainScene));

		SceneReader.tap(touch, items.get(0));
		// Nothing is started on the tap itself, so the launch waits on the engine's clock; 0.25 s
		// of looper time is enough to fire it.
		assertNull(shadow.getNextStartedActivity());
		Touch.run(0.25);
		// getNextStartedActivity removes the intent it returns, so each later check sees only the
		// intent from its own tap.
		assertEquals(SelectorScreenActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		assertFalse(settings.isSinglePlayer);

		SceneReader.tap(touch, items.get(1));
		Touch.run(0.25);
		assertEquals(SelectorScreenActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		assertTrue(settings.isSinglePlayer);

		SceneReader.tap(touch, items.get(2));
		Touch.run(0.25);
		assertEquals(GameActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		// The third item goes straight to GameActivity and writes false, undoing the true left by
		// the second item.
		assertFalse(settings.isSinglePlayer);

		SceneReader.tap(touch, items.get(3));
		Touch.run(0.25);
		assertEquals(AboutActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

		SceneReader.tap(touch, items.get(4));
		Touch.run(0.25);
		Intent chooser = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share item wraps an ACTION_SEND intent in a chooser; the shared text must name the
		// app's package.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("org.selnelix.paddlebored"));

		// This item needs no Touch.run: finish is requested during the tap itself.
		assertFalse(activity.isFinishing());
		SceneReader.tap(touch, items.get(5));
		assertTrue(activity.isFinishing());
	}
}
