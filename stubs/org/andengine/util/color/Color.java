// Stand-in for AndEngine's Color: red, green, blue and alpha from 0 to 1, plus the named colours the project uses.
package org.andengine.util.color;

public class Color {
	public static final Color BLACK = new Color(0, 0, 0);
	public static final Color WHITE = new Color(1, 1, 1);
	public static final Color RED = new Color(1, 0, 0);
	public static final Color GREEN = new Color(0, 1, 0);
	public static final Color CYAN = new Color(0, 1, 1);
	public static final Color PINK = new Color(1, 0.75f, 0.8f);

	/** Packed as 0xAABBGGRR. */
	public static final int BLACK_ABGR_PACKED_INT = 0xFF000000;
	public static final int WHITE_ABGR_PACKED_INT = 0xFFFFFFFF;
	public static final int MAGENTA_ABGR_PACKED_INT = 0xFFFF00FF;

	private final float mRed;
	private final float mGreen;
	private final float mBlue;
	private final float mAlpha;

	public Color(final float pRed, final float pGreen, final float pBlue) {
		this(pRed, pGreen, pBlue, 1);
	}

	public Color(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
		this.mAlpha = pAlpha;
	}

	public float getRed() {
		return this.mRed;
	}

	public float getGreen() {
		return this.mGreen;
	}

	public float getBlue() {
		return this.mBlue;
	}

	public float getAlpha() {
		return this.mAlpha;
	}
}
