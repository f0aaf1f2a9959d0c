// Stand-in for AndEngine's BaseTextureAtlasSource (renders nothing): keeps nothing, since its one subclass keeps its own position and size.
package org.andengine.opengl.texture.atlas.source;

public abstract class BaseTextureAtlasSource {
	public BaseTextureAtlasSource(final int pTextureX, final int pTextureY, final int pTextureWidth, final int pTextureHeight) {
	}
}
