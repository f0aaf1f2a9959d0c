/*
 * One score slot drawn as two sprites with the same centre and rotation: an empty one shown at
 * first and a filled one hidden. turnOnScorePoint and turnOffScorePoint swap which sprite shows.
 * The getters read centre and angle back from the empty sprite, and ScoreCard uses them to place
 * its fill animation.
 */
package org.selnelix.paddlebored.world.score;

import org.andengine.entity.sprite.Sprite;
import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.world.assets.AssetsGame;

public class ScorePoint {
	protected static final AssetsGame assets = AssetsGame.getSingleton();

	private Sprite scoreEmpty;
	private Sprite scoreFilled;

	public ScorePoint(Universe universe, float posX, float posY, float angle) {

		scoreEmpty = universe.createSprite(0, 0,
				assets.scorePointEmptyTextureRegion);
		// posX and posY are the centre, so half the size is subtracted; e.g. a 40-wide sprite at x
		// 890 gets left edge 870.
		scoreEmpty.setPosition(posX - scoreEmpty.getWidth() / 2F, posY
				- scoreEmpty.getHeight() / 2F);
		scoreEmpty.setRotation(angle);

		scoreFilled = universe.createSprite(0, 0,
				assets.scorePointFilledTextureRegion);
		scoreFilled.setPosition(posX - scoreFilled.getWidth() / 2F, posY
				- scoreFilled.getHeight() / 2F);
		scoreFilled.setRotation(angle);
		scoreFilled.setVisible(false);
	}

	public final float getCenterX() {
		return scoreEmpty.getX() + scoreEmpty.getWidth() / 2F;
	}

	public final float getCenterY() {
		return scoreEmpty.getY() + scoreEmpty.getHeight() / 2F;
	}

	public final float getAngle() {
		return scoreEmpty.getRotation();
	}

	public final void turnOnScorePoint() {
		scoreEmpty.setVisible(false);
		scoreFilled.setVisible(true);

	}

	public final void turnOffScorePoint() {
		scoreEmpty.setVisible(true);
		scoreFilled.setVisible(false);
	}

}
