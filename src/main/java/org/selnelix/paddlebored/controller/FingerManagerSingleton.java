/*
 * Holds one shared table of ten finger records, built when the class loads and reached through
 * getSingleton. Each record keeps a used flag and the last touch position. Callers pass a finger
 * ID from 0 to 9 to fetch a finger, test it, or switch it on or off.
 */
package org.selnelix.paddlebored.controller;

import java.util.ArrayList;

import org.andengine.input.touch.TouchEvent;
import org.selnelix.paddlebored.constants.GameConstants;

public class FingerManagerSingleton implements GameConstants {

/*******************************************************************************************
 * 
 * Singleton Code
 * 
 *******************************************************************************************/

	private static final FingerManagerSingleton fingerManagerSingleton = new FingerManagerSingleton();
	/**
	 * Filled once in the constructor, so every valid index already holds a finger and lookups
	 * never return null.
	 */
	ArrayList<Finger> fingers = new ArrayList<Finger>();
	
	private FingerManagerSingleton() {
        for(int i = 0; i < 10; i++) {
        	fingers.add(new Finger());
        }
	}
	
	public static FingerManagerSingleton getSingleton() {
		return fingerManagerSingleton;
	}
	
/*******************************************************************************************
 * 
 * GET METHODS
 * 
 *******************************************************************************************/
	public Finger getFinger(int fingerID){
		// These checks only run when assertions are enabled. Without them, an index outside 0 to 9
		// reaches ArrayList.get, which throws IndexOutOfBoundsException.
		assert (fingerID >= 0);
		assert (fingerID < 10);
		return fingers.get(fingerID);
	}
	
	public boolean isFingerUsed(int fingerID) {
		assert (fingerID >= 0);
		assert (fingerID < 10);
		return fingers.get(fingerID).isUsed();
	}

	public void turnFingerOn(int fingerID) {
		assert (fingerID >= 0);
		assert (fingerID < 10);
		fingers.get(fingerID).activate();
	}
	public void turnFingerOff(int fingerID) {
		assert (fingerID >= 0);
		assert (fingerID < 10);
		fingers.get(fingerID).deactivate();
	}
	
/*******************************************************************************************
 * 
 * OTHER
 * 
 *******************************************************************************************/
    public class Finger {
        private float posX = 0;
        private float posY = 0;
        /**
         * Starts false. activate and deactivate just set the flag, so calling either one twice
         * leaves the same state.
         */
        private boolean isUsed = false;
        
    	public boolean isUsed() {
    		return isUsed;
    	}
    	public void activate() {
    		isUsed = true;
    	}
    	public void deactivate() {
    		isUsed = false;
    	}
    	
    	/**
    	 * Overwrites both coordinates from the event and does not change the used flag.
    	 */
    	public void setFingerPos(final TouchEvent sceneTouchEvent) {
    		posX = sceneTouchEvent.getX();
    		posY = sceneTouchEvent.getY();
    	}
    }

}
