package org.selnelix.paddlebored.worldobjects.obstacles;

import org.selnelix.paddlebored.Universe;

public class BumperPiece2 extends BumperPieceAbstract {
	public BumperPiece2(Universe universe) {
		super(universe);
		// The body must be set before connectBumperPieceToAnchor builds the joint.
		rigidBody = universe.createRigidBody("BumperPiece2.xml", sprite);
		// Connect the base rigidBody to the bumper piece rigidBody.
		connectBumperPieceToAnchor();
	}
}
