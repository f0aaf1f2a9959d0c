/*
 * Keeps one player's score out of seven and draws it as seven slots on an arc. incrementScore
 * raises scoreActual at once and registers a chain of six timers 0.1 s apart. The chain moves a
 * shared anchor sprite onto slot scoreVisual, shows five fill frames in turn, then lights that
 * slot and raises scoreVisual. Lighting the seventh slot fires the victory callback if one is set,
 * and reset zeroes both counts and darkens every slot.
 */
package org.selnelix.paddlebored.world.score;

import android.util.Log;

import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.Sprite;
import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.callbacks.CPlayerVictory;
import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.player.Player;
import org.selnelix.paddlebored.world.assets.AssetsGame;

public class ScoreCard implements GameConstants {

	/**
	 * Must equal the number of slots each init method adds, because scoreVisual indexes
	 * scorePoints from 0 up to this value minus one.
	 */
	private static final int SCORE_CAPACITY = 7;

	private static final AssetsGame assets = AssetsGame.getSingleton();

	/**
	 * Each of the six chained timers waits this long, so a point takes 0.6 s from incrementScore
	 * until its slot lights.
	 */
	private static float ANIM_FRAME_DURATION_IN_SEC = 0.1F;

	private final Universe universe;
	private final Player.PlayerType playerType;

	private ArrayList<ScorePoint> scorePoints;

	/**
	 * scoreActual counts accepted points and scoreVisual counts lit slots; while chains run,
	 * scoreVisual trails scoreActual.
	 */
	private int scoreActual;
	private int scoreVisual;
	private CPlayerVictory victoryCallback;

	/**
	 * Anchor for the fill animation; each frame sprite gets it when created and is offset to
	 * centre on it, so moving and rotating the anchor carries all five frames to a slot.
	 */
	Sprite fillAnim;
	Sprite fillAnim1Sprite;
	Sprite fillAnim2Sprite;
	Sprite fillAnim3Sprite;
	Sprite fillAnim4Sprite;
	Sprite fillAnim5Sprite;

	public ScoreCard(Universe universe, Player.PlayerType playerType) {
		this.universe = universe;
		this.playerType = playerType;
		scorePoints = new ArrayList<ScorePoint>();
		// Only PLAYER_ONE and PLAYER_TWO get slots.
		switch (playerType) {
		case PLAYER_ONE:
			initPlayerOneScorePoints();
			break;
		case PLAYER_TWO:
			initPlayerTwoScorePoints();
			break;
		}
		scoreActual = 0;
		scoreVisual = 0;

		// Create anims

		fillAnim = universe.createSprite(0, 0, assets.anchorTextureRegion);

		fillAnim1Sprite = universe.createSprite(0, 0,
				assets.scorePointFillAnim1TextureRegion, fillAnim);
		// Offset = (anchor size - frame size) / 2; e.g. a 10-wide anchor and a 30-wide frame give
		// x = -10, centring the frame on the anchor.
		fillAnim1Sprite.setPosition(-fillAnim1Sprite.getWidth() / 2F
				+ fillAnim.getWidth() / 2F,
				-fillAnim1Sprite.getHeight() / 2F + fillAnim.getHeight() / 2F);
		fillAnim1Sprite.setVisible(false);

		fillAnim2Sprite = universe.createSprite(0, 0,
				assets.scorePointFillAnim2TextureRegion, fillAnim);
		fillAnim2Sprite.setPosition(-fillAnim2Sprite.getWidth() / 2F
				+ fillAnim.getWidth() / 2F,
				-fillAnim2Sprite.getHeight() / 2F + fillAnim.getHeight() / 2F);
		fillAnim2Sprite.setVisible(false);

		fillAnim3Sprite = universe.createSprite(0, 0,
				assets.scorePointFillAnim3TextureRegion, fillAnim);
		fillAnim3Sprite.setPosition(-fillAnim3Sprite.getWidth() / 2F
				+ fillAnim.getWidth() / 2F,
				-fillAnim3Sprite.getHeight() / 2F + fillAnim.getHeight() / 2F);
		fillAnim3Sprite.setVisible(false);

		fillAnim4Sprite = universe.createSprite(0, 0,
				assets.scorePointFillAnim4TextureRegion, fillAnim);
		fillAnim4Sprite.setPosition(-fillAnim4Sprite.getWidth() / 2F
				+ fillAnim.getWidth() / 2F,
				-fillAnim4Sprite.getHeight() / 2F + fillAnim.getHeight() / 2F);
		fillAnim4Sprite.setVisible(false);

		fillAnim5Sprite = universe.createSprite(0, 0,
				assets.scorePointFillAnim5TextureRegion, fillAnim);
		fillAnim5Sprite.setPosition(-fillAnim5Sprite.getWidth() / 2F
				+ fillAnim.getWidth() / 2F,
				-fillAnim5Sprite.getHeight() / 2F + fillAnim.getHeight() / 2F);
		fillAnim5Sprite.setVisible(false);
	}

	private void initPlayerOneScorePoints() {
		// Player one's slots run from the top (y 170) down to the bottom (y 630) on the right,
		// with angles -75 to 75; player two's mirror them on the left, starting at the bottom.
		scorePoints.add(new ScorePoint(universe, 710F, 170F, -75F));
		scorePoints.add(new ScorePoint(universe, 800F, 225F, -55F));
		scorePoints.add(new ScorePoint(universe, 872F, 302F, -23F));
		scorePoints.add(new ScorePoint(universe, 890F, 400F, 0F));
		scorePoints.add(new ScorePoint(universe, 872F, 498F, 23F));
		scorePoints.add(new ScorePoint(universe, 800F, 575F, 55F));
		scorePoints.add(new ScorePoint(universe, 710F, 630F, 75F));
	}

	private void initPlayerTwoScorePoints() {
		scorePoints.add(new ScorePoint(universe, 570F, 630F, 105F));
		scorePoints.add(new ScorePoint(universe, 480F, 575F, 125F));
		scorePoints.add(new ScorePoint(universe, 408F, 498F, 157F));
		scorePoints.add(new ScorePoint(universe, 390F, 400F, 180F));
		scorePoints.add(new ScorePoint(universe, 408F, 302F, 203F));
		scorePoints.add(new ScorePoint(universe, 480F, 225F, 235F));
		scorePoints.add(new ScorePoint(universe, 570F, 170F, 255F));
	}

	public void setVictoryCallback(CPlayerVictory victoryCallback) {
		this.victoryCallback = victoryCallback;
	}

	/**
	 * Tests the real count, so this can be true before the seventh slot has lit.
	 */
	public boolean isScoreCardFilled() {
		return scoreActual == SCORE_CAPACITY;
	}

	/**
	 * Returns false without changes once seven points are in. Points scored close together run
	 * overlapping chains on the same frame sprites; each chain's last step lights the next unlit
	 * slot in turn.
	 */
	public boolean incrementScore() {
		if (scoreActual < SCORE_CAPACITY) {
			scoreActual++;
			universe.registerUpdateHandler(pointScoredTimerHandler());
			return true;
		} else
			return false;
	}

	/**
	 * Chains already running keep going, but after this reset they light a slot only for a point
	 * scored since.
	 */
	public void reset() {
		scoreActual = 0;
		scoreVisual = 0;
		for (ScorePoint scorePoint : scorePoints) {
			scorePoint.turnOffScorePoint();
		}
	}

	public static int getScoreCapacity() {
		return SCORE_CAPACITY;
	}

	/**
	 * Centres come from each slot's empty sprite.
	 */
	public void logScorePointPositions() {
		for (ScorePoint scorePoint : scorePoints) {
			Log.d("scorePoint",
					new StringBuilder().append(scorePoint.getCenterX())
							.append(" ").append(scorePoint.getCenterY())
							.toString());
		}
	}

	/**
	 * Each step is registered only when the step before it fires, which keeps the five frames in
	 * order.
	 */
	private final TimerHandler pointScoredTimerHandler() {
		return new TimerHandler(ANIM_FRAME_DURATION_IN_SEC,
				new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {

						// First puts the anchor's top-left on the slot centre, then shifts it back
						// by half its size; e.g. a 20 by 20 anchor on centre (890, 400) ends at
						// (880, 390).
						fillAnim.setPosition(
								scorePoints.get(scoreVisual).getCenterX(),
								scorePoints.get(scoreVisual).getCenterY());
						fillAnim.setPosition(fillAnim.getX()
								- fillAnim.getWidth() / 2F, fillAnim.getY()
								- fillAnim.getHeight() / 2F);
						// Reads scoreVisual when the chain's first step fires, so overlapping
						// chains that fire before any has lit a slot all aim at the same slot.
						fillAnim.setRotation(scorePoints.get(scoreVisual)
								.getAngle());

						// Each later step hides the previous frame and shows the next one.
						fillAnim1Sprite.setVisible(true);

						universe.registerUpdateHandler(new TimerHandler(
								ANIM_FRAME_DURATION_IN_SEC,
								new ITimerCallback() {
									@Override
									public void onTimePassed(
											final TimerHandler pTimerHandler) {
										fillAnim1Sprite.setVisible(false);
										fillAnim2Sprite.setVisible(true);

										universe.registerUpdateHandler(new TimerHandler(
												ANIM_FRAME_DURATION_IN_SEC,
												new ITimerCallback() {
													@Override
													public void onTimePassed(
															final TimerHandler pTimerHandler) {
														fillAnim2Sprite
																.setVisible(false);
														fillAnim3Sprite
																.setVisible(true);

														universe.registerUpdateHandler(new TimerHandler(
																ANIM_FRAME_DURATION_IN_SEC,
																new ITimerCallback() {
																	@Override
																	public void onTimePassed(
																			final TimerHandler pTimerHandler) {
																		fillAnim3Sprite
																				.setVisible(false);
																		fillAnim4Sprite
																				.setVisible(true);

																		universe.registerUpdateHandler(new TimerHandler(
																				ANIM_FRAME_DURATION_IN_SEC,
																				new ITimerCallback() {
																					@Override
																					public void onTimePassed(
																							final TimerHandler pTimerHandler) {
																						fillAnim4Sprite
																								.setVisible(false);
																						fillAnim5Sprite
																								.setVisible(true);

																						universe.registerUpdateHandler(new TimerHandler(
																								ANIM_FRAME_DURATION_IN_SEC,
																								new ITimerCallback() {
																									@Override
																									public void onTimePassed(
																											final TimerHandler pTimerHandler) {
																										// The last frame is hidden before the guard below,
																										// so a chain that returns early still leaves no
																										// frame showing.
																										fillAnim5Sprite
																												.setVisible(false);

																										// Lighting the slot and raising scoreVisual happen
																										// only here, at the end of the chain, so the visual
																										// count lags the real one; a chain that ran on past a
																										// reset finds every scored point lit already.
																										if (scoreVisual >= scoreActual)
																											return;
																										scorePoints
																												.get(scoreVisual)
																												.turnOnScorePoint();
																										scoreVisual++;

																										// Only the chain that lights the seventh slot
																										// reaches this; with no callback set, the win is not
																										// reported.
																										if (scoreVisual == SCORE_CAPACITY
																												&& victoryCallback != null) {
																											victoryCallback
																													.activatePlayerVictory(playerType);
																										}
																									}

																								}));
																					}

																				}));
																	}

																}));
													}

												}));
									}

								}));
					}

				});
	}

}
