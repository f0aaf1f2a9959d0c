/*
 * Ninja paddle: it drags like the base paddle and, on each new touch, fires one star from a pool
 * of six. Stars are reused round-robin. Each launched star is scheduled to deactivate after three
 * seconds, and freeze deactivates the whole pool.
 */
package org.selnelix.paddlebored.worldobjects.paddle;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.worldobjects.ball.NinjaStar2;
import org.selnelix.paddlebored.worldobjects.ball.NinjaStarAbstract;

public class PaddleNinja extends PaddleAbstract implements GameConstants
{
	/**
	 * Vertical launch speed; this paddle fires stars at (0, -40).
	 */
	protected static final float NINJA_STAR_SPEED = 40.0f;
	
	ArrayList<NinjaStarAbstract> ninjaStars;
	int ninjaStarsIndex;
	
	public PaddleNinja(Universe universe, float posX, float posY)
	{
		super(universe);

		sprite = universe.createSprite(posX, posY, assets.paddleNinjaTransparentTR);
		rigidBody = universe.createRigidBody("paddle_ninja.xml", sprite);
		rigidBody.setBullet(true);
		createSpriteActive(assets.paddleNinjaTR);
		
		// ninja star
		ninjaStars = new ArrayList<NinjaStarAbstract>();
		for(int i=0; i<6; i++)
		{
			// Stars start inactive at a fixed spot and are placed only when launched.
			NinjaStarAbstract ninjaStar = new NinjaStar2(universe, 2600.0f, 600.0f);
			ninjaStar.deactivate();
			ninjaStars.add(ninjaStar);
		}
		ninjaStarsIndex = 0;
	}

	@Override
	public void processController(float timeElapsed)
	{
		controller.secondaryControllerProcessingViaPolling(this, timeElapsed);
		
		if(controller.isControllerActive() && (mouseJointActive == null))
		{
			createMouseJointToSimulateTouchDown(controller);
			
			// launch ninja star
			int savedNinjaStarsIndex = ninjaStarsIndex;
			do
			{
				incrementNinjaStarsIndex();
				NinjaStarAbstract currNinjaStar = ninjaStars.get(ninjaStarsIndex);
				if(!currNinjaStar.isDeactivating())
				{
					currNinjaStar.reactivate();
					launchNinjaStar(currNinjaStar);
					currNinjaStar.deactivateInThreeSeconds();
					break;
				}
			}
			while(ninjaStarsIndex != savedNinjaStarsIndex);
		}
		else if(controller.isControllerActive() && (mouseJointActive != null))
		{
			Vector2 vec = new Vector2(controller.getPosX()/pixelToMeterRatio, 
					controller.getPosY()/pixelToMeterRatio);
			mouseJointActive.setTarget(vec);
		}
		else if(!controller.isControllerActive() && (mouseJointActive != null))
		{
			destroyMouseJointToSimulateTouchUp();
		}
		else
		{
			rigidBody.setLinearVelocity(0, 0);
		}
		
		// safety first
		setAngle(anchorAngle);
		setAngularVelocity(0);
	}
	
	@Override
	public void freeze() {
		super.freeze();
		for(NinjaStarAbstract ninjaStar : ninjaStars) {
			ninjaStar.deactivate();
		}
	}
	
	protected void launchNinjaStar(NinjaStarAbstract currNinjaStar)
	{
		// Spawns the star one paddle height toward negative y from the paddle's position.
		currNinjaStar.setPositionAndSpin(getPosX(), getPosY() - getHeight());
		currNinjaStar.setLinearVelocity(0f, -NINJA_STAR_SPEED);
	}

	private void incrementNinjaStarsIndex()
	{
		ninjaStarsIndex++;
		if(ninjaStarsIndex == ninjaStars.size())
		{
			ninjaStarsIndex = 0;
		}
	}
}
