/*
 * A BumperPiece whose prismatic base is welded to a fixed anchor body, so the base keeps its pose.
 * The setters move the anchor first and then pass on to BumperPiece, which moves the base and the
 * piece.
 */
package org.selnelix.paddlebored.worldobjects.obstacles;

import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;

import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.worldobjects.AnchorWorldObject;

public class BumperPieceAnchored extends BumperPiece implements GameConstants {

	protected AnchorWorldObject anchor;

	public BumperPieceAnchored(Universe in_universe,
			AnchorWorldObject in_bumperAnchorBase) {
		super(in_universe, in_bumperAnchorBase);
		// The super constructor has already created and placed the prismatic base, so the anchor
		// can be aligned with it.
		anchor = new AnchorWorldObject(universe);
		connectPrismaticBaseToAnchor();
	}

	private void connectPrismaticBaseToAnchor() {
		// The anchor must sit on the base before welding, because the weld keeps the pose the two
		// bodies have at creation.
		anchor.setPosition(prismaticBase.getPosX(), prismaticBase.getPosY());

		WeldJointDef weldJoint1Def = new WeldJointDef();
		weldJoint1Def.initialize(anchor.getRigidBody(),
				prismaticBase.getRigidBody(), anchor.getRigidBody()
						.getWorldCenter());
		universe.createJoint(weldJoint1Def);
	}

	@Override
	public void setAngle(float angle) {
		// The anchor is turned together with the piece and its base.
		anchor.setAngle(angle);
		super.setAngle(angle);
	}

	@Override
	public void setPosition(float posX, float posY) {
		// The anchor is moved together with the piece and its base.
		anchor.setPosition(posX, posY);
		super.setPosition(posX, posY);
	}

	@Override
	public void setPosition(float posX, float posY, float angle) {
		anchor.setPosition(posX, posY);
		super.setPosition(posX, posY, angle);
	}
}
