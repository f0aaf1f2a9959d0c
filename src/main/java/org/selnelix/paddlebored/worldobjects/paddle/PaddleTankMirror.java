/*
 * Builds the mirrored tank paddle at the given position, with a body from PaddleTankMirror.xml and
 * an active sprite that is shown while the controller is active.
 */
package org.selnelix.paddlebored.worldobjects.paddle;

import org.selnelix.paddlebored.Universe;

public class PaddleTankMirror extends PaddleTankAbstract {

	public PaddleTankMirror(Universe universe, float pX, float pY) {
		super(universe);
		sprite = universe.createSprite(pX, pY,
				assets.paddleTankMirrorTransparentTextureRegion);
		rigidBody = universe.createRigidBody("PaddleTankMirror.xml", sprite);
		createSpriteActive(assets.paddleTankMirrorTextureRegion);
	}
}
