package org.selnelix.paddlebored.worldobjects.obstacles;

import org.selnelix.paddlebored.Universe;

public class Bumper3ProngPiece2 extends Bumper3ProngPieceAbstract {
	public Bumper3ProngPiece2(Universe universe) {
		super(universe);
		// The body must exist before connecting, because the joint binds this body to the base.
		rigidBody = universe.createRigidBody("BumperTriSmall2.xml", sprite);
		// Connect the base rigidBody to the bumper piece rigidBody.
		connectBumperPieceToAnchor();
	}
}
