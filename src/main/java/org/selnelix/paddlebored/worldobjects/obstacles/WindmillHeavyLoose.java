/*
 * A heavy windmill body with no anchor of its own, built from WindmillHeavyBit1.xml; the slider
 * class positions it and attaches it with a joint.
 */
package org.selnelix.paddlebored.worldobjects.obstacles;

import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.worldobjects.WorldObject;

public class WindmillHeavyLoose extends WorldObject {

	public WindmillHeavyLoose(Universe universe, float posX, float posY) {
		super(universe);
		sprite = universe.createSprite(posX, posY, assets.windmillHeavyTR); 
		rigidBody = universe.createRigidBody("WindmillHeavyBit1.xml", sprite);
	}

	
}
