/*
 * Same slingshot paddle as its parent, but with its anchor angle set to pi radians.
 */
package org.selnelix.paddlebored.worldobjects.paddle;

import org.selnelix.paddlebored.Universe;

public class PaddleSlingshotMirror extends PaddleSlingshot {
	public PaddleSlingshotMirror(Universe universe, float posX, float posY) {
		super(universe, posX, posY);
		setAnchorAngleInRadians((float) Math.PI);
	}
}
