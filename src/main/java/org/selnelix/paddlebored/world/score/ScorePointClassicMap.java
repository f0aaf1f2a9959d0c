/*
 * Draws one score point as two overlapping sprites, an empty one and a filled one, centred on the
 * same spot and rotated alike. Turning the point on or off swaps which of the two is visible.
 */
package org.selnelix.paddlebored.world.score;

import org.andengine.entity.sprite.Sprite;
import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.world.assets.GameAssets;

public class ScorePointClassicMap implements IScorePoint
{
	protected static final  GameAssets assets = GameAssets.getSingleton();

	private Sprite scoreEmpty;
	private Sprite scoreFilled;
	
	public ScorePointClassicMap( Universe universe, float posX, float posY, float angle )
	{
		// Each sprite is created at the origin first so its size is known, then moved so its
		// centre sits on (posX, posY); e.g. a 40-wide sprite with posX 710 gets x = 690.
		this.scoreEmpty = universe.createSprite(0, 0, assets.scorePointEmptyTR);
		this.scoreEmpty.setPosition(posX - this.scoreEmpty.getWidth() / 2, posY - this.scoreEmpty.getHeight() / 2);
		this.scoreEmpty.setRotation( angle );
		this.scoreFilled = universe.createSprite(0, 0, assets.scorePointFilledTR);
		this.scoreFilled.setPosition(posX - this.scoreFilled.getWidth() / 2, posY - this.scoreFilled.getHeight() / 2);
		this.scoreFilled.setRotation( angle );
		// Starts unlit, with only the empty sprite showing.
		this.scoreFilled.setVisible(false);
	}

	public final float getCenterX()
	{
		// Reverses the centring done in the constructor and gives posX back; the empty sprite
		// stands for both sprites because they share a centre.
		return scoreEmpty.getX() + scoreEmpty.getWidth() / 2.0f;
	}
	
	public final float getCenterY()
	{
		return scoreEmpty.getY() + scoreEmpty.getHeight() / 2.0f;
	}
	
	public final float getAngle()
	{
		return this.scoreEmpty.getRotation();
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
