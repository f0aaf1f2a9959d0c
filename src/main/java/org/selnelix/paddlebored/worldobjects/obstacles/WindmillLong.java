/*
 * A long windmill obstacle: it creates a sprite and a windmill_long.xml body at the given
 * position, then pins them to its anchor.
 */
package org.selnelix.paddlebored.worldobjects.obstacles;

import org.selnelix.paddlebored.Universe;

public class WindmillLong extends Windmill {

	public WindmillLong(Universe universe, float posX, float posY) {
		super(universe);
		sprite = universe.createSprite(posX, posY, assets.windmillLongTR); 
		rigidBody = universe.createRigidBody("windmill_long.xml", sprite);
		connectWindmillToAnchor();
	}
	
}
