/*
 * Callback interface for a finger going down, moving, or lifting.
 */
package org.selnelix.paddlebored.controller;

public interface IOnFingerAction {
	public void onFingerActionDown();
	public void onFingerActionMove();
	public void onFingerActionUp();
}
