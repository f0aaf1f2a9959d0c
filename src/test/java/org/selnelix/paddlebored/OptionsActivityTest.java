/*
 * Checks that tapping the first two items of the options screen's about menu, under a landscape
 * 1280x800 camera, each starts an ACTION_VIEW intent for its own page.
 */
package org.selnelix.paddlebored;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.List;

import org.andengine.entity.scene.menu.item.IMenuItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

@RunWith(PaddleBoredTestRunner.class)
@Config(qualifiers = "land")
public class OptionsActivityTest {

	@Test
	public void facebookAndTwitterOpenTheirPages() {
		OptionsActivity activity = Robolectric.buildActivity(OptionsActivity.class).setup().get();
		Touch touch = new Touch(activity, 1280, 800);
		List<IMenuItem> items = SceneReader.menuItems(activity.aboutMenuScene);

		String[] urls = { "https://facebook.example/studio", "https://twitter.example/studio" };
		// Items 0 and 1 are matched to the expected addresses by index. The intent is expected
		// straight after the tap, with no engine time run.
		for (int button = 0; button < 2; button++) {
			SceneReader.tap(touch, items.get(button));
			// getNextStartedActivity removes the intent it returns, so each round sees only its
			// own tap's intent.
			Intent browser = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, browser.getAction());
			assertEquals(urls[button], browser.getDataString());
		}
	}
}
