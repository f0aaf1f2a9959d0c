/*
 * A thin windmill body with no anchor of its own, built from WindmillThinBit1.xml; the slider
 * class positions it and attaches it with a joint.
 */
package org.selnelix.paddlebored.worldobjects.obstacles;

import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.worldobjects.WorldObject;

public class WindmillThinLoose extends WorldObject {

	public WindmillThinLoose(Universe universe, float posX, float posY) {
		super(universe);
		sprite = universe.createSprite(posX, posY, assets.windmillThinTR); 
		rigidBody = universe.createRigidBody("WindmillThinBit1.xml", sprite);
	}

	
}
