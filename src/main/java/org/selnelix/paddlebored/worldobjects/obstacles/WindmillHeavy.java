/*
 * A heavy windmill obstacle: it creates a sprite and a windmill_heavy.xml body at the given
 * position, then pins them to its anchor.
 */
package org.selnelix.paddlebored.worldobjects.obstacles;

import org.selnelix.paddlebored.Universe;

public class WindmillHeavy extends Windmill {

	public WindmillHeavy(Universe universe, float posX, float posY) {
		super(universe);
		sprite = universe.createSprite(posX, posY, assets.windmillHeavyTR); 
		rigidBody = universe.createRigidBody("windmill_heavy.xml", sprite);
		connectWindmillToAnchor();
	}
	
}
