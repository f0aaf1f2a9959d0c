// Stand-in for AndEngine's FontManager (renders nothing): only a type the font factory takes.
package org.andengine.opengl.font;

public class FontManager {
	public FontManager() {
	}
}
