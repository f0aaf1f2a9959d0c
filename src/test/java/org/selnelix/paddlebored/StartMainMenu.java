package org.selnelix.paddlebored;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/**
 * The program's start: launches the main menu under Robolectric, lets the engine run for two
 * seconds and prints what the screen holds. Run it with {@code mvn -B test -Dtest=StartMainMenu}.
 */
@RunWith(PaddleBoredTestRunner.class)
public class StartMainMenu {
	/** Named by MainMenuActivity's MENU_ constants. */
	private static final String[] NAMES = { "Duel", "Solo", "Quickplay", "Duel selector", "Info", "Share", "Quit" };

	@Test
	public void start() {
		MainMenuActivity activity = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
		// Positions are read after two seconds of engine time, so they are those of the running
		// menu.
		Touch.run(2);
		MenuScene menu = (MenuScene) SceneReader.childScene((Scene) SceneReader.field(activity, "mainScene"));
		System.out.println("Main menu, 800x1280 portrait, engine running; menu items (ID name: centre, size):");
		for (IMenuItem item : SceneReader.menuItems(menu)) {
			float[] centre = SceneReader.centre(item);
			// NAMES is indexed by ID, so an ID of 7 or more throws ArrayIndexOutOfBoundsException;
			// the size is the item's own, unscaled.
			System.out.printf("  %d %s: (%.0f, %.0f), %.0fx%.0f%n", item.getID(), NAMES[item.getID()], centre[0], centre[1], item.getWidth(), item.getHeight());
		}
	}
}
