// Stand-in for AndEngine's FPSCounter: counts the frames and seconds it is updated with.
package org.andengine.entity.util;

import org.andengine.engine.handler.IUpdateHandler;

public class FPSCounter implements IUpdateHandler {
	protected int mFrames;
	protected float mSecondsElapsed;

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mFrames++;
		this.mSecondsElapsed += pSecondsElapsed;
	}

	public float getFPS() {
		return (this.mSecondsElapsed > 0) ? this.mFrames / this.mSecondsElapsed : 0;
	}

	@Override
	public void reset() {
		this.mFrames = 0;
		this.mSecondsElapsed = 0;
	}
}
