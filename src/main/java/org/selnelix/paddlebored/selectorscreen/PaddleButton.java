package org.selnelix.paddlebored.selectorscreen;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.selnelix.andengineext.buttons.ButtonState;
import org.selnelix.andengineext.buttons.ButtonUtil;
import org.selnelix.andengineext.buttons.IBBOnClickListener;
import org.selnelix.andengineext.buttons.IMenuButton;

/**
 * A paddle in the selector's row. Its name is shown above the row, on the menu, while it is the
 * confirmed choice.
 */
public class PaddleButton extends Sprite implements IMenuButton {

	/**
	 * Attached to the menu rather than this sprite, so the hover scaling leaves the name's size
	 * and place unchanged.
	 */
	private final Sprite paddleNameText;
	private final String descriptorString;
	private final PaddleMenu.PaddleMenuHandler paddleMenuHandler;

	private boolean isSelected = false;
	/**
	 * Starts as a do-nothing listener, so onClick never needs a null check.
	 */
	private IBBOnClickListener bbOnClickListener = ButtonUtil.dummyBBOnClickListener;

	public PaddleButton(ITextureRegion paddleTR, ITextureRegion paddleNameTR, String descriptorString,
			VertexBufferObjectManager vertexBufferObjectManager, PaddleMenu paddleMenu,
			PaddleMenu.PaddleMenuHandler paddleMenuHandler) {
		super(0, 0, paddleTR, vertexBufferObjectManager);
		this.descriptorString = descriptorString;
		this.paddleMenuHandler = paddleMenuHandler;

		// The name is centred on PADDLE_NAME_POS_X in the menu's coordinates and hidden until
		// this button is chosen.
		paddleNameText = new Sprite(PaddleMenu.PADDLE_NAME_POS_X - paddleNameTR.getWidth() / 2,
				PaddleMenu.PADDLE_NAME_POS_Y, paddleNameTR, vertexBufferObjectManager);
		paddleNameText.setVisible(false);
		paddleMenu.attachChild(paddleNameText);
	}

	@Override
	public void setState(ButtonState state) {
		switch(state) {
		case UNSELECTED:
			this.isSelected = false;
			this.setScale(1f);
			break;
		// Hover enlarges the paddle; it does not count as selected.
		case HOVER:
			this.isSelected = false;
			this.setScale(1.2f);
			break;
		// Selecting is the click: the name of the choice made before is hidden (the menu still
		// holds that button as its active one) and this one's is shown.
		case SELECTED:
			// Scale returns to 1 on selection, undoing any hover enlargement.
			this.isSelected = true;
			this.setScale(1f);
			paddleMenuHandler.deactivatePreviousSecondaryText();
			activatePaddleNameText();
			// The listener runs last, after the names have been switched.
			bbOnClickListener.onClick();
			break;
		}
	}

	@Override
	public boolean isSelected() {
		return this.isSelected;
	}

	@Override
	public void registerOnClickListener(IBBOnClickListener listener) {
		bbOnClickListener = listener;
	}

	public void activatePaddleNameText() {
		paddleNameText.setVisible(true);
	}

	public void deactivateSecondaryText() {
		paddleNameText.setVisible(false);
	}

	public String getDesciptorString() {
		return descriptorString;
	}
}
