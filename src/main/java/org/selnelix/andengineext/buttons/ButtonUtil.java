/*
 * Shared no-op click listener, used as a default before one is registered.
 */
package org.selnelix.andengineext.buttons;

public class ButtonUtil {
	public static IBBOnClickListener dummyBBOnClickListener = new IBBOnClickListener() {

		@Override
		public void onClick() {
			
		}
		
	};
}
