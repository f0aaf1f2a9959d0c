/*
 * A passive object that creates a time-well sprite at the given position and then places that
 * sprite at (300, 300).
 */
package org.selnelix.paddlebored.worldobjects.obstacles;

import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.worldobjects.PassiveObject;

public class TimeWell extends PassiveObject {

	public TimeWell(Universe universe, float posX, float posY) {

		sprite = universe.createSprite(posX, posY, assets.timeWellTR); 
		sprite.setPosition(300f, 300f);
	}

	
}
