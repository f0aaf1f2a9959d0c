/*
 * Callback with no arguments that buttons fire when a click completes.
 */
package org.selnelix.andengineext.buttons;

public interface IBBOnClickListener {
	void onClick();
}
