/*
 * Builds a paddle that slides along a track and carries a spinning thin windmill. A fixed anchor
 * holds a rotated paddle body through a prismatic joint along the world x axis. A separate
 * WindmillThinLoose body is pinned to the paddle's centre by a revolute joint. Activation changes
 * are passed on to the windmill so both bodies switch together.
 */
package org.selnelix.paddlebored.worldobjects.obstacles;

import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.worldobjects.AnchorWorldObject;
import org.selnelix.paddlebored.worldobjects.WorldObject;

public class SliderWindmillThin extends WorldObject {

	protected AnchorWorldObject anchor;
	protected WindmillThinLoose windmillThinLoose;

	public SliderWindmillThin(Universe universe, float posX, float posY) {
		super(universe);
		anchor = new AnchorWorldObject(universe);
		anchor.setPosition(posX, posY);
		sprite = universe.createSprite(posX, posY, assets.paddleSolidTR);
		rigidBody = universe.createRigidBody("PaddleRectangleBit1.xml", sprite);
		// Set before the joints are initialized, so the prismatic joint stores this quarter turn
		// as its reference angle and holds it.
		setAngle((float) Math.PI / 2f);

		PrismaticJointDef prismaticJointDef = new PrismaticJointDef();
		prismaticJointDef.initialize(anchor.getRigidBody(), rigidBody, anchor.getRigidBody().getWorldCenter(), Vector2Pool.obtain(1, 0));
		prismaticJointDef.lowerTranslation = 0;
		// Travel is limited to between 0 and 25 physics units along the axis from the starting
		// position.
		prismaticJointDef.upperTranslation = 25f;
		prismaticJointDef.enableLimit = true;
		prismaticJointDef.maxMotorForce = 1f;
		// These motor settings apply only if enableMotor is set to true; as set here, the paddle
		// slides freely within the limits.
		prismaticJointDef.motorSpeed = 0.5f;
		prismaticJointDef.enableMotor = false;

		universe.createJoint(prismaticJointDef);
		
		windmillThinLoose = new WindmillThinLoose(universe, 5000, 5000);
		// Replaces the constructor's coordinates, moving the windmill onto this object's position
		// where the revolute pivot is placed.
		windmillThinLoose.setPosition(getPosX(), getPosY());

		RevoluteJointDef revoluteJointDef = new RevoluteJointDef();
		revoluteJointDef.initialize(rigidBody, windmillThinLoose.getRigidBody(), rigidBody.getWorldCenter());
		revoluteJointDef.enableMotor = false;
		revoluteJointDef.motorSpeed = 2;
		revoluteJointDef.maxMotorTorque = 10;
		universe.createJoint(revoluteJointDef);
	
		
	}

	@Override
	public void reactivate() {
		super.reactivate();
		windmillThinLoose.reactivate();
	};
	
	@Override
	public void deactivate() {
		super.deactivate();
		windmillThinLoose.deactivate();
	};
	
}
