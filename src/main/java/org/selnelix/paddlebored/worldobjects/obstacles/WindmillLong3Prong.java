/*
 * A three-pronged long windmill: it creates a sprite and a windmill_long_3prong.xml body at the
 * given position, then pins them to its anchor.
 */
package org.selnelix.paddlebored.worldobjects.obstacles;

import org.selnelix.paddlebored.Universe;

public class WindmillLong3Prong extends Windmill {

	public WindmillLong3Prong(Universe universe, float posX, float posY) {
		super(universe);
		sprite = universe.createSprite(posX, posY, assets.windmillLong3ProngTR); 
		rigidBody = universe.createRigidBody("windmill_long_3prong.xml", sprite);
		connectWindmillToAnchor();
	}
	
}
