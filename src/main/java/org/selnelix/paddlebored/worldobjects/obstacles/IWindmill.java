/*
 * A world object that can be asked to start a spin.
 */
package org.selnelix.paddlebored.worldobjects.obstacles;

import org.selnelix.paddlebored.worldobjects.IWorldObject;

public interface IWindmill extends IWorldObject {

    public void activateSpinEvent();
	
}
