/*
 * Creates an anchor sprite at (600, 460) whose body comes from anchor_dynamic.xml.
 */
package org.selnelix.paddlebored.worldobjects;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.selnelix.paddlebored.Universe;

public class AnchorDynamicWorldObject extends WorldObject {

	public AnchorDynamicWorldObject(Universe universe) {
		super(universe);
		
		sprite = universe.createSprite(600, 460, assets.anchorTR);
		rigidBody = universe.createRigidBody("anchor_dynamic.xml", sprite);
	}
	
	/**
	 * Same as the default constructor, but the caller picks the texture region in place of the
	 * anchor texture.
	 */
	public AnchorDynamicWorldObject(Universe universe, ITextureRegion textureRegion) {
		super(universe);
		
		sprite = universe.createSprite(600, 460, textureRegion);
		rigidBody = universe.createRigidBody("anchor_dynamic.xml", sprite);
	}
}
