/*
 * Keeps one player's score on the crazy map as seven score points that light up one at a time.
 * incrementScore raises the actual score at once and schedules a 0.1 s timer for each point. Each
 * tick lights the next point and advances the visual score, so the display trails the count and
 * catches up tick by tick. isScoreCardFilled reads the actual score, so it turns true before the
 * last point is lit. reset zeroes both counts and switches every point off.
 */
package org.selnelix.paddlebored.world.score;

import android.util.Log;

import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.selnelix.paddlebored.GameActivity;
import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.player.Player;
import org.selnelix.paddlebored.world.assets.GameAssets;

public class ScoreCardCrazyMap implements GameConstants, IScoreCard
{
	private static final GameAssets assets = GameAssets.getSingleton();

	private static float ANIM_FRAME_DURATION_IN_SEC = 0.1f;

	private final Universe universe;
	private final Player.PlayerType playerType;
	/**
	 * Points in lighting order; index scoreVisual is the next one a tick lights.
	 */
	private ArrayList<IScorePoint> scorePoints;
	/**
	 * Points scored so far, from 0 to SCORE_CAPACITY; incrementScore never goes past the capacity.
	 */
	private int scoreActual;
	/**
	 * Points already lit; never above scoreActual, because a tick returns early once it has caught
	 * up.
	 */
	private int scoreVisual;

	private final static int SCORE_CAPACITY = 7;
	
	/**
	 * Package-visible; the timer tick skips the victory call while this is null.
	 */
	GameActivity.GameActivityHandler gameActivityHandler;
	
	public ScoreCardCrazyMap(Universe universe, Player.PlayerType playerType)
	{
		this.universe = universe;
		this.playerType = playerType;

		this.scorePoints = new ArrayList<IScorePoint>();

		// Both cases call the same builder, so player one and player two get identical point sets.
		switch(playerType)
		{
		case PLAYER_ONE:
			initInvisibleScorePointsCrazyMap();
			break;
		case PLAYER_TWO:
			initInvisibleScorePointsCrazyMap();
			break;
		}

		this.scoreActual = 0;
		this.scoreVisual = 0;
	}
	
	/**
	 * Seven points on a curve: x goes 710, 800, 872, 890 and back while y runs 170 to 630, with
	 * rotation from -75 to 75 degrees mirrored about the middle point at (890, 400).
	 */
	private void initPlayerOneScorePointsCrazyMap()
	{
		scorePoints.add( new ScorePointCrazyMap( universe, 710.0f,  170.0f,  -75.0f));
		scorePoints.add( new ScorePointCrazyMap( universe, 800.0f,  225.0f,  -55.0f));
		scorePoints.add( new ScorePointCrazyMap( universe, 872.0f,  302.0f,  -23.0f));
		scorePoints.add( new ScorePointCrazyMap( universe, 890.0f,  400.0f,    0.0f));
		scorePoints.add( new ScorePointCrazyMap( universe, 872.0f,  498.0f,   23.0f));
		scorePoints.add( new ScorePointCrazyMap( universe, 800.0f,  575.0f,   55.0f));
		scorePoints.add( new ScorePointCrazyMap( universe, 710.0f,  630.0f,   75.0f));	
	}
	
	/**
	 * Mirrors the player one layout about x = 640, so 710 becomes 570 and 890 becomes 390; each
	 * rotation is 180 minus player one's, e.g. 75 becomes 105 and -75 becomes 255.
	 */
	private void initPlayerTwoScorePointsCrazyMap()
	{
		scorePoints.add( new ScorePointCrazyMap( universe, 570.0f,  630.0f,  105.0f));
		scorePoints.add( new ScorePointCrazyMap( universe, 480.0f,  575.0f,  125.0f));
		scorePoints.add( new ScorePointCrazyMap( universe, 408.0f,  498.0f,  157.0f));
		scorePoints.add( new ScorePointCrazyMap( universe, 390.0f,  400.0f,  180.0f));
		scorePoints.add( new ScorePointCrazyMap( universe, 408.0f,  302.0f,  203.0f));
		scorePoints.add( new ScorePointCrazyMap( universe, 480.0f,  225.0f,  235.0f));
		scorePoints.add( new ScorePointCrazyMap( universe, 570.0f,  170.0f,  255.0f));
	}
	
	/**
	 * All seven points share the position (1600, 2560) and a zero rotation.
	 */
	private void initInvisibleScorePointsCrazyMap()
	{
		scorePoints.add( new ScorePointCrazyMap( universe, 1600.0f,  2560.0f,  0.0f));
		scorePoints.add( new ScorePointCrazyMap( universe, 1600.0f,  2560.0f,  0.0f));
		scorePoints.add( new ScorePointCrazyMap( universe, 1600.0f,  2560.0f,  0.0f));
		scorePoints.add( new ScorePointCrazyMap( universe, 1600.0f,  2560.0f,  0.0f));
		scorePoints.add( new ScorePointCrazyMap( universe, 1600.0f,  2560.0f,  0.0f));	
		scorePoints.add( new ScorePointCrazyMap( universe, 1600.0f,  2560.0f,  0.0f));
		scorePoints.add( new ScorePointCrazyMap( universe, 1600.0f,  2560.0f,  0.0f));
	}

	public boolean isScoreCardFilled()
	{
		return this.scoreActual == getScoreCapacity();
	}
	
	public boolean incrementScore()
	{
		boolean scoreCardIncremented = false;
		
		// At 7 the call does nothing and returns false; ScoreTotality relies on this so the extra
		// point is not added to its total.
		if( scoreActual < getScoreCapacity() )
		{
			scoreActual++;
			// One timer per point: three quick increments give three ticks, which light points 0,
			// 1 and 2 in that order.
			universe.registerUpdateHandler( pointScoredTimerHandler() );
			scoreCardIncremented = true;
		}
		
		return scoreCardIncremented;
	}

	public void reset()
	{
		scoreActual = 0;
		scoreVisual = 0;
		
		for( IScorePoint scorePoint : scorePoints )
		{
			scorePoint.turnOffScorePoint();
		}
	}
	
	public static int getScoreCapacity()
	{
		return SCORE_CAPACITY;
	}
	
	public void logScorePointPositions()
	{
		for( IScorePoint scorePoint : scorePoints )
		{
			// Crazy-map points report (0, 0) here whatever their sprite position.
			Log.d("scorePoint", "" + scorePoint.getCenterX() + " " + scorePoint.getCenterY());
		}
	}

	/**
	 * After ANIM_FRAME_DURATION_IN_SEC (0.1 s), lights the next unlit point in list order, unless
	 * every scored point is lit already (a tick that ran on past a reset). Victory is reported only
	 * when a handler is set and the last point is lit.
	 */
	private final TimerHandler pointScoredTimerHandler()
	{
		return new TimerHandler( ANIM_FRAME_DURATION_IN_SEC, new ITimerCallback()
		{
			@Override
			public void onTimePassed(TimerHandler pTimerHandler)
			{
				if( scoreVisual >= scoreActual ) return;
				scorePoints.get(scoreVisual).turnOnScorePoint();
				scoreVisual++;
				// Only the tick that moves scoreVisual from 6 to 7, lighting the seventh point,
				// can report victory.
				if( scoreVisual == SCORE_CAPACITY && gameActivityHandler != null )
				{
					gameActivityHandler.activatePlayerVictory( playerType );
				}
			}
		});		
	}

}
