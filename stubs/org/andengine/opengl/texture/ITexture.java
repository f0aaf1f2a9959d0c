// Stand-in for AndEngine's ITexture (renders nothing): only a type the project passes on.
package org.andengine.opengl.texture;

public interface ITexture {
}
