/*
 * Creates a ninja star at the given pixel position with the old star texture and a physics body
 * shaped by NinjaStar.xml.
 */
package org.selnelix.paddlebored.worldobjects.ball;

import org.selnelix.paddlebored.Universe;

public class NinjaStarOld extends NinjaStarAbstract {
	public NinjaStarOld(Universe universe, float pX, float pY) {
		super(universe);
		sprite = universe.createWorldObjectMovable(pX, pY,
				assets.ninjaStarOldTR, this);
		rigidBody = universe.createRigidBody("NinjaStar.xml", sprite);
	}
}
