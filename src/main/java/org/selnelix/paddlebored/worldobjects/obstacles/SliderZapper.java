/*
 * Builds one physics object with no joints: a paddle sprite at the given position, with a body
 * loaded from the windmill_heavy.xml shape file.
 */
package org.selnelix.paddlebored.worldobjects.obstacles;

import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.worldobjects.WorldObject;

public class SliderZapper extends WorldObject {

	public SliderZapper(Universe universe, float posX, float posY) {
		super(universe);
		sprite = universe.createSprite(posX, posY, assets.paddleSolidTR); 
		rigidBody = universe.createRigidBody("windmill_heavy.xml", sprite);
	}

	
}
