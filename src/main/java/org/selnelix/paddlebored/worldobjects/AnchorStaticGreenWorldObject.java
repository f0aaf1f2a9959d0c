/*
 * Places a movable green anchor at pixel position 600, 460 and gives it a rigid body loaded from
 * anchorDynamic.xml.
 */
package org.selnelix.paddlebored.worldobjects;

import org.selnelix.paddlebored.Universe;

public class AnchorStaticGreenWorldObject extends WorldObject {
	public AnchorStaticGreenWorldObject(Universe universe) {
		super(universe);
		sprite = universe.createWorldObjectMovable(
				600.0f,
				460.0f,
				assets.anchorVisibleGreenTR, this);
		rigidBody = universe.createRigidBody("anchorDynamic.xml", sprite);
	}
}
