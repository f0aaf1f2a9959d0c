// Stand-in for AndEngine's FPSLogger: counts frames and logs the rate through Debug once a second.
package org.andengine.entity.util;

import org.andengine.util.debug.Debug;

public class FPSLogger extends FPSCounter {
	private static final float LOG_INTERVAL_SECONDS = 1;

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		super.onUpdate(pSecondsElapsed);
		if(this.mSecondsElapsed >= LOG_INTERVAL_SECONDS) {
			Debug.d(String.format(java.util.Locale.US, "FPS: %.2f", this.getFPS()));
			this.reset();
		}
	}
}
