/*
 * Creates an anchor sprite at the origin, with its body loaded from anchor.xml.
 */
package org.selnelix.paddlebored.worldobjects;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.selnelix.paddlebored.Universe;

public class AnchorWorldObject extends WorldObject {

	public AnchorWorldObject(Universe universe) {
		super(universe);
		
		sprite = universe.createSprite(0, 0, assets.anchorTR);
		rigidBody = universe.createRigidBody("anchor.xml", sprite);
	}
	
	/**
	 * Same body definition as above; only the sprite texture is supplied by the caller.
	 */
	public AnchorWorldObject(Universe universe, ITextureRegion textureRegion) {
		super(universe);
		
		sprite = universe.createSprite(0, 0, textureRegion);
		rigidBody = universe.createRigidBody("anchor.xml", sprite);
	}
}
