/*
 * Menu button contract: apply a state, report selection, accept a click listener.
 */
package org.selnelix.andengineext.buttons;

public interface IMenuButton {
	void setState(ButtonState state);
	boolean isSelected();
	void registerOnClickListener(IBBOnClickListener listener);
}
