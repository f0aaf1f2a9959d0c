// Stand-in for AndEngine's Font (renders nothing): measures text with the typeface at its size.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class Font {
	/** Width of one character, as a share of the size, when the Paint cannot measure. */
	private static final float FALLBACK_CHAR_WIDTH = 0.6f;

	private final Paint mPaint = new Paint();
	private final float mSize;
	/** Line height from the typeface's metrics; 0 where the host's Paint does not measure (Robolectric's legacy graphics), and then the estimates are used. */
	private final float mMeasuredLineHeight;

	public Font(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final int pColor) {
		this.mSize = pSize;
		this.mPaint.setTypeface(pTypeface);
		this.mPaint.setTextSize(pSize);
		this.mPaint.setAntiAlias(pAntiAlias);
		this.mPaint.setColor(pColor);
		final Paint.FontMetrics metrics = this.mPaint.getFontMetrics();
		this.mMeasuredLineHeight = metrics.descent - metrics.ascent;
	}

	public float getLineHeight() {
		return this.mMeasuredLineHeight > 0 ? this.mMeasuredLineHeight : this.mSize;
	}

	public float measureText(final CharSequence pText) {
		if(this.mMeasuredLineHeight > 0) {
			return this.mPaint.measureText(pText, 0, pText.length());
		}
		return pText.length() * this.mSize * FALLBACK_CHAR_WIDTH;
	}

	/** Nothing is uploaded: the stand-in renders nothing. */
	public void load() {
	}

	public void unload() {
	}
}
