// Stand-in for AndEngine's GLState: keeps the dither flag; nothing draws.
package org.andengine.opengl.util;

public class GLState {
	private boolean mDitherEnabled;

	/** Returns whether dithering was already on. */
	public boolean enableDither() {
		final boolean wasEnabled = this.mDitherEnabled;
		this.mDitherEnabled = true;
		return wasEnabled;
	}
}
