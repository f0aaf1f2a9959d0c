// Stand-in for AndEngine's IMenuItem: a touchable shape in a MenuScene with an ID; selection changes nothing unless decorated.
package org.andengine.entity.scene.menu.item;

import org.andengine.entity.shape.IAreaShape;

public interface IMenuItem extends IAreaShape {
	int getID();

	/** Called by the MenuScene when a finger comes onto this item. */
	default void onSelected() {
	}

	/** Called by the MenuScene when the finger leaves or lifts. */
	default void onUnselected() {
	}

	/** Called by MenuScene.reset(). */
	default void reset() {
	}
}
