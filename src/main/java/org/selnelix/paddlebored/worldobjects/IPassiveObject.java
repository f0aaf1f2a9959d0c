package org.selnelix.paddlebored.worldobjects;

import org.andengine.entity.sprite.Sprite;

/**
 * Objects that have a sprite but no physics body. WorldObject uses them only for sprite overlap
 * tests.
 */
public interface IPassiveObject {

	/**
	 * @return Position, orientation and bounds of the object
	 */
	Sprite getSprite();
}
