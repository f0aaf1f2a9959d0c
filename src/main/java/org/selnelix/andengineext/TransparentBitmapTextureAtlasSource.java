/*
 * Supplies a texture atlas with a bitmap of the given size whose pixels are all transparent, at an
 * optional position in the atlas that defaults to (0, 0). The size and position are kept in its
 * own fields so deepCopy and toString can rebuild and describe the source.
 */
package org.selnelix.andengineext;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.source.BaseTextureAtlasSource;

public class TransparentBitmapTextureAtlasSource extends BaseTextureAtlasSource implements IBitmapTextureAtlasSource {

	private final int mTexturePositionX;
	private final int mTexturePositionY;
	private final int mWidth;
	private final int mHeight;

	public TransparentBitmapTextureAtlasSource(final int pWidth, final int pHeight) {
		this(0, 0, pWidth, pHeight);
	}

	public TransparentBitmapTextureAtlasSource(final int pTexturePositionX, final int pTexturePositionY, final int pWidth, final int pHeight) {
		super(pTexturePositionX, pTexturePositionY, pWidth, pHeight);
		this.mTexturePositionX = pTexturePositionX;
		this.mTexturePositionY = pTexturePositionY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	@Override
	public TransparentBitmapTextureAtlasSource deepCopy() {
		return new TransparentBitmapTextureAtlasSource(this.mTexturePositionX, this.mTexturePositionY, this.mWidth, this.mHeight);
	}

	@Override
	public Bitmap onLoadBitmap(Bitmap.Config pBitmapConfig) {
		// Row-major buffer: for a 4 x 2 source, pixel (x=1, y=1) sits at index 1 * 4 + 1 = 5 of 8
		// entries.
		int[] pTransparentColors = new int[this.mWidth * this.mHeight];
		for(int y = 0; y < this.mHeight; y++) {
			for(int x = 0; x < this.mWidth; x++) {
				pTransparentColors[y * this.mWidth + x] = Color.TRANSPARENT;
			}
		}

		// Bitmap.createBitmap rejects a zero or negative width or height, so both must be positive
		// by the time the bitmap is loaded.
		return Bitmap.createBitmap(pTransparentColors, this.mWidth, this.mHeight, pBitmapConfig);
	}

	@Override
	public String toString() {
		return this.getClass().getSimpleName() + "(" + this.mWidth + " x " + this.mHeight + ")";
	}
}
