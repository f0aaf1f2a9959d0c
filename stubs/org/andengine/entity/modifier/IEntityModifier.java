// Stand-in for AndEngine's IEntityModifier: a change applied to an entity over time.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public interface IEntityModifier {
	/** Advances the change on pEntity; returns true once it has finished. */
	boolean onUpdate(float pSecondsElapsed, Entity pEntity);
}
