/*
 * A Windmill variant whose sprite and body come from the octagon bumper assets; it is placed at
 * the given point and then joined through connectWindmillToAnchor.
 */
package org.selnelix.paddlebored.worldobjects.obstacles;

import org.selnelix.paddlebored.Universe;

public class BumperOctagon extends Windmill {


	public BumperOctagon(Universe in_universe, float posX, float posY) {
		super(in_universe);

		sprite = universe
				.createSprite(posX,
						posY,
						assets.bumperOctagonTR);

		rigidBody = universe.createRigidBody("bumper_octagon.xml",
				sprite);
		connectWindmillToAnchor();
		
	}

}
