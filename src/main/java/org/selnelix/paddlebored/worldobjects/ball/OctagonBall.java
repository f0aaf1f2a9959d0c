/*
 * A plain ball built from the octagon bumper texture and the bumper_octagon.xml body.
 */
package org.selnelix.paddlebored.worldobjects.ball;

import org.selnelix.paddlebored.Universe;

public class OctagonBall extends Ball {
	
	public OctagonBall(Universe universe, float posX, float posY) {
		super(universe);
		
		sprite = universe.createWorldObjectMovable(posX, posY, assets.bumperOctagonTR, this);
		rigidBody = universe.createRigidBody("bumper_octagon.xml", sprite);
	}
}
