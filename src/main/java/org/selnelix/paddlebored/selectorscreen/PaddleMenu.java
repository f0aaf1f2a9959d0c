/*
 * Builds one player's paddle picker for the selector screen. It is an invisible rectangle holding
 * four paddle buttons in a row, a player-coloured highlight sprite, a descriptor text and a
 * ready/cancel button, and it attaches and registers itself with the universe. Touches on the
 * rectangle are hit-tested against the four buttons. Sliding a finger onto a button hovers it,
 * moves the highlight behind it and writes the paddle type into the shared settings; lifting the
 * finger confirms it and shows its description. Being ready freezes the picker until the player
 * toggles back, and every toggle notifies the selector screen handler.
 */
package org.selnelix.paddlebored.selectorscreen;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.util.HorizontalAlign;
import org.selnelix.andengineext.buttons.ButtonState;
import org.selnelix.andengineext.buttons.IBBOnClickListener;
import org.selnelix.andengineext.buttons.TwoStateButton;
import org.selnelix.paddlebored.SelectorScreenActivity.SelectorScreenHandler;
import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.constants.GameConstants;
import org.selnelix.paddlebored.player.Player.PlayerType;
import org.selnelix.paddlebored.singleton.SettingsSingleton;
import org.selnelix.paddlebored.util.SpriteUtil;
import org.selnelix.paddlebored.world.assets.SelectorAssets;
import org.selnelix.paddlebored.worldobjects.paddle.PaddleAbstract.PaddleType;

public class PaddleMenu extends Rectangle implements IPaddleMenu, GameConstants {
	public static float PADDLE_NAME_POS_X = CAMERA_WIDTH_OVER_TWO;
	public static float PADDLE_NAME_POS_Y = 160;
	public static float PADDLE_DESCRIPTOR_POS_X = CAMERA_WIDTH_OVER_TWO;
	/**
	 * Works out to 160 + 60 = 220; the descriptor text is centred on PADDLE_DESCRIPTOR_POS_X after
	 * every change.
	 */
	public static float PADDLE_DESCRIPTOR_POS_Y = PADDLE_NAME_POS_Y + 60;
	
	/**
	 * Shared singletons: chosen paddle types are written into settings, and assets supplies the
	 * textures, fonts and pick sound.
	 */
	SettingsSingleton settings = SettingsSingleton.getSingleton();
	SelectorAssets assets = SelectorAssets.getSingleton();

	private PlayerType playerType;
	
	/**
	 * Flipped by the ready/cancel button; while true, onAreaTouched ignores every touch.
	 */
	boolean isReady;
	
	private PaddleButton classicPaddleButton;
	private PaddleButton ninjaPaddleButton;
	private PaddleButton tankPaddleButton;
	private PaddleButton slingshotPaddleButton;
	
	/**
	 * Sentinel meaning no paddle is under the finger; it starts as both the previous and the
	 * active button and is not attached as a child here.
	 */
	private PaddleButton dummyButtonWithReadyText;
	private Text selectedPaddleDescriptorText;
	
	private TwoStateButton readyOrCancelButton;
	
	/**
	 * Previous is the button under the finger at the last processed touch event; active is the
	 * last one confirmed by lifting the finger.
	 */
	private PaddleButton previousSelectedButton;
	private PaddleButton activeSelectedButton;

	/**
	 * This class is the paddle menu for the selectorscreen
	 * 
	 * @param universe reference to the universe
	 * @param playerType reference to the playerType for this menu
	 * @param selectorScreenHandler reference back to the selectorscreenhandler
	 */
	public PaddleMenu(Universe universe, PlayerType playerType, final SelectorScreenHandler selectorScreenHandler) {
		// Spans the camera width and half its height from the origin; alpha 0 makes it an
		// invisible surface for catching touches.
		super(0,0,CAMERA_WIDTH,CAMERA_HEIGHT_OVER_TWO, universe.getVertexBufferObjectManager());
		
		setAlpha(0.0f);
		this.playerType = playerType;
		
		this.isReady = false;

		final PaddleMenuHandler paddleMenuHandler = new PaddleMenuHandler();
		
		// Player one gets the blue highlight and player two the pink one; it is parked at
		// 2000,2000, outside the camera, until the first hover moves it behind a button.
		switch (playerType) {
		case PLAYER_ONE:
			selectedPaddleBG = universe.createSpriteButDontAttach(0, 0, assets.blueSelectorTR);
			break;
		case PLAYER_TWO:
			selectedPaddleBG = universe.createSpriteButDontAttach(0, 0, assets.pinkSelectorTR);
			break;
		}
		selectedPaddleBG.setPosition(2000,2000);
		attachChild(selectedPaddleBG); 

		// Shared by all four buttons and only plays the pick sound; the selection logic lives in
		// onAreaTouched.
		IBBOnClickListener paddleButtonListener = new IBBOnClickListener() {
			@Override
			public void onClick() {
				assets.menuPickSound.play();
			}
		};
		
		
		float anchorPosX = 0f;
		float anchorPosY = 0;
		float pxPadding = 5f;
		
		// All four buttons share this row anchor at y 370.
		anchorPosY += 370f;
		//Add the paddle buttons
		classicPaddleButton = new PaddleButton(assets.paddleClassicTR, assets.classicPaddleTextTR, "Fast and nimble paddle", universe.getVertexBufferObjectManager(), this, paddleMenuHandler);
		float posY = anchorPosY;
		classicPaddleButton.setPosition(anchorPosX,posY);
		classicPaddleButton.registerOnClickListener(paddleButtonListener);
		attachChild(classicPaddleButton);
		
		ninjaPaddleButton = new PaddleButton(assets.paddleNinjaTR, assets.ninjaPaddleTextTR, "Tap to fire ninja stars", universe.getVertexBufferObjectManager(), this, paddleMenuHandler);
		// Each button starts 5 px before the previous one ends, so neighbours overlap slightly.
		anchorPosX += classicPaddleButton.getWidth()-pxPadding;
		// For a button taller than the classic one this centres it on the classic row, e.g.
		// classic 100 high and ninja 140 gives 370 - 20 = 350, so both centres sit at 420.
		posY = anchorPosY - .5f * Math.abs(classicPaddleButton.getHeight() - ninjaPaddleButton.getHeight());
		ninjaPaddleButton.setPosition(anchorPosX, posY);
		ninjaPaddleButton.registerOnClickListener(paddleButtonListener);
		attachChild(ninjaPaddleButton);
		
		tankPaddleButton = new PaddleButton(assets.paddleTankTR, assets.tankPaddleTextTR, "Bigger and stronger, but slower", universe.getVertexBufferObjectManager(), this, paddleMenuHandler);
		anchorPosX += ninjaPaddleButton.getWidth()-pxPadding;
		posY = anchorPosY - .5f * Math.abs(classicPaddleButton.getHeight() - tankPaddleButton.getHeight());
		tankPaddleButton.setPosition(anchorPosX, posY);
		tankPaddleButton.registerOnClickListener(paddleButtonListener);
		attachChild(tankPaddleButton);
		
		slingshotPaddleButton = new PaddleButton(assets.paddleSlingshotTR, assets.slingshotPaddleTextTR, "Can be launched with two fingers", universe.getVertexBufferObjectManager(), this, paddleMenuHandler);
		anchorPosX += tankPaddleButton.getWidth()-pxPadding;
		posY = anchorPosY - .5f * Math.abs(classicPaddleButton.getHeight() - slingshotPaddleButton.getHeight());
		slingshotPaddleButton.setPosition(anchorPosX, posY);
		slingshotPaddleButton.registerOnClickListener(paddleButtonListener);
		attachChild(slingshotPaddleButton);
		
		//Add the "Pick your paddle" text
		dummyButtonWithReadyText = new PaddleButton(assets.paddleClassicTR, assets.pickYourPaddleTextTR, "", universe.getVertexBufferObjectManager(), this, paddleMenuHandler);
		dummyButtonWithReadyText.activatePaddleNameText();
		
		// The text buffer holds up to 50 characters and stays empty until a paddle is confirmed.
		selectedPaddleDescriptorText = new Text(0, 0, assets.addElectricCitySmallFont, "", 50, new TextOptions(HorizontalAlign.CENTER), universe.getVertexBufferObjectManager());
		attachChild(selectedPaddleDescriptorText);
		
		IBBOnClickListener readyOrCancelListener = new IBBOnClickListener() {
			@Override
			public void onClick() {
				// Flipped before notifying, so isReady() already returns the new state during
				// onStartButtonPressed.
				isReady = !isReady;
				selectorScreenHandler.onStartButtonPressed();
			}
		};
		
		readyOrCancelButton = new TwoStateButton(universe, assets.readyButtonTR, assets.cancelButtonTR);
		// Centred horizontally, 150 px below the button row, which puts it at y 520.
		readyOrCancelButton.setPosition(CAMERA_WIDTH_OVER_TWO - (readyOrCancelButton.getWidth()/2), classicPaddleButton.getY()+150);
		readyOrCancelButton.registerOnClickListener(readyOrCancelListener);
		attachChild(readyOrCancelButton);
		// Registered as its own touch area; its listener toggles isReady, so cancelling does not
		// rely on onAreaTouched, which ignores touches while ready.
		universe.registerTouchArea(readyOrCancelButton);
		
		previousSelectedButton = dummyButtonWithReadyText;
		activeSelectedButton = dummyButtonWithReadyText; //The active selected button
		
		//Attach the menu to the scene
		universe.attachChild(this);
		// The whole rectangle is a touch area, so a touch anywhere on it reaches onAreaTouched
		// with local coordinates used for hit-testing.
		universe.registerTouchArea(this);
		
		
	}	

	@Override
	public PlayerType getPlayerType() {
		return playerType;
	}

	@Override
	public boolean isReady() {
		return isReady;
	}

	/**
	 * Always consumes the touch, even while ready, and tracks the hovered button across down, move
	 * and up events.
	 */
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		
		if(!this.isReady()){
			// Starts at the sentinel, so a touch between or outside the buttons counts as no
			// paddle.
			PaddleButton selectedButton = dummyButtonWithReadyText;	
			
			if (SpriteUtil.isPointInSprite(classicPaddleButton, pTouchAreaLocalX, pTouchAreaLocalY)) {
				selectedButton = classicPaddleButton;
				
			} else if (SpriteUtil.isPointInSprite(ninjaPaddleButton, pTouchAreaLocalX, pTouchAreaLocalY)) {
				selectedButton = ninjaPaddleButton;
				
			} else if (SpriteUtil.isPointInSprite(tankPaddleButton, pTouchAreaLocalX, pTouchAreaLocalY)) {
				selectedButton = tankPaddleButton;
				
			} else if (SpriteUtil.isPointInSprite(slingshotPaddleButton, pTouchAreaLocalX, pTouchAreaLocalY)) {
				selectedButton = slingshotPaddleButton;
			}
			
			// Now Decide how each gets selected
			
			switch (pSceneTouchEvent.getAction()) {
			
			//ON_TOUCH_DOWN, falls through to the move handling
			case TouchEvent.ACTION_DOWN:
				// The old button is cleared and the touched one hovered at once; with no break,
				// the move logic runs too and also moves the highlight and writes the setting when
				// the finger lands on a different button than last time.
				previousSelectedButton.setState(ButtonState.UNSELECTED);
				selectedButton.setState(ButtonState.HOVER);
						
			//ON_TOUCH_MOVE
			case TouchEvent.ACTION_MOVE:
				// Only a change of button does work, so repeated moves over one button change
				// nothing; moving onto the sentinel just clears the old hover and leaves the
				// highlight and setting where they were.
				if (selectedButton != previousSelectedButton) {
					previousSelectedButton.setState(ButtonState.UNSELECTED);
					if(selectedButton != dummyButtonWithReadyText){
						selectedButton.setState(ButtonState.HOVER);
						setPaddleSelectionBG(selectedButton);
						setPlayerPaddle(selectedButton);
					}
				}
				break;
				
			//ON_TOUCH_UP
			case TouchEvent.ACTION_UP:
				// Lifting over empty space confirms nothing; the setting was already written
				// during the hover, so this only marks the button SELECTED and shows its
				// description.
				if(selectedButton != dummyButtonWithReadyText){ 
					selectedButton.setState(ButtonState.SELECTED);
					activeSelectedButton = selectedButton;
					selectedPaddleDescriptorText.setText(activeSelectedButton.getDesciptorString());
					// Recentred after every setText because the width follows the text, e.g. a
					// width of 300 gives x = CAMERA_WIDTH_OVER_TWO - 150.
					selectedPaddleDescriptorText.setPosition(PADDLE_DESCRIPTOR_POS_X - selectedPaddleDescriptorText.getWidth() / 2, PADDLE_DESCRIPTOR_POS_Y);
				}
				break;
			}
			// Recorded for every action, so the next event compares against the button under the
			// finger now.
			previousSelectedButton = selectedButton;
		}
		return true; //Touchhandled
	}
	
	/**
	 * Player two gets the mirror variant of each type; the sentinel or any other sprite leaves the
	 * settings unchanged.
	 */
	private void setPlayerPaddle(Sprite selectedSprite){
		
		if(playerType == PlayerType.PLAYER_ONE){
			if(selectedSprite == classicPaddleButton){
				settings.paddleTypePlayerOne = PaddleType.CLASSIC;
			} else if(selectedSprite == ninjaPaddleButton){
				settings.paddleTypePlayerOne = PaddleType.NINJA;
			} else if (selectedSprite == tankPaddleButton){
				settings.paddleTypePlayerOne = PaddleType.TANK;
			} else if (selectedSprite == slingshotPaddleButton){
				settings.paddleTypePlayerOne = PaddleType.SLINGSHOT;
			}
		} else if(playerType == PlayerType.PLAYER_TWO){
			if(selectedSprite == classicPaddleButton){
				settings.paddleTypePlayerTwo = PaddleType.CLASSIC_MIRROR;
			} else if(selectedSprite == ninjaPaddleButton){
				settings.paddleTypePlayerTwo = PaddleType.NINJA_MIRROR;
			} else if (selectedSprite == tankPaddleButton){
				settings.paddleTypePlayerTwo = PaddleType.TANK_MIRROR;
			} else if (selectedSprite == slingshotPaddleButton){
				settings.paddleTypePlayerTwo = PaddleType.SLINGSHOT_MIRROR;
			}
		}
	}
	
	private Sprite selectedPaddleBG;
	
	/**
	 * Centres the highlight on the button, e.g. a button at x 100 and 80 wide with a 120-wide
	 * highlight gives 100 - (60 - 40) = 80, so both centres sit at 140.
	 */
	private void setPaddleSelectionBG(Sprite spriteButton){
		float newPosX, newPosY;
		
		// A null button puts the highlight at the origin.
		if (spriteButton == null){
			newPosX = 0;
			newPosY = 0;
		} else {
			newPosX = spriteButton.getX() - (selectedPaddleBG.getWidth() / 2 - spriteButton.getWidth() / 2);
			newPosY = spriteButton.getY() - (selectedPaddleBG.getHeight() / 2 - spriteButton.getHeight() / 2);

		}
		
		selectedPaddleBG.setPosition(newPosX, newPosY);		
	}
	
	/**
	 * Handed to every PaddleButton; it reads activeSelectedButton when called, so it acts on the
	 * most recently confirmed button, or on the sentinel before any confirmation.
	 */
	public class PaddleMenuHandler { 

		public void deactivatePreviousSecondaryText(){
			activeSelectedButton.deactivateSecondaryText();
			
		}

	}
}
