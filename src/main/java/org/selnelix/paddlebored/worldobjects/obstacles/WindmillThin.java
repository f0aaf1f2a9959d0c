/*
 * A thin windmill obstacle: it creates a sprite and a windmill_thin.xml body at the given
 * position, then pins them to its anchor.
 */
package org.selnelix.paddlebored.worldobjects.obstacles;

import org.selnelix.paddlebored.Universe;

public class WindmillThin extends Windmill {

	public WindmillThin(Universe universe, float posX, float posY) {
		super(universe);
		sprite = universe.createSprite(posX, posY, assets.windmillThinTR); 
		rigidBody = universe.createRigidBody("windmill_thin.xml", sprite);
		connectWindmillToAnchor();
	}
	
}
