/*
 * A ball whose sprite comes from createWorldObjectMovable and whose body is loaded from
 * ninja_star1.xml.
 */
package org.selnelix.paddlebored.worldobjects.ball;

import org.selnelix.paddlebored.Universe;

public class NinjaStar1 extends NinjaStarAbstract {
	
	public NinjaStar1(Universe universe, float posX, float posY) {
		super(universe);
		
		sprite = universe.createWorldObjectMovable(posX, posY, assets.ninjaStar1TR, this);
		rigidBody = universe.createRigidBody("ninja_star1.xml", sprite);
	}
}
