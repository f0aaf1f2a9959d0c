/*
 * Builds the mirrored classic paddle: a transparent sprite at the given position, a body from
 * PaddleClassicMirror.xml, and an opaque active sprite shown while the paddle is touched.
 */
package org.selnelix.paddlebored.worldobjects.paddle;

import org.selnelix.paddlebored.Universe;

public class PaddleClassicMirror extends Paddle {
	public PaddleClassicMirror(Universe universe, float pX, float pY) {
		super(universe);
		sprite = universe.createSprite(pX,
				pY, assets.paddleClassicMirrorTransparentTextureRegion);
		rigidBody = universe.createRigidBody("PaddleClassicMirror.xml",
				sprite);
		createSpriteActive(assets.paddleClassicMirrorTextureRegion);
	}
}
