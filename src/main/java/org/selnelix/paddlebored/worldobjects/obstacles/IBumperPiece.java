/*
 * A bumper piece gives the body an assembly welds to, and bump launches it.
 */
package org.selnelix.paddlebored.worldobjects.obstacles;

import com.badlogic.gdx.physics.box2d.Body;

import org.selnelix.paddlebored.worldobjects.IWorldObject;

public interface IBumperPiece extends IWorldObject {

    public Body getPrismaticBaseRigidBody();

    public void bump();
}
