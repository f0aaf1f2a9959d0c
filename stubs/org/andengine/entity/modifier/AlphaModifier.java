// Stand-in for AndEngine's AlphaModifier: changes an entity's alpha linearly over a duration.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class AlphaModifier implements IEntityModifier {
	private final float mDuration;
	private final float mFromAlpha;
	private final float mToAlpha;
	private float mSecondsElapsed;

	public AlphaModifier(final float pDuration, final float pFromAlpha, final float pToAlpha) {
		this.mDuration = pDuration;
		this.mFromAlpha = pFromAlpha;
		this.mToAlpha = pToAlpha;
	}

	/**
	 * Returns whether it has finished, whereas AndEngine's modifiers return the seconds they used.
	 */
	@Override
	public boolean onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		this.mSecondsElapsed = Math.min(this.mDuration, this.mSecondsElapsed + pSecondsElapsed);
		final float percentage = (this.mSecondsElapsed >= this.mDuration) ? 1 : this.mSecondsElapsed / this.mDuration;
		pEntity.setAlpha(this.mFromAlpha + (this.mToAlpha - this.mFromAlpha) * percentage);
		return this.mSecondsElapsed >= this.mDuration;
	}
}
