/*
 * Marker type for obstacle managers; it declares no methods.
 */
package org.selnelix.paddlebored.world.obstaclemanager;

public interface IObstacleManager {
}
