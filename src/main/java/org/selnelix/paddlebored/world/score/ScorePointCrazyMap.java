/*
 * Builds the same pair of empty and filled sprites as the classic-map point, centred on (posX,
 * posY) and rotated by angle, and swaps their visibility to light or clear the point. Its position
 * and angle getters return 0 instead of reading the sprites.
 */
package org.selnelix.paddlebored.world.score;

import org.andengine.entity.sprite.Sprite;
import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.world.assets.GameAssets;

public class ScorePointCrazyMap implements IScorePoint
{
	protected static final  GameAssets assets = GameAssets.getSingleton();

	private Sprite scoreEmpty;
	private Sprite scoreFilled;
	
	public ScorePointCrazyMap( Universe universe, float posX, float posY, float angle )
	{
		this.scoreEmpty = universe.createSprite(0, 0, assets.scorePointEmptyTR);
		this.scoreEmpty.setPosition(posX - this.scoreEmpty.getWidth() / 2, posY - this.scoreEmpty.getHeight() / 2);
		this.scoreEmpty.setRotation( angle );
		this.scoreFilled = universe.createSprite(0, 0, assets.scorePointFilledTR);
		this.scoreFilled.setPosition(posX - this.scoreFilled.getWidth() / 2, posY - this.scoreFilled.getHeight() / 2);
		this.scoreFilled.setRotation( angle );
		this.scoreFilled.setVisible(false);
	}

	public final float getCenterX()
	{
		// Fixed at 0, so logScorePointPositions in the crazy-map card prints 0 0 for each point.
		return 0.0f;
	}
	
	public final float getCenterY()
	{
		return 0.0f;
	}
	
	public final float getAngle()
	{
		return 0.0f;
	}

	public final void turnOnScorePoint()
	{
		this.scoreEmpty.setVisible(false);
		this.scoreFilled.setVisible(true);
	}

	public final void turnOffScorePoint()
	{
		this.scoreEmpty.setVisible(true);
		this.scoreFilled.setVisible(false);
	}
	
}
