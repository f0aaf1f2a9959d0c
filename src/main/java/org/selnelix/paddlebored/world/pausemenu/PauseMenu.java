/*
 * Shows a full-screen black overlay at 30% opacity with resume and quit buttons for each player
 * and a music toggle. Each player's resume and quit listener clears that player's other button,
 * turns on the one clicked, and then runs a shared check. The check plays a pick sound and asks
 * the activity handler to resume or quit only when both players have the same button on. The
 * constructor attaches the overlay to the universe and registers every touch area. reactivate and
 * deactivate then move the overlay on and off screen, and deactivate clears every selection.
 */
package org.selnelix.paddlebored.world.pausemenu;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.util.color.Color;
import org.selnelix.andengineext.buttons.IBBOnClickListener;
import org.selnelix.andengineext.buttons.TwoStateButton;
import org.selnelix.paddlebored.GameActivity;
import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.singleton.SettingsSingleton;
import org.selnelix.paddlebored.world.assets.GameAssets;

/**
 * Semi-transparent overlay with resume and quit buttons for both players.
 * An action is taken once both players have picked the same button.
 */
public class PauseMenu extends Rectangle implements GameConstants{
	
	/**
	 * Package-private singletons: assets supplies the button textures and the pick sound, and
	 * settings is read in reactivate to check for single-player mode.
	 */
	GameAssets assets = GameAssets.getSingleton();
	SettingsSingleton settings = SettingsSingleton.getSingleton();
	private Universe universe;
	private GameActivity.GameActivityHandler handler;

	
	/**
	 * Created in the constructor. Each listener reads these fields only when clicked, so a
	 * listener may refer to a button that is assigned after it.
	 */
	private TwoStateButton p1ResumeButton;
	private TwoStateButton p1QuitButton;
	private TwoStateButton p2ResumeButton;
	private TwoStateButton p2QuitButton;
	private TwoStateButton musicButton;

	public PauseMenu(Universe universe, GameActivity.GameActivityHandler gameActivityHandler) {
		super(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT, universe
				.getVertexBufferObjectManager());

		this.setColor(Color.BLACK);
		this.setAlpha(0.3f);
		this.universe = universe;
		this.handler = gameActivityHandler;

		
		
		// Create onClickListeners for the pause menu  buttons
		IBBOnClickListener p1ResumeListener = new IBBOnClickListener() {
			@Override
			public void onClick() {
				// Clearing this player's quit button before turning resume on leaves the latest
				// click as player one's choice; all four listeners follow this pattern.
				p1QuitButton.resetButton();
				p1ResumeButton.turnOnButton();
				activatePauseSelectionIfPlayersReady();
			}
		};
		p1ResumeButton = new TwoStateButton(universe, assets.resumeUntouchedTR, assets.resumeTouchedTR);
		// Player one's buttons are centered horizontally, with resume at y 790 and quit below it
		// after a 50 pixel gap.
		p1ResumeButton.setPosition(CAMERA_WIDTH_OVER_TWO - p1ResumeButton.getWidth() / 2, 790f);
		p1ResumeButton.registerOnClickListener(p1ResumeListener);
		this.attachChild(p1ResumeButton);
		
		IBBOnClickListener p1QuitListener = new IBBOnClickListener() {
			@Override
			public void onClick() {
				p1ResumeButton.resetButton();
				p1QuitButton.turnOnButton();
				activatePauseSelectionIfPlayersReady();
			}
		};
		p1QuitButton = new TwoStateButton(universe, assets.quitUntouchedTR,
				assets.quitTouchedTR);
		p1QuitButton.setPosition(CAMERA_WIDTH_OVER_TWO - p1QuitButton.getWidth() / 2,
				p1ResumeButton.getY() + p1ResumeButton.getHeight() + 50);
		p1QuitButton.registerOnClickListener(p1QuitListener);
		this.attachChild(p1QuitButton);
		
		IBBOnClickListener p2ResumeListener = new IBBOnClickListener() {
			@Override
			public void onClick() {
				p2QuitButton.resetButton();
				p2ResumeButton.turnOnButton();
				activatePauseSelectionIfPlayersReady();
			}
		};
		p2ResumeButton = new TwoStateButton(universe, assets.resumeUntouchedTR, assets.resumeTouchedTR);
		// Player two's buttons are turned 180 degrees to face the other side, and quit is placed
		// above resume (resume's y minus quit's height minus 50) rather than below it.
		p2ResumeButton.setPosition(CAMERA_WIDTH_OVER_TWO + p2ResumeButton.getWidth() / 2, 490f);
		p2ResumeButton.setRotation(180);
		p2ResumeButton.registerOnClickListener(p2ResumeListener);
		this.attachChild(p2ResumeButton);
		
		IBBOnClickListener p2QuitListener = new IBBOnClickListener() {
			@Override
			public void onClick() {
				p2ResumeButton.resetButton();
				p2QuitButton.turnOnButton();
				activatePauseSelectionIfPlayersReady();
			}
		};
		p2QuitButton = new TwoStateButton(universe, assets.quitUntouchedTR,
				assets.quitTouchedTR);
		p2QuitButton.setPosition(CAMERA_WIDTH_OVER_TWO + p2QuitButton.getWidth() / 2,
				p2ResumeButton.getY() - p2QuitButton.getHeight() - 50);
		p2QuitButton.setRotation(180);
		p2QuitButton.registerOnClickListener(p2QuitListener);
		this.attachChild(p2QuitButton);
		
		IBBOnClickListener musicClickListener = new IBBOnClickListener() {
			@Override
			public void onClick() {
				// The menu keeps no music state of its own; the handler does the toggling.
				handler.toggleMusicOnOff();
			}
		};
		// The music button sits at the overlay's top left corner and moves with it.
		musicButton = new TwoStateButton(universe, assets.musicOnTR,
				assets.musicOffTR);
		musicButton.registerOnClickListener(musicClickListener);
		this.attachChild(musicButton);

		// The overlay attaches itself and registers itself and all five buttons as touch areas, so
		// callers only construct it and then call reactivate and deactivate.
		universe.attachChild(this);
		universe.registerTouchArea(this);
		universe.registerTouchArea(musicButton);
		universe.registerTouchArea(p1ResumeButton);
		universe.registerTouchArea(p1QuitButton);
		universe.registerTouchArea(p2ResumeButton);
		universe.registerTouchArea(p2QuitButton);
	}
	
	/**
	 * The pick sound plays on every selection, but nothing else happens until both players have
	 * picked the same button.
	 */
	private void activatePauseSelectionIfPlayersReady() {
		assets.menuPickSound.play();
		
		if (p1ResumeButton.isSelected() && p2ResumeButton.isSelected()) {
			//resume game
			handler.resumeGame();
		}
		if (p1QuitButton.isSelected() && p2QuitButton.isSelected()) {
			//quit
			handler.quitGame();
		}
	}
	

	public void reactivate() {
		this.setPosition(0,0);
		this.setVisible(true);
		// With both of player two's buttons on, player one's next pick matches one of them and
		// takes effect at once.
		if(settings.isSinglePlayer) {
			// Move player two's buttons off screen and pre-select them so player one decides alone
			p2ResumeButton.setPosition(VOID_ZONE_POS_X, VOID_ZONE_POS_Y);
			p2ResumeButton.turnOnButton();
			p2QuitButton.setPosition(VOID_ZONE_POS_X, VOID_ZONE_POS_Y);
			p2QuitButton.turnOnButton();
		}
		else {
			// Puts player two's buttons back in the constructor's layout, so buttons moved off
			// screen by an earlier single-player pause return.
			p2ResumeButton.setPosition(p2ResumeButton.getWidth() / 2 + CAMERA_WIDTH_OVER_TWO, 490f);
			p2QuitButton.setPosition(p2QuitButton.getWidth() / 2 + CAMERA_WIDTH_OVER_TWO,
					p2ResumeButton.getY() - p2QuitButton.getHeight() - 50);
		}
	}
	
	/**
	 * Clears all four selections so the next pause starts fresh. In single-player mode, reactivate
	 * runs after this and turns player two's buttons back on.
	 */
	public void deactivate() {
		this.setPosition(VOID_ZONE_POS_X, VOID_ZONE_POS_Y);
		this.setVisible(false);
		this.resetMenu();
	}
	
	private void resetMenu() {
		p1ResumeButton.resetButton();
		p1QuitButton.resetButton();
		p2ResumeButton.resetButton();
		p2QuitButton.resetButton();
	}
}
