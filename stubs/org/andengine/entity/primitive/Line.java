// Stand-in for AndEngine's Line: an entity at its first point that keeps its second point relative to it; renders nothing.
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Line extends Entity {
	private final float mDeltaX;
	private final float mDeltaY;
	private final float mLineWidth;

	public Line(final float pX1, final float pY1, final float pX2, final float pY2, final float pLineWidth, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX1, pY1);
		this.mDeltaX = pX2 - pX1;
		this.mDeltaY = pY2 - pY1;
		this.mLineWidth = pLineWidth;
	}

	public float getX1() {
		return this.getX();
	}

	public float getY1() {
		return this.getY();
	}

	public float getX2() {
		return this.getX() + this.mDeltaX;
	}

	public float getY2() {
		return this.getY() + this.mDeltaY;
	}
}
