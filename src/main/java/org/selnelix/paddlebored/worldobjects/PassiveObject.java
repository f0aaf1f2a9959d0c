/*
 * Base for objects that have a sprite but no physics body; subclasses assign the sprite, and it is
 * returned for overlap checks.
 */
package org.selnelix.paddlebored.worldobjects;

import org.andengine.entity.sprite.Sprite;
import org.selnelix.paddlebored.world.assets.GameAssets;

public abstract class PassiveObject implements IPassiveObject {

	// =========================================================
	// FIELDS
	// =========================================================

	protected static GameAssets assets = GameAssets.getSingleton();
	/**
	 * Stays null until a subclass assigns it.
	 */
	protected Sprite sprite;

	// =========================================================
	// INTERFACE
	// =========================================================

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Sprite getSprite() {
		return sprite;
	}

}
