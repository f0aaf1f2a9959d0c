/*
 * Toggle button made of two sprites stacked at the entity's origin, with one shown at a time. Only
 * the first sprite takes touches, so the caller must register getTouchArea with the scene. A press
 * followed by a release swaps which sprite shows and then fires the listener. resetButton and
 * turnOnButton set the state directly without firing it.
 */
package org.selnelix.andengineext.buttons;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.selnelix.paddlebored.Universe;

public class TwoStateButton extends Entity{
	private Sprite sprite1;
	private Sprite sprite2;
	
	private IBBOnClickListener bbOnClickListener = ButtonUtil.dummyBBOnClickListener;
	
	public TwoStateButton(Universe context, ITextureRegion tr1, ITextureRegion tr2) {
		super(0, 0);
		
		this.sprite1 = new Sprite(0, 0, tr1,context.getVertexBufferObjectManager()) {
			// Set on a down, so an up with no earlier down on this sprite does not toggle.
			boolean mGrabbed = false;
			
			@Override
			public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
				switch(pSceneTouchEvent.getAction()) {
				case TouchEvent.ACTION_DOWN:
					this.mGrabbed = true;
					this.setScale(1.25f);
					sprite2.setScale(1.25f);
					break;
				case TouchEvent.ACTION_UP:
					if(this.mGrabbed) {
						this.mGrabbed = false;
						this.setScale(1.0f);
						sprite2.setScale(1.0f);
						this.setVisible(!this.isVisible());
						// isVisible here is sprite1's value after the toggle, so sprite2 always
						// ends up its opposite. The listener runs afterwards, so isSelected
						// already reports the new state.
						sprite2.setVisible(!isVisible());
						bbOnClickListener.onClick();
					}
					break;
				}
				return true;
			}
		};
		this.sprite2 = new Sprite(0, 0, tr2, context.getVertexBufferObjectManager());
		
		this.attachChild(sprite1);
		this.attachChild(sprite2);
		
		sprite2.setVisible(false);
	}
	
	public float getWidth() {
		return sprite1.getWidth();
	}
	
	public float getHeight() {
		return sprite1.getHeight();
	}
	
	public boolean isSelected() {
		return sprite2.isVisible();
	}
	
	public void registerOnClickListener(IBBOnClickListener listener) {
		bbOnClickListener = listener;
	}

	public ITouchArea getTouchArea() {
		return sprite1;
	}

	public void resetButton() {
		sprite1.setVisible(true);
		sprite2.setVisible(false);		
	}
	
	public void turnOnButton() {
		sprite1.setVisible(false);
		sprite2.setVisible(true);		
	}
}
