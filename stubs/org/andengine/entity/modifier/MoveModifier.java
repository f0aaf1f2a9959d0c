// Stand-in for AndEngine's MoveModifier: moves an entity from one position to another over a duration.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;
import org.andengine.util.modifier.ease.IEaseFunction;

public class MoveModifier implements IEntityModifier {
	private final float mDuration;
	private final float mFromX;
	private final float mToX;
	private final float mFromY;
	private final float mToY;
	/** null means linear. */
	private final IEaseFunction mEaseFunction;
	private float mSecondsElapsed;

	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY) {
		this(pDuration, pFromX, pToX, pFromY, pToY, null);
	}

	public MoveModifier(final float pDuration, final float pFromX, final float pToX, final float pFromY, final float pToY, final IEaseFunction pEaseFunction) {
		this.mDuration = pDuration;
		this.mFromX = pFromX;
		this.mToX = pToX;
		this.mFromY = pFromY;
		this.mToY = pToY;
		this.mEaseFunction = pEaseFunction;
	}

	/**
	 * Like AlphaModifier here, it reports whether it has finished rather than, as in AndEngine,
	 * the seconds it used.
	 */
	@Override
	public boolean onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		this.mSecondsElapsed = Math.min(this.mDuration, this.mSecondsElapsed + pSecondsElapsed);
		final float percentage;
		if(this.mSecondsElapsed >= this.mDuration) {
			percentage = 1;
		} else if(this.mEaseFunction == null) {
			percentage = this.mSecondsElapsed / this.mDuration;
		} else {
			percentage = this.mEaseFunction.getPercentage(this.mSecondsElapsed, this.mDuration);
		}
		pEntity.setPosition(this.mFromX + (this.mToX - this.mFromX) * percentage, this.mFromY + (this.mToY - this.mFromY) * percentage);
		return this.mSecondsElapsed >= this.mDuration;
	}
}
