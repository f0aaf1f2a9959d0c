// Stand-in for AndEngine's ITouchArea: only the members this project uses.
package org.andengine.entity.scene;

import org.andengine.input.touch.TouchEvent;

public interface ITouchArea {
	/** Whether the scene point (pX, pY) lies on this area. */
	boolean contains(float pX, float pY);

	/** The scene point (pX, pY) in this area's own coordinates. */
	float[] convertSceneToLocalCoordinates(float pX, float pY);

	boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY);
}
