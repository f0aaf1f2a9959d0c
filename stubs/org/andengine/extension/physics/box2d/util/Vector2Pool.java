// Stand-in for AndEngine's Vector2Pool: pools nothing, each call returns a new Vector2.
package org.andengine.extension.physics.box2d.util;

import com.badlogic.gdx.math.Vector2;

public class Vector2Pool {
	public static Vector2 obtain(final float pX, final float pY) {
		return new Vector2(pX, pY);
	}
}
