/*
 * Slingshot paddle body and textures, plus the launch math that turns a drag offset into an angle
 * and an angle and speed into a velocity.
 */
package org.selnelix.paddlebored.worldobjects.paddle;

import android.util.FloatMath;

import org.selnelix.paddlebored.Universe;

public class PaddleSlingshot extends PaddleSlingshotAbstract
{
	public PaddleSlingshot(Universe universe, float posX, float posY)
	{
		super(universe);

		sprite = universe.createSprite(posX, posY, assets.paddleSlingshotTransparentTR);
		rigidBody = universe.createRigidBody("paddle_slingshot.xml", sprite);
		rigidBody.setBullet(true);
		
		createSpriteActive(assets.paddleSlingshotTR);
	}

	@Override
	protected float getLaunchAngle(float diffX, float diffY) {
		// diffX = 0 and diffY = 10 give 0; diffX = 10 and diffY = 0 give -π/2.
		return (float)Math.atan2(-diffX, diffY);
	}

	@Override
	protected void setSlingshotLaunchVelocity(float launchSpeed) {
		if(launchSpeed > 0)
		{
			float launchSpeedX = launchSpeed * FloatMath.sin(angle);
			float launchSpeedY = -launchSpeed * FloatMath.cos(angle);
			setLinearVelocity(launchSpeedX, launchSpeedY);
		}
	}
}
