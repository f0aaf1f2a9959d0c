/*
 * Keeps one player's score on the classic map as seven fixed score points and animates each new
 * point. incrementScore raises scoreActual at once and registers a chain of six timers, each 0.1
 * seconds, with the universe. The last timer lights the point at index scoreVisual and advances
 * it, so the lit count trails the real count by about 0.6 seconds. Victory is reported through the
 * activity handler only when that last step lights the seventh point. All five frame sprites hang
 * off one anchor sprite, which each chain moves and rotates onto the target point.
 */
package org.selnelix.paddlebored.world.score;

import android.util.Log;

import java.util.ArrayList;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.Sprite;
import org.selnelix.paddlebored.GameActivity;
import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.player.Player;
import org.selnelix.paddlebored.world.assets.GameAssets;

/**
 * ScoreCard for the classic map, with a fill animation for each scored point.
 */
public class ScoreCardClassicMap implements GameConstants, IScoreCard {

	/**
	 * Defines an amount of ScorePoints to be used globally
	 */
	private static final int SCORE_CAPACITY = 7;
	
	private final static GameAssets assets = GameAssets.getSingleton();
	
	private final Universe universe;
	private GameActivity.GameActivityHandler gameActivityHandler;
    private final Player.PlayerType playerType;
    private ArrayList<IScorePoint> scorePoints;
    /**
     * scoreVisual never passes scoreActual. The final animation step returns early when they are
     * equal, and only incrementScore raises scoreActual, up to SCORE_CAPACITY.
     */
    private int scoreActual;			//the actual amount of points filled up on the ScoreCard
	private int scoreVisual;  			//the amount of points shown as filled up on the ScoreCard
    
    //Animation stuff
    private static float ANIM_FRAME_DURATION_IN_SEC = 0.1f;
    /**
     * Anchor for the fill animation. The five frame sprites are positioned relative to it, so one
     * move and rotation of the anchor places every frame.
     */
    Sprite fillAnim;
    Sprite fillAnim1Sprite;
    Sprite fillAnim2Sprite;
    Sprite fillAnim3Sprite;
    Sprite fillAnim4Sprite;
    Sprite fillAnim5Sprite;
    
    
	public ScoreCardClassicMap(Universe universe, Player.PlayerType playerType, GameActivity.GameActivityHandler gameActivityHandler) {
		this.universe = universe;
    	this.playerType = playerType;
    	this.gameActivityHandler = gameActivityHandler;
    	
		scorePoints = new ArrayList<IScorePoint>();
		switch(playerType) {
			case PLAYER_ONE:
				initPlayerOneScorePointsClassicMap();
				break;
			case PLAYER_TWO:
				initPlayerTwoScorePointsClassicMap();
				break;
		}
		scoreActual = 0;
		scoreVisual = 0;
		
		fillAnim = universe.createSprite(0,0, assets.anchorTR);
		fillAnim1Sprite = universe.createSprite(0,0, assets.scorePointFillAnim1TR, fillAnim);
		// An offset of minus half the frame's size plus half the anchor's size centers the frame
		// on the anchor. For example, a 40-wide frame on a 10-wide anchor sits at x -15, spanning
		// -15 to 25 with its center at 5.
		fillAnim1Sprite.setPosition(- fillAnim1Sprite.getWidth()/2 + fillAnim.getWidth()/2,
				- fillAnim1Sprite.getHeight()/2 + fillAnim.getHeight()/2);
		// Each frame stays hidden until its step of the timer chain shows it.
		fillAnim1Sprite.setVisible(false);
		fillAnim2Sprite = universe.createSprite(0,0, assets.scorePointFillAnim2TR, fillAnim);
		fillAnim2Sprite.setPosition(- fillAnim2Sprite.getWidth()/2 + fillAnim.getWidth()/2,
				- fillAnim2Sprite.getHeight()/2 + fillAnim.getHeight()/2);
		fillAnim2Sprite.setVisible(false);
		fillAnim3Sprite = universe.createSprite(0,0, assets.scorePointFillAnim3TR, fillAnim);
		fillAnim3Sprite.setPosition(- fillAnim3Sprite.getWidth()/2 + fillAnim.getWidth()/2,
				- fillAnim3Sprite.getHeight()/2 + fillAnim.getHeight()/2);
		fillAnim3Sprite.setVisible(false);
		fillAnim4Sprite = universe.createSprite(0,0, assets.scorePointFillAnim4TR, fillAnim);
		fillAnim4Sprite.setPosition(- fillAnim4Sprite.getWidth()/2 + fillAnim.getWidth()/2,
				- fillAnim4Sprite.getHeight()/2 + fillAnim.getHeight()/2);
		fillAnim4Sprite.setVisible(false);
		fillAnim5Sprite = universe.createSprite(0,0, assets.scorePointFillAnim5TR, fillAnim);
		fillAnim5Sprite.setPosition(- fillAnim5Sprite.getWidth()/2 + fillAnim.getWidth()/2,
				- fillAnim5Sprite.getHeight()/2 + fillAnim.getHeight()/2);
		fillAnim5Sprite.setVisible(false);
	}
	
	//Initialize the ScorePoints for Player 1
	private void initPlayerOneScorePointsClassicMap() {
        // List order is fill order: index 0 is lit first, and lighting index 6 triggers victory.
        scorePoints.add(new ScorePointClassicMap(universe, 170f, 710f, 165f));
        scorePoints.add(new ScorePointClassicMap(universe, 225f, 800f, 145f));
        scorePoints.add(new ScorePointClassicMap(universe, 302f, 872f, 113f));
        scorePoints.add(new ScorePointClassicMap(universe, 400f, 890f, 90f));
        scorePoints.add(new ScorePointClassicMap(universe, 498f, 872f, 67f));
        scorePoints.add(new ScorePointClassicMap(universe, 575f, 800f, 35f));
        scorePoints.add(new ScorePointClassicMap(universe, 630f, 710f, 15f));
	}
	
	//Initialize the ScorePoints for Player 2
	private void initPlayerTwoScorePointsClassicMap() {
		// Each of player two's entries mirrors player one's entry at the same index as (800 -
		// first, 1280 - second, third + 180). For example, player one's (170, 710, 165) becomes
		// (630, 570, 345).
		scorePoints.add(new ScorePointClassicMap(universe, 630f, 570f, 345f));
        scorePoints.add(new ScorePointClassicMap(universe, 575f, 480f, 325f));
        scorePoints.add(new ScorePointClassicMap(universe, 498f, 408f, 293f));
        scorePoints.add(new ScorePointClassicMap(universe, 400f, 390f, 270f));
        scorePoints.add(new ScorePointClassicMap(universe, 302f, 408f, 247f));
        scorePoints.add(new ScorePointClassicMap(universe, 225f, 480f, 215f));
        scorePoints.add(new ScorePointClassicMap(universe, 170f, 570f, 195f));
	}
	

	@Override
	public boolean isScoreCardFilled() {
		// Compares the actual count, so this turns true up to 0.6 seconds before the seventh point
		// is lit and victory is reported.
		return (scoreActual == SCORE_CAPACITY);
	}
	
	@Override
	public boolean incrementScore() {
		// At capacity, it returns false and starts no animation, so any further goals change
		// nothing.
		if(scoreActual < SCORE_CAPACITY) {
			// The count rises now, but the point is lit only when the timer chain registered next
			// reaches its end.
			scoreActual++;
			
			//Animation code
			universe.registerUpdateHandler(pointScoredTimerHandler());
			
			return true;
		}
		return false;
	}
	
	@Override
	public void reset() {
		// A running animation is not cancelled, but one that finishes after reset lights a point
		// only for a point scored since.
		scoreActual = 0;
		// Zeroing scoreVisual sends the next animation back to index 0.
		scoreVisual = 0;
		for(IScorePoint scorePoint : scorePoints) {
			scorePoint.turnOffScorePoint();
		}
	}
	
	/**
	 * Lets other code size itself to the card without an instance.
	 */
	public static int getScoreCapacity() {
		return SCORE_CAPACITY;
	}

	
	
	/**
	 * Writes each point's center to the debug log, one line per point.
	 */
	public void logScorePointPositions() {
		for(IScorePoint scorePoint : scorePoints) {
			Log.d("scorePoint", new StringBuilder().append(scorePoint.getCenterX()).append(" ").append(scorePoint.getCenterY()).toString());
		}
	}
	
	// Plays the five fill frames over the next score point, then turns it on
	private final TimerHandler pointScoredTimerHandler() {
		// The first stage fires after 0.1 seconds and places the anchor. Each later stage hides
		// the previous frame, shows the next one, and registers the next 0.1 second timer.
		return new TimerHandler(ANIM_FRAME_DURATION_IN_SEC, new ITimerCallback() {
		        @Override
		        public void onTimePassed(final TimerHandler pTimerHandler) {
		    		// scoreVisual is read when the timer fires, not when the point is scored.
		    		// Chains started close together therefore all aim at the lowest unlit index
		    		// and light points in the order they finish.
		    		fillAnim.setPosition(scorePoints.get(scoreVisual).getCenterX(),
		    				scorePoints.get(scoreVisual).getCenterY());
		    		// Moves the anchor from the point's center to its own corner so that the
		    		// centers line up. For example, a 20 by 20 anchor on a center of (400, 890)
		    		// ends up at (390, 880).
		    		fillAnim.setPosition(fillAnim.getX() - fillAnim.getWidth()/2,
		    				fillAnim.getY() - fillAnim.getHeight()/2);
		    		// Turns the anchor, and with it the frames, to the point's angle.
		    		fillAnim.setRotation(scorePoints.get(scoreVisual).getAngle());
		    		fillAnim1Sprite.setVisible(true);
		    		universe.registerUpdateHandler(new TimerHandler(ANIM_FRAME_DURATION_IN_SEC, new ITimerCallback() {
		    		        @Override
		    		        public void onTimePassed(final TimerHandler pTimerHandler) {
		    		        	fillAnim1Sprite.setVisible(false);
		    		        	fillAnim2Sprite.setVisible(true);
		    		    		universe.registerUpdateHandler(new TimerHandler(ANIM_FRAME_DURATION_IN_SEC, new ITimerCallback() {
		    		    		        @Override
		    		    		        public void onTimePassed(final TimerHandler pTimerHandler) {
		    		    		        	fillAnim2Sprite.setVisible(false);
		    		    		        	fillAnim3Sprite.setVisible(true);
		    		    		    		universe.registerUpdateHandler(new TimerHandler(ANIM_FRAME_DURATION_IN_SEC, new ITimerCallback() {
		    		    		    		        @Override
		    		    		    		        public void onTimePassed(final TimerHandler pTimerHandler) {
		    		    		        	        	fillAnim3Sprite.setVisible(false);
		    		    		        	        	fillAnim4Sprite.setVisible(true);
		    		    		        	    		universe.registerUpdateHandler(new TimerHandler(ANIM_FRAME_DURATION_IN_SEC, new ITimerCallback() {
		    		    		        	    		        @Override
		    		    		        	    		        public void onTimePassed(final TimerHandler pTimerHandler) {
		    		    		            		        	        	fillAnim4Sprite.setVisible(false);
		    		    		            		        	        	fillAnim5Sprite.setVisible(true);
		    		    		            		        	    		universe.registerUpdateHandler(new TimerHandler(ANIM_FRAME_DURATION_IN_SEC, new ITimerCallback() {
		    		    		            		        	    		        @Override
		    		    		            		        	    		        public void onTimePassed(final TimerHandler pTimerHandler) {
		    		    		                		        	        	        	fillAnim5Sprite.setVisible(false);
		    		    		                		    		                	// Every scored point is already lit, e.g. by a
		    		    		                		    		                	// chain that ran on past a reset.
		    		    		                		    		                	if(scoreVisual >= scoreActual) return;
		    		    		                		    		                	// The point is turned on only at this stage, after
		    		    		                		    		                	// frame five is hidden, about 0.6 seconds after
		    		    		                		    		                	// incrementScore.
		    		    		                		    		                	scorePoints.get(scoreVisual).turnOnScorePoint();
		    		    		                		    		                	scoreVisual++;
		    		    		                		    		                	// Victory fires only when the last slot's
		    		    		                		    		                	// animation lights it; a null handler skips it.
		    		    		                		    		                	if(scoreVisual == SCORE_CAPACITY && gameActivityHandler!=null) {
		    		    		                		    		                		// Reports which player filled the card.
		    		    		                		    		                		gameActivityHandler.activatePlayerVictory(playerType);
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
