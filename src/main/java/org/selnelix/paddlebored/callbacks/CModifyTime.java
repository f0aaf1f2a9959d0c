package org.selnelix.paddlebored.callbacks;

public interface CModifyTime {
	/**
	 * notify listeners which need to modify their internal times
	 */
	public void modifyTime(float delta);
}
