package org.selnelix.paddlebored.worldobjects;

import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.sprite.Sprite;

/**
 * A game object whose physics body and sprite are kept together. Positions are given in pixels and
 * angles in radians.
 */
public interface IWorldObject {

	/**
	 * @return Box2D physics body for the object
	 */
	Body getRigidBody();

	/**
	 * @return Position, orientation and bounds of the object
	 */
	Sprite getSprite();

	/**
	 * @return the X-position of the center of mass of the body
	 */
	float getWorldCenterX();

	/**
	 * @return the Y-position of the center of mass of the body
	 */
	float getWorldCenterY();

	/**
	 * @return the object's X position
	 */
	float getPosX();

	/**
	 * @return the object's Y position
	 */
	float getPosY();

	/**
	 * @return width of sprite's bounds
	 */
	float getWidth();

	/**
	 * @return height of sprite's bounds
	 */
	float getHeight();

	/**
	 * @return object's angle of rotation in radians
	 */
	float getAngle();

	/**
	 * @return object's angular velocity in radians per second
	 */
	float getAngularVelocity();

	/**
	 * @param angle
	 *            new object orientation in radians
	 */
	void setAngle(float angle);

	/**
	 * Sets new position and orientation for the object
	 * 
	 * @param posX
	 *            new X-position of the object
	 * @param posY
	 *            new Y-position of the object
	 * @param angle
	 *            new object orientation in radians
	 */
	void setPosition(float posX, float posY, float angle);

	/**
	 * Sets new position for the object without changing its angle
	 * 
	 * @param posX
	 *            new X-position of the object
	 * @param posY
	 *            new Y-position of the object
	 */
	void setPosition(float posX, float posY);

	/**
	 * @param vel
	 *            sets object's angular velocity in radians per second
	 */
	void setAngularVelocity(float vel);

	/**
	 * @param velX
	 *            speed of object's movement along X axis
	 * @param velY
	 *            speed of object's movement along Y axis
	 */
	void setLinearVelocity(float velX, float velY);

	/**
	 * @param b
	 *            true - visible, false - invisible
	 */
	void setVisibility(boolean b);

	/**
	 * Takes the body out of the simulation and hides the sprite. reactivate undoes both.
	 */
	void deactivate();

	/**
	 * Moves the object to a free position from VoidZoneSingleton and stops its linear motion.
	 */
	void putInVoid();

	void remove();

	/**
	 * @param scale
	 *            how large the sprite will be drawn. 1.0f for normal size, 0.5f for half.
	 */
	void setSpriteScale(float scale);

	/**
	 * @param worldObject
	 *            object with sprite that can be used to determine collisions.
	 * @return is there overlapping between the sprites or not
	 */
	boolean overlapsWith(IWorldObject worldObject);

	/**
	 * @param worldObject
	 *            object with sprite that can be used to determine collisions.
	 * @return is there overlapping between the sprites or not
	 */
	boolean overlapsWith(IPassiveObject worldObject);

	/**
	 * Turns the body back on and shows the sprite again.
	 */
	void reactivate();

}
