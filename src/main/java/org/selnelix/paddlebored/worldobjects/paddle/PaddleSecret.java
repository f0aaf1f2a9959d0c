/*
 * Secret paddle with its own touch handling: it follows the shared mouse-joint drag but never
 * locks its angle or spin, and it does not toggle the overlay sprite.
 */
package org.selnelix.paddlebored.worldobjects.paddle;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;

import org.selnelix.paddlebored.Universe;

public class PaddleSecret extends PaddleAbstract
{
	public PaddleSecret(Universe universe, float posX, float posY)
	{
		super(universe);

		sprite = universe.createSprite(posX, posY, assets.paddleSecretTR);
		rigidBody = universe.createRigidBody("paddle_secret.xml", sprite);
		rigidBody.setBullet(true);
		
		createSpriteActive(assets.paddleSecretTR);
	}

	@Override
	public void processController(float timeElapsed)
	{
		controller.secondaryControllerProcessingViaPolling(this, timeElapsed);
		
		if(controller.isControllerActive() && (mouseJointActive == null))
		{
			Vector2 vector = new Vector2(controller.getPosX()/pixelToMeterRatio, 
					controller.getPosY()/pixelToMeterRatio);
			BodyDef groundBodyDef = new BodyDef();
			groundBodyDef.position.set(vector);
			rigidBodyDummy = universe.createRigidBodyButDontAttach(groundBodyDef);
			mouseJointActive = createMouseJoint(controller.getPosX(), controller.getPosY());
				
			// Only the scale marks the touch here; the overlay sprite stays hidden.
			sprite.setScale(1.1f);
		}
		else if(controller.isControllerActive() && (mouseJointActive != null))
		{
			Vector2 vec = new Vector2(controller.getPosX()/pixelToMeterRatio, 
					controller.getPosY()/pixelToMeterRatio);
			mouseJointActive.setTarget(vec);
		}
		else if(!controller.isControllerActive() && (mouseJointActive != null))
		{
			// On release the joint and its ground body are destroyed, and the paddle is placed
			// exactly at the last controller position with zero velocity.
			universe.destroyJoint(mouseJointActive);
			universe.destroyRigidBody(rigidBodyDummy);
			mouseJointActive = null;
			setPosition(controller.getPosX(), controller.getPosY());
			rigidBody.setLinearVelocity(0, 0);
			sprite.setScale(1.0f);
		}
		else
		{
			rigidBody.setLinearVelocity(0, 0);
		}
	}
}
