// Stand-in for AndEngine's FixedStepPhysicsWorld: steps the Box2D World in fixed steps.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {
	private final float mTimeStep;
	private final int mMaximumStepsPerUpdate;
	private float mSecondsElapsedAccumulator;

	public FixedStepPhysicsWorld(final int pStepsPerSecond, final int pMaximumStepsPerUpdate, final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
		super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
		mTimeStep = 1f / pStepsPerSecond;
		mMaximumStepsPerUpdate = pMaximumStepsPerUpdate;
	}

	/** Time left over (too little for a step, or beyond the steps allowed) waits for the next update. */
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		mSecondsElapsedAccumulator += pSecondsElapsed;
		int steps = 0;
		while (mSecondsElapsedAccumulator >= mTimeStep && steps < mMaximumStepsPerUpdate) {
			step(mTimeStep);
			mSecondsElapsedAccumulator -= mTimeStep;
			steps++;
		}
		updatePhysicsConnectors();
	}
}
