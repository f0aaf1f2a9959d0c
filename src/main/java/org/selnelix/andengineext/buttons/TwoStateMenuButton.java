/*
 * Menu button with no behavior: it ignores states and listeners, and isSelected always returns
 * false.
 */
package org.selnelix.andengineext.buttons;

public class TwoStateMenuButton implements IMenuButton{

	@Override
	public void setState(ButtonState state) {
	}

	@Override
	public boolean isSelected() {
		return false;
	}

	@Override
	public void registerOnClickListener(IBBOnClickListener listener) {
		
	}
}
