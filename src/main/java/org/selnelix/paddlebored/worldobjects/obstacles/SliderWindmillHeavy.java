/*
 * Builds a paddle that slides along a track and carries a spinning heavy windmill. A fixed anchor
 * holds a rotated paddle body through a prismatic joint along the world x axis. A separate
 * WindmillHeavyLoose body is pinned to the paddle's centre by a revolute joint. Activation changes
 * are passed on to the windmill so both bodies switch together.
 */
package org.selnelix.paddlebored.worldobjects.obstacles;

import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.worldobjects.AnchorWorldObject;
import org.selnelix.paddlebored.worldobjects.WorldObject;

public class SliderWindmillHeavy extends WorldObject {

	protected AnchorWorldObject anchor;
	protected WindmillHeavyLoose windmillHeavyLoose;

	public SliderWindmillHeavy(Universe universe, float posX, float posY) {
		super(universe);
		anchor = new AnchorWorldObject(universe);
		anchor.setPosition(posX, posY);
		sprite = universe.createSprite(posX, posY, assets.paddleSolidTR);
		rigidBody = universe.createRigidBody("PaddleRectangleBit1.xml", sprite);
		// Set before the joints are initialized, so the prismatic joint records this quarter turn
		// as its reference angle and keeps it.
		setAngle((float) Math.PI / 2f);

		PrismaticJointDef prismaticJointDef = new PrismaticJointDef();
		prismaticJointDef.initialize(anchor.getRigidBody(), rigidBody, anchor.getRigidBody().getWorldCenter(), Vector2Pool.obtain(1, 0));
		prismaticJointDef.lowerTranslation = 0;
		// The paddle can travel from 0 to 25 physics units along the axis from where it starts.
		prismaticJointDef.upperTranslation = 25f;
		prismaticJointDef.enableLimit = true;
		// These motor settings take effect only if enableMotor is set to true; with it off the
		// paddle slides freely within the limits.
		prismaticJointDef.maxMotorForce = 1f;
		prismaticJointDef.motorSpeed = 0.5f;
		prismaticJointDef.enableMotor = false;

		universe.createJoint(prismaticJointDef);
		
		windmillHeavyLoose = new WindmillHeavyLoose(universe, 5000, 5000);
		// Replaces the coordinates given in the constructor and moves the windmill onto this
		// object's position, where the revolute pivot sits.
		windmillHeavyLoose.setPosition(getPosX(), getPosY());

		RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
		revoluteJointDef.initialize(rigidBody, windmillHeavyLoose.getRigidBody(), rigidBody.getWorldCenter());
		revoluteJointDef.enableMotor = false;
		revoluteJointDef.motorSpeed = 2;
		revoluteJointDef.maxMotorTorque = 10;
		universe.createJoint(revoluteJointDef);
	
		
	}

	@Override
	public void reactivate() {
		super.reactivate();
		windmillHeavyLoose.reactivate();
	}

	@Override
	public void deactivate() {
		super.deactivate();
		windmillHeavyLoose.deactivate();
	}

}
