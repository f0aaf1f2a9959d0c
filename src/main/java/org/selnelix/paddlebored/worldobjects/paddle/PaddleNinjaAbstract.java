package org.selnelix.paddlebored.worldobjects.paddle;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;

import java.util.ArrayList;

import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.controller.IController;
import org.selnelix.paddlebored.worldobjects.ball.NinjaStar1;
import org.selnelix.paddlebored.worldobjects.ball.NinjaStar2;
import org.selnelix.paddlebored.worldobjects.ball.NinjaStarAbstract;

/**
 * A paddle that, on each touch down, launches the next free star from a pool of six.
 */
public abstract class PaddleNinjaAbstract extends Paddle implements GameConstants {
	final protected static float NINJA_STAR_SPEED = 40.0f;
	ArrayList<NinjaStarAbstract> ninjaStars = new ArrayList<NinjaStarAbstract>();
	int ninjaStarsIndex;

	public PaddleNinjaAbstract(Universe universe) {
		super(universe);

		// Six stars alternate between NinjaStar1 for even indices and NinjaStar2 for odd ones, all
		// parked inactive off screen.
		for (int i = 0; i < 6; i++) {
			NinjaStarAbstract ninjaStar;
			if (i % 2 == 0) {
				ninjaStar = new NinjaStar1(universe,
						2600.0f,
						600.0f);
			} else {
				ninjaStar = new NinjaStar2(universe,
						2600.0f,
						600.0f);
			}
			ninjaStar.deactivate();
			ninjaStars.add(ninjaStar);
		}
		ninjaStarsIndex = 0;
	}

	/**
	 * Process the IController input and affect the paddle accordingly. 1. If the
	 * IController was tapped <i>and mouseJoin has not been</i> created, create
	 * mouseJoin and launch the next available ninja star 2. If there is a tap
	 * event and mouseJoin is not <b>null</b>, set the IController target 3. If
	 * there is NOT a tap event and the mouseJoin is not null, set the velocity
	 * to zero and destroy the mouseJoin.
	 */
	@Override
	public void processController(IController controller) {
		// In order to have the paddles remain on screen,
		// the controller position must be adjusted if it
		// is too far reaching.
		controller.compensateForArenaBounds(this);
		final float x = controller.getPosX();
		final float y = controller.getPosY();

		if (controller.isControllerActive()
				&& mouseJointActive == null) {
			// For PADDLE
			spriteActive.setVisible(true);
			sprite.setScale(1.1f);

			// Create a dummy anchor body so we can do some collision
			// behavior with the paddle.
			Vector2 vector = new Vector2(x / pixelToMeterRatio, y
					/ pixelToMeterRatio);
			BodyDef groundBodyDef = new BodyDef();
			groundBodyDef.position.set(vector);
			rigidBodyDummy = universe.createRigidBodyButDontAttach(groundBodyDef);
			// Set the position of the paddle to be equal to that of the
			// controller.
			setPosition(x, y);
			Vector2 vec = new Vector2(x
					/ pixelToMeterRatio, y / pixelToMeterRatio);
			MouseJointDef mouseJointDef = new MouseJointDef();
			mouseJointDef.bodyA = rigidBodyDummy;
			mouseJointDef.bodyB = rigidBody;
			mouseJointDef.dampingRatio = 0;
			mouseJointDef.frequencyHz = 100;
			mouseJointDef.maxForce = (1500 * rigidBody.getMass());
			mouseJointDef.collideConnected = true;
			mouseJointDef.target.set(vec);
			mouseJointActive = (MouseJoint) universe
					.createJoint(mouseJointDef);

			// FOR NINJA STARS
			int i = ninjaStarsIndex; // Current position in the arraylist
			// The index advances before the check, so the search starts at the next star and
			// visits each at most once. If every star is deactivating, none is launched.
			do {
				incrementNinjaStarsIndex();
				NinjaStarAbstract currNinjaStar = ninjaStars.get(ninjaStarsIndex);
				if (!currNinjaStar.isDeactivating()) {
					currNinjaStar.reactivate();
					launchNinjaStar(currNinjaStar);
					// The star is queued for deactivation, so the slot frees itself after its
					// flight.
					currNinjaStar.deactivateInThreeSeconds();
					break;
				}
				// We stop when we've made it all the way around the
				// queue.
			} while (ninjaStarsIndex != i);
		} else if (controller.isControllerActive()
				&& mouseJointActive != null) {
			Vector2 vec = new Vector2(x / pixelToMeterRatio, y
					/ pixelToMeterRatio);
			mouseJointActive.setTarget(vec);
		} else if (!controller.isControllerActive()
				&& mouseJointActive != null) {
			universe.destroyJoint(mouseJointActive);
			universe.destroyRigidBody(rigidBodyDummy);
			mouseJointActive = null;
			// On release the paddle snaps to the final controller point and stops.
			setPosition(x, y);
			rigidBody.setLinearVelocity(0, 0);
			spriteActive.setVisible(false);
			sprite.setScale(1.0f);
		} else {
			rigidBody.setLinearVelocity(0, 0);
		}
		setAngle(0);
		setAngularVelocity(0);
	}

	abstract protected void launchNinjaStar(NinjaStarAbstract currNinjaStar);

	public void freeze() {
		super.freeze();
		// Make sure ninja stars are off as well.
		for (NinjaStarAbstract ninjaStar : ninjaStars) {
			ninjaStar.deactivate();
		}
	}

	private void incrementNinjaStarsIndex() {
		ninjaStarsIndex++;
		if (ninjaStarsIndex == ninjaStars.size()) {
			ninjaStarsIndex = 0;
		}
	}

}
