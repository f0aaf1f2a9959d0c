package org.selnelix.paddlebored.worldobjects.obstacles;

/**
 * A command for an obstacle object (i.e. Something willing to receive a
 * game object 'action' such as bumping their spring, etc.)
 */
public interface IObstacleCommand {
    /**
     * This runs when something acts on the obstacle; bumper pieces call bump() here.
     */
    void execute();
};
