/*
 * Ninja paddle turned by π radians. It fires stars toward positive y at the same speed, with the
 * spawn point offset on that side of the paddle.
 */
package org.selnelix.paddlebored.worldobjects.paddle;

import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.worldobjects.ball.NinjaStarAbstract;

public class PaddleNinjaMirror extends PaddleNinja
{
	public PaddleNinjaMirror(Universe universe, float posX, float posY) {
		super(universe, posX, posY);
		setAnchorAngleInRadians((float) Math.PI);
	}

	@Override
	protected void launchNinjaStar(NinjaStarAbstract currNinjaStar)
	{
		currNinjaStar.setPositionAndSpin(getPosX(), getPosY() + getWidth());
		currNinjaStar.setLinearVelocity(0f, NINJA_STAR_SPEED);
	}
}
