/*
 * A passive object whose constructor creates only a sprite, drawn with the anchor texture at the
 * origin.
 */
package org.selnelix.paddlebored.worldobjects.obstacles;

import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.worldobjects.PassiveObject;

public class TimeField extends PassiveObject {

	public TimeField(Universe universe) {
		sprite = universe.createSprite(0, 0, assets.anchorTR); 
	}


	
}
