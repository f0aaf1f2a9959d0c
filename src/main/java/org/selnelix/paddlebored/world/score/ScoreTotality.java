/*
 * Holds both players' score cards and a running total of points scored by either player. The map
 * type in the settings picks the card kind: the classic map gets classic cards that are handed the
 * victory handler, and the crazy map or any other value gets crazy-map cards built without it. A
 * point counts toward the total only when the card accepts it, so scoring on a full card leaves
 * the total unchanged. A player has won once either card's actual score is full.
 */
package org.selnelix.paddlebored.world.score;

import org.selnelix.paddlebored.GameActivity;
import org.selnelix.paddlebored.player.Player;
import org.selnelix.paddlebored.singleton.SettingsSingleton;
import org.selnelix.paddlebored.world.challenges.IChallenge;
import org.selnelix.paddlebored.world.gameobjectfactory.GameObjectFactory;

public class ScoreTotality
{
	private static final SettingsSingleton settings = SettingsSingleton.getSingleton();
	IScoreCard scoreCardPlayerOne;
	IScoreCard scoreCardPlayerTwo;
	int totalScore;
	IChallenge obstacleManager;
	
	public ScoreTotality( GameObjectFactory worldObjectFactory, GameActivity.GameActivityHandler gameActivityHandler )
	{
		switch( settings.mapType )
		{
		case CLASSIC_MAP:
			scoreCardPlayerOne = worldObjectFactory.createScoreCardClassicMap(Player.PlayerType.PLAYER_ONE, gameActivityHandler);
			scoreCardPlayerTwo = worldObjectFactory.createScoreCardClassicMap(Player.PlayerType.PLAYER_TWO, gameActivityHandler);
			break;
		case CRAZY_MAP:
			scoreCardPlayerOne = worldObjectFactory.createScoreCardCrazyMap(Player.PlayerType.PLAYER_ONE);
			scoreCardPlayerTwo = worldObjectFactory.createScoreCardCrazyMap(Player.PlayerType.PLAYER_TWO);
			break;
		default:
			scoreCardPlayerOne = worldObjectFactory.createScoreCardCrazyMap(Player.PlayerType.PLAYER_ONE);
			scoreCardPlayerTwo = worldObjectFactory.createScoreCardCrazyMap(Player.PlayerType.PLAYER_TWO);			
			break;
		}
		
		totalScore = 0;
	}

	public int getTotalScore()
	{
		return this.totalScore;
	}

	/**
	 * True while neither card is full. Actual scores are checked, so this turns false before the
	 * last point is lit.
	 */
	public boolean noPlayerHasWonYet()
	{
		return !(scoreCardPlayerOne.isScoreCardFilled() || scoreCardPlayerTwo.isScoreCardFilled());
	}

	public boolean isAtLeastOneScoreCardFilled()
	{
		return !(noPlayerHasWonYet());
	}

	public void incrementScorePlayerOne()
	{
		// Example: with player one at 6, both the card and the total rise by one; at 7 the card
		// refuses the point and totalScore stays put.
		if( scoreCardPlayerOne.incrementScore() )
		{
			incrementTotalScore();
		}
	}

	public final void incrementScorePlayerTwo()
	{
		if( scoreCardPlayerTwo.incrementScore() )
		{
			incrementTotalScore();
		}
	}
	
	private final void incrementTotalScore()
	{
		totalScore++;
	}
	
	/**
	 * Both cards and the total are cleared together, so they start again from zero in step.
	 */
	public final void reset()
	{
		scoreCardPlayerOne.reset();
		scoreCardPlayerTwo.reset();
		totalScore = 0;		
	}
		
}
