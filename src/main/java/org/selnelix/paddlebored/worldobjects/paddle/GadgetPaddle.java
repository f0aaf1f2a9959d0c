/*
 * Keeps one player's set of interchangeable paddles, only one of them active and driven by input
 * at a time. Adding a paddle parks the current one at a free void-zone spot and makes the new one
 * active at the player's start position. togglePaddle cycles through the list and carries
 * position, angle and spin over to the next paddle. The stored controller is handed to every
 * paddle that becomes active, so attachController must follow the first addPaddle.
 */
package org.selnelix.paddlebored.worldobjects.paddle;

import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.controller.IController;
import org.selnelix.paddlebored.player.Player;
import org.selnelix.paddlebored.singleton.VoidZoneSingleton;

public class GadgetPaddle implements GameConstants
{ 
	/**
	 * Start positions in pixels: both players share x = 400, with player one at y = 1080 and
	 * player two at y = 200.
	 */
	public static final int PLAYER_ONE_START_POS_X = 400;
	public static final int PLAYER_ONE_START_POS_Y = 1080;
	public static final int PLAYER_TWO_START_POS_X = 400;
	public static final int PLAYER_TWO_START_POS_Y = 200;
	
	Player.PlayerType playerType;
	ArrayList<IPaddle> paddles;
	int activePaddleIndex;
	IPaddle activePaddle;
	IController controller;
	
	public GadgetPaddle(Player.PlayerType playerType)
	{
		this.playerType = playerType;
		paddles = new ArrayList<IPaddle>();
		activePaddleIndex = 0;
		activePaddle = null;
	}
	
	public final void addPaddle(IPaddle newPaddle)
	{
		deactivateActivePaddle();
		addPaddleAndMakeActive(newPaddle);
	}
	
	public final void processController(float secondsElapsed)
	{
		if(!isEmpty())
		{
			activePaddle.processController(secondsElapsed);
		}
	}
	
	private final boolean isEmpty()
	{
		return paddles.isEmpty();
	}
	
	public void togglePaddle()
	{
		if(!isEmpty())
		{
			float savedPosX = activePaddle.getPosX();
			float savedPosY = activePaddle.getPosY();
			float savedAngle = activePaddle.getAngle();
			float savedAngularVelocity = activePaddle.getAngularVelocity();
			deactivateActivePaddle();
			// Wraps to 0 past the end. Right after addPaddle the index equals the list size (3
			// paddles gives index 3), so the first toggle goes to 4, which is at least 3, and
			// lands on the first paddle.
			activePaddleIndex++;
			if(activePaddleIndex >= paddles.size())
			{
				activePaddleIndex = 0;
			}
			activePaddle = paddles.get(activePaddleIndex);
			activePaddle.attachController(controller);
			// The next paddle takes over the saved pose and spin, so a switch keeps the paddle's
			// place and rotation.
			activePaddle.setPosition(savedPosX, savedPosY, savedAngle);
			activePaddle.setAngularVelocity(savedAngularVelocity);
			activePaddle.reactivate();
		}
	}


	private final void addPaddleAndMakeActive(IPaddle newPaddle)
	{
		paddles.add(newPaddle);
		activePaddleIndex = paddles.size();
		activePaddle = newPaddle;
		activePaddle.attachController(controller);
		activePaddle.reactivate();
		
		switch (playerType)
		{
			case PLAYER_ONE:
			{
				activePaddle.setPosition(PLAYER_ONE_START_POS_X, PLAYER_ONE_START_POS_Y);
				break;
			}
			case PLAYER_TWO:
			{
				activePaddle.setPosition(PLAYER_TWO_START_POS_X, PLAYER_TWO_START_POS_Y);
				break;
			}
		}
	}

	public void setVisibility(boolean b)
	{
		for(IPaddle p : paddles)
		{
			p.setVisibility(b);
		}
	}
	
	/**
	 * Does nothing before the first paddle is added; otherwise it moves the paddle off its playing
	 * position to a free void-zone spot and then deactivates it.
	 */
	private final void deactivateActivePaddle()
	{
		if(activePaddle != null)
		{
			Vector2 vec = VoidZoneSingleton.getSingleton().getFreePosition();
			activePaddle.setPosition(vec.x, vec.y);
			activePaddle.deactivate();
		}
	}
	
	/**
	 * Stops the active paddle and returns it to its player's start spot; needs at least one added
	 * paddle.
	 */
	public void resetToStartingPosition()
	{
		activePaddle.freeze();
		switch (playerType)
		{
			case PLAYER_ONE:
			{
				activePaddle.setPosition(PLAYER_ONE_START_POS_X, PLAYER_ONE_START_POS_Y);
				break;
			}
			case PLAYER_TWO:
			{
				activePaddle.setPosition(PLAYER_TWO_START_POS_X, PLAYER_TWO_START_POS_Y);
				break;
			}
		}
	}
	
	public void freeze() {
		activePaddle.freeze();
	}

	/**
	 * Kept, so a paddle added or toggled in later is driven by the same controller.
	 */
	public void attachController(IController controller) {
		this.controller = controller;
		activePaddle.attachController(controller);
	}
}
