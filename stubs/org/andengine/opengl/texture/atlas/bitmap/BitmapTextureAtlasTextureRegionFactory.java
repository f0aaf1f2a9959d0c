// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory (renders nothing): opens the PNG and sizes the region from it.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {
	private static final long PNG_SIGNATURE = 0x89504E470D0A1A0AL;
	private static final int PNG_IHDR = 0x49484452;

	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static ITextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext, final String pAssetPath, final int pTextureX, final int pTextureY) {
		final String path = sAssetBasePath + pAssetPath;
		final int[] size = readPngSize(pContext, path);
		if(pTextureX + size[0] > pBitmapTextureAtlas.getWidth() || pTextureY + size[1] > pBitmapTextureAtlas.getHeight()) {
			throw new IllegalArgumentException("Asset " + path + " (" + size[0] + "x" + size[1] + " at " + pTextureX + "," + pTextureY + ") exceeds its " + pBitmapTextureAtlas.getWidth() + "x" + pBitmapTextureAtlas.getHeight() + " atlas");
		}
		return new TextureRegion(size[0], size[1]);
	}

	public static ITextureRegion createFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext, final String pAssetPath) {
		final int[] size = readPngSize(pContext, sAssetBasePath + pAssetPath);
		return new TextureRegion(size[0], size[1]);
	}

	/** Width and height from the PNG's IHDR chunk, which always comes first after the signature. */
	private static int[] readPngSize(final Context pContext, final String pPath) {
		try(InputStream in = pContext.getAssets().open(pPath)) {
			final DataInputStream data = new DataInputStream(in);
			// Only PNG is accepted here, while AndEngine decodes any image format BitmapFactory
			// reads, such as JPEG.
			if(data.readLong() != PNG_SIGNATURE || data.readInt() < 8 || data.readInt() != PNG_IHDR) {
				throw new IllegalArgumentException("Asset " + pPath + " is not a PNG");
			}
			return new int[] { data.readInt(), data.readInt() };
		} catch (final IOException e) {
			throw new IllegalArgumentException("Cannot read asset " + pPath, e);
		}
	}
}
