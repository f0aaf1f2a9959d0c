package org.selnelix.paddlebored.worldobjects.ball;

import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.worldobjects.WorldObject;

/**
 * A generic ball which just has a physical representation.  No behavior really.
 */
public abstract class Ball extends WorldObject implements IBall {
	
	public Ball(Universe universe) {
		super(universe);
	}
	
	/* (non-Javadoc)
	 * @see org.selnelix.paddlebored.worldobjects.ball.IBall#setPositionAndSpin(float, float)
	 */
	@Override
	public void setPositionAndSpin(float posX, float posY) {
		// Keeps the current angle so only the position changes; velocities are reset after the
		// move.
		setPosition(posX, posY, getAngle());
		
		setLinearVelocity(0, 0);
		setAngularVelocity(0);
		// The zero on the line above is overwritten at once, so every placed ball starts with a
		// fixed spin of -10.
		setAngularVelocity(-10.0f);
	}
	
    /* (non-Javadoc)
	 * @see org.selnelix.paddlebored.worldobjects.ball.IBall#getLinearVelX()
	 */
    @Override
	public final float getLinearVelX() {
		return rigidBody.getLinearVelocity().x;
	}
	
	/* (non-Javadoc)
	 * @see org.selnelix.paddlebored.worldobjects.ball.IBall#getLinearVelY()
	 */
	@Override
	public final float getLinearVelY() {
		return rigidBody.getLinearVelocity().y;
	}
}
