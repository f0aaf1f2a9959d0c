/*
 * Classic paddle built from the shared classic transparent and solid texture regions.
 */
package org.selnelix.paddlebored.worldobjects.paddle;

import org.selnelix.paddlebored.Universe;

public class PaddleClassic extends PaddleClassicCustomizable
{
	public PaddleClassic(Universe universe, float px, float py)
	{
		super(universe, assets.paddleClassicTransparentTR, assets.paddleClassicTR);
	}
}
