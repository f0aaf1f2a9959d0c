// Stand-in for AndEngine's TextureManager (renders nothing): only a type the atlases take.
package org.andengine.opengl.texture;

public class TextureManager {
	public TextureManager() {
	}
}
