// Stand-in for AndEngine's IEaseFunction.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	/** How far along (0 to 1) the change is after pSecondsElapsed of pDuration. */
	float getPercentage(float pSecondsElapsed, float pDuration);
}
