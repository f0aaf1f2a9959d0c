// Stand-in for AndEngine's RectangularShape: an entity with a size that can be touched; renders nothing.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public abstract class RectangularShape extends Entity implements IAreaShape {
	protected float mWidth;
	protected float mHeight;

	public RectangularShape(final float pX, final float pY, final float pWidth, final float pHeight) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public float getWidth() {
		return this.mWidth;
	}

	@Override
	public float getHeight() {
		return this.mHeight;
	}

	public float getHeightScaled() {
		return this.getHeight() * this.getScale();
	}

	@Override
	protected float getRotationCenterX() {
		return this.getWidth() / 2;
	}

	@Override
	protected float getRotationCenterY() {
		return this.getHeight() / 2;
	}

	/** Nothing is drawn, so there is nothing to blend. */
	@Override
	public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
	}

	@Override
	public boolean contains(final float pX, final float pY) {
		final float[] local = this.convertSceneToLocalCoordinates(pX, pY);
		return local[0] >= 0 && local[0] <= this.getWidth() && local[1] >= 0 && local[1] <= this.getHeight();
	}

	/** Takes no touch unless a subclass says so. */
	@Override
	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	/** Whether the scene-space bounding boxes of the two shapes overlap. */
	public boolean collidesWith(final IShape pOtherShape) {
		// A Line also gives false here; AndEngine tests lines too.
		if(!(pOtherShape instanceof RectangularShape)) {
			return false;
		}
		// Axis-aligned boxes: rotated shapes can collide here but not in AndEngine's exact test.
		final float[] bounds = this.getSceneBounds();
		final float[] otherBounds = ((RectangularShape) pOtherShape).getSceneBounds();
		return bounds[0] <= otherBounds[2] && otherBounds[0] <= bounds[2]
				&& bounds[1] <= otherBounds[3] && otherBounds[1] <= bounds[3];
	}

	/** minX, minY, maxX, maxY of the four corners in scene coordinates. */
	private float[] getSceneBounds() {
		final float[] bounds = { Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE };
		final float[][] corners = { { 0, 0 }, { this.getWidth(), 0 }, { 0, this.getHeight() }, { this.getWidth(), this.getHeight() } };
		for(final float[] corner : corners) {
			final float[] scene = this.convertLocalToSceneCoordinates(corner[0], corner[1]);
			bounds[0] = Math.min(bounds[0], scene[0]);
			bounds[1] = Math.min(bounds[1], scene[1]);
			bounds[2] = Math.max(bounds[2], scene[0]);
			bounds[3] = Math.max(bounds[3], scene[1]);
		}
		return bounds;
	}
}
