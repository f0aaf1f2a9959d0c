/*
 * Places a sprite with the bumper focal-point texture at (600, 460) and gives it a body built from
 * anchor_dynamic.xml.
 */
package org.selnelix.paddlebored.worldobjects;

import org.selnelix.paddlebored.Universe;

public class AnchorBumperWorldObject extends WorldObject {

	
	
	public AnchorBumperWorldObject(Universe universe) {
		super(universe);
		
		sprite = universe.createSprite(600, 460, assets.bumperFocalPointTR);
		rigidBody = universe.createRigidBody("anchor_dynamic.xml", sprite);
	}
}
