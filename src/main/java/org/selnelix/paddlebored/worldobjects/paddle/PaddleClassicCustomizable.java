/*
 * Classic-shaped paddle with textures chosen by the caller: the transparent region forms the body
 * sprite and the solid one is the overlay shown while touched. Its body is a bullet, for
 * continuous collision.
 */
package org.selnelix.paddlebored.worldobjects.paddle;

import org.andengine.opengl.texture.region.ITextureRegion;
import org.selnelix.paddlebored.Universe;

public class PaddleClassicCustomizable extends PaddleAbstract
{
	public PaddleClassicCustomizable(Universe universe, ITextureRegion paddleTransparentTR, ITextureRegion paddleTR)
	{
		super(universe);

		sprite = universe.createSprite(0, 0, paddleTransparentTR);
		rigidBody = universe.createRigidBody("paddle_classic.xml", sprite);
		rigidBody.setBullet(true);
		
		createSpriteActive(paddleTR);
	}
}
