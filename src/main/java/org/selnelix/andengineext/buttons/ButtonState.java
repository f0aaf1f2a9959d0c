/*
 * The three visual states a menu button can be given through setState.
 */
package org.selnelix.andengineext.buttons;

public enum ButtonState {
	
	UNSELECTED(),
	HOVER(),
	SELECTED();

}
