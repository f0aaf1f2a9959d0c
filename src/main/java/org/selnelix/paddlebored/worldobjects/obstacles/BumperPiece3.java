package org.selnelix.paddlebored.worldobjects.obstacles;

import org.selnelix.paddlebored.Universe;

public class BumperPiece3 extends BumperPieceAbstract {

	public BumperPiece3(Universe universe) {
		super(universe);
		// The body must be set before connectBumperPieceToAnchor builds the joint.
		rigidBody = universe.createRigidBody("BumperPiece3.xml", sprite);
		// Connect the base rigidBody to the bumper piece rigidBody.
		connectBumperPieceToAnchor();
	}

}
