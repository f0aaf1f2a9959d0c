// Stand-in for AndEngine's VertexBufferObjectManager: renders nothing, so it holds nothing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
