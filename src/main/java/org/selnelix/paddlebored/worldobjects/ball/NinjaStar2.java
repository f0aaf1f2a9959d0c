/*
 * A ball whose sprite comes from createWorldObjectMovable and whose body is loaded from
 * ninja_star2.xml.
 */
package org.selnelix.paddlebored.worldobjects.ball;

import org.selnelix.paddlebored.Universe;

public class NinjaStar2 extends NinjaStarAbstract {
	
	public NinjaStar2(Universe universe, float posX, float posY) {
		super(universe);
		
		sprite = universe.createWorldObjectMovable(posX, posY, assets.ninjaStar2TR, this);
		rigidBody = universe.createRigidBody("ninja_star2.xml", sprite);
	}
}
