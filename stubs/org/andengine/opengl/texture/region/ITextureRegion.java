// Stand-in for AndEngine's ITextureRegion: only the members this project uses.
package org.andengine.opengl.texture.region;

public interface ITextureRegion {
	float getWidth();

	float getHeight();
}
