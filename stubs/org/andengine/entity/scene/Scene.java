// Stand-in for AndEngine's Scene: the root of an entity tree that hands touches to its touch areas, child scene and listener; renders nothing.
package org.andengine.entity.scene;

import java.util.ArrayList;
import java.util.HashMap;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.background.Background;
import org.andengine.input.touch.TouchEvent;

public class Scene extends Entity {
	private final ArrayList<ITouchArea> mTouchAreas = new ArrayList<ITouchArea>();
	/** Pointer ID -> the area that took that pointer's ACTION_DOWN. */
	private final HashMap<Integer, ITouchArea> mTouchAreaBindings = new HashMap<Integer, ITouchArea>();
	private boolean mOnAreaTouchTraversalFrontToBack;
	private boolean mTouchAreaBindingOnActionDownEnabled;
	private IOnSceneTouchListener mOnSceneTouchListener;

	private Background mBackground = new Background(0, 0, 0);
	private boolean mBackgroundEnabled = true;

	private Scene mParentScene;
	private Scene mChildScene;
	private boolean mChildSceneModalDraw;
	private boolean mChildSceneModalUpdate;
	private boolean mChildSceneModalTouch;

	public Scene() {
		super(0, 0);
	}

	public void setBackground(final Background pBackground) {
		this.mBackground = pBackground;
	}

	public void setBackgroundEnabled(final boolean pEnabled) {
		this.mBackgroundEnabled = pEnabled;
	}

	public void registerTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreas.add(pTouchArea);
	}

	public boolean unregisterTouchArea(final ITouchArea pTouchArea) {
		this.mTouchAreaBindings.values().removeIf(pTouchArea::equals);
		return this.mTouchAreas.remove(pTouchArea);
	}

	/** The last registered area is asked first (the default asks the first registered first). */
	public void setOnAreaTouchTraversalFrontToBack() {
		this.mOnAreaTouchTraversalFrontToBack = true;
	}

	public void setTouchAreaBindingOnActionDownEnabled(final boolean pEnabled) {
		this.mTouchAreaBindingOnActionDownEnabled = pEnabled;
		if(!pEnabled) {
			this.mTouchAreaBindings.clear();
		}
	}

	public void setOnSceneTouchListener(final IOnSceneTouchListener pOnSceneTouchListener) {
		this.mOnSceneTouchListener = pOnSceneTouchListener;
	}

	public void setChildScene(final Scene pChildScene, final boolean pModalDraw, final boolean pModalUpdate, final boolean pModalTouch) {
		pChildScene.mParentScene = this;
		this.mChildScene = pChildScene;
		this.mChildSceneModalDraw = pModalDraw;
		this.mChildSceneModalUpdate = pModalUpdate;
		this.mChildSceneModalTouch = pModalTouch;
	}

	public boolean hasChildScene() {
		return this.mChildScene != null;
	}

	public void clearChildScene() {
		if(this.mChildScene != null) {
			this.mChildScene.mParentScene = null;
			this.mChildScene = null;
		}
	}

	/** Closes this scene: it leaves the scene it is the child scene of. */
	public void back() {
		this.clearChildScene();
		if(this.mParentScene != null) {
			this.mParentScene.clearChildScene();
		}
	}

	/** A modal-update child scene runs alone; otherwise this scene runs and then its child scene. */
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		final Scene childScene = this.mChildScene;
		if(childScene != null && this.mChildSceneModalUpdate) {
			childScene.onUpdate(pSecondsElapsed);
			return;
		}
		super.onUpdate(pSecondsElapsed);
		if(childScene != null) {
			childScene.onUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Order: the child scene (a modal-touch one takes every touch), the area the pointer is bound to,
	 * the touch areas under the point, then the scene touch listener. Invisible areas are hit as well.
	 */
	public boolean onSceneTouchEvent(final TouchEvent pSceneTouchEvent) {
		final Scene childScene = this.mChildScene;
		if(childScene != null) {
			if(childScene.onSceneTouchEvent(pSceneTouchEvent) || this.mChildSceneModalTouch) {
				return true;
			}
		}

		final int action = pSceneTouchEvent.getAction();
		final int pointerID = pSceneTouchEvent.getPointerID();
		final float x = pSceneTouchEvent.getX();
		final float y = pSceneTouchEvent.getY();

		if(this.mTouchAreaBindingOnActionDownEnabled) {
			final ITouchArea boundTouchArea;
			if(action == TouchEvent.ACTION_DOWN) {
				this.mTouchAreaBindings.remove(pointerID);
				boundTouchArea = null;
			} else if(action == TouchEvent.ACTION_UP || action == TouchEvent.ACTION_CANCEL) {
				boundTouchArea = this.mTouchAreaBindings.remove(pointerID);
			} else {
				boundTouchArea = this.mTouchAreaBindings.get(pointerID);
			}
			if(boundTouchArea != null && this.dispatchAreaTouch(boundTouchArea, pSceneTouchEvent)) {
				return true;
			}
		}

		final ITouchArea[] touchAreas = this.mTouchAreas.toArray(new ITouchArea[0]);
		final int count = touchAreas.length;
		for(int i = 0; i < count; i++) {
			final ITouchArea touchArea = touchAreas[this.mOnAreaTouchTraversalFrontToBack ? count - 1 - i : i];
			if(touchArea.contains(x, y) && this.dispatchAreaTouch(touchArea, pSceneTouchEvent)) {
				if(this.mTouchAreaBindingOnActionDownEnabled && action == TouchEvent.ACTION_DOWN) {
					this.mTouchAreaBindings.put(pointerID, touchArea);
				}
				return true;
			}
		}

		if(this.mOnSceneTouchListener != null) {
			return this.mOnSceneTouchListener.onSceneTouchEvent(this, pSceneTouchEvent);
		}
		return false;
	}

	private boolean dispatchAreaTouch(final ITouchArea pTouchArea, final TouchEvent pSceneTouchEvent) {
		final float[] local = pTouchArea.convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
		return this.onAreaTouched(pTouchArea, pSceneTouchEvent, local[0], local[1]);
	}

	/** Hands the touch to the area; MenuScene handles its items itself. */
	protected boolean onAreaTouched(final ITouchArea pTouchArea, final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return pTouchArea.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
}
