/*
 * Renders a text label as a menu button that shows its state through scale. Hover enlarges it to
 * 1.2, while unselected and selected both stay at 1. Only SELECTED sets the flag that isSelected
 * reports.
 */
package org.selnelix.andengineext.buttons;

import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.HorizontalAlign;
import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.world.assets.GameAssets;

public class TextMenuButton extends Text implements IMenuButton{

	/**
	 * Each constructor call reads the font from this singleton, so the font must be loaded before
	 * any button is created.
	 */
	private static GameAssets assets = GameAssets.getSingleton();
	private boolean isSelected = false;

	public TextMenuButton(Universe universe, String label) {
		super(0, 0, assets.addElectricCityFontSmall, label, new TextOptions(HorizontalAlign.LEFT), universe.getVertexBufferObjectManager());
	}

	@Override
	public void setState(ButtonState state) {
		switch(state) {
		case UNSELECTED:
			this.isSelected = false;
			this.setScale(1f);
			break;
		case HOVER:
			this.isSelected = false;
			this.setScale(1.2f);
			break;
		case SELECTED:
			this.isSelected = true;
			this.setScale(1);
			break;
		}
	}

	@Override
	public boolean isSelected() {
		return this.isSelected;
	}

	@Override
	public void registerOnClickListener(IBBOnClickListener listener) {
		// Listeners are ignored by this button.
	}

}
