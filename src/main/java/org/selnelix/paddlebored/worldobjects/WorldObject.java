/*
 * Base for game objects that pair a Box2D body with an AndEngine sprite. Subclass constructors
 * must assign both, because nearly every method dereferences one or the other. Getters convert
 * body meters to pixels by multiplying by PIXEL_TO_METER_RATIO_DEFAULT, and setPosition divides to
 * go back. Angles and velocities pass through in body units. The overlap checks first copy the
 * body position onto the sprites, then test sprite collision.
 */
package org.selnelix.paddlebored.worldobjects;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.entity.sprite.Sprite;
import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.singleton.VoidZoneSingleton;
import org.selnelix.paddlebored.world.assets.GameAssets;

public abstract class WorldObject implements IWorldObject {

	// =========================================================
	// FIELDS
	// =========================================================

	protected static final GameAssets assets = GameAssets.getSingleton();
	protected Body rigidBody;
	protected final Universe universe;
	protected Sprite sprite;

	// =========================================================
	// CONSTRUCTOR
	// =========================================================

	public WorldObject(Universe universeInterface) {
		universe = universeInterface;
	}

	// =========================================================
	// INTERFACE
	// =========================================================

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Body getRigidBody() {
		return rigidBody;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Sprite getSprite() {
		return sprite;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public float getWorldCenterX() {
		// Centre of mass, which can differ from the body origin returned by getPosX; with a ratio
		// of 32, a centre at 2 m gives 64 px.
		return rigidBody.getWorldCenter().x * PIXEL_TO_METER_RATIO_DEFAULT;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public float getWorldCenterY() {
		return rigidBody.getWorldCenter().y * PIXEL_TO_METER_RATIO_DEFAULT;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public float getPosX() {
		return rigidBody.getTransform().getPosition().x * PIXEL_TO_METER_RATIO_DEFAULT;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public float getPosY() {
		return rigidBody.getTransform().getPosition().y * PIXEL_TO_METER_RATIO_DEFAULT;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public float getWidth() {
		return sprite.getWidth();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public float getHeight() {
		return sprite.getHeight();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public float getAngle() {
		return rigidBody.getAngle();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public float getAngularVelocity() {
		return rigidBody.getAngularVelocity();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setAngle(final float angle) {
		// Rebuilds the transform from the current pixel position so only the angle changes.
		setPosition(getPosX(), getPosY(), angle);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setPosition(final float posX, final float posY) {
		// Keeps the body's current angle and moves only the position.
		setPosition(posX, posY, rigidBody.getAngle());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setPosition(final float posX, final float posY, final float angle) {
		// Pixels become meters (320 px / 32 = 10 m with a ratio of 32); the sprite gets only the
		// pixel position, not the angle.
		rigidBody.setTransform(posX / PIXEL_TO_METER_RATIO_DEFAULT, posY
				/ PIXEL_TO_METER_RATIO_DEFAULT, angle);

		sprite.setPosition(posX, posY);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setAngularVelocity(final float vel) {
		rigidBody.setAngularVelocity(vel);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setLinearVelocity(final float velX, final float velY) {
		// Passed straight to the body, so the values are in meters per second, not pixels.
		rigidBody.setLinearVelocity(velX, velY);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setVisibility(final boolean b) {
		sprite.setVisible(b);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setSpriteScale(final float scale) {
		sprite.setScale(scale);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void deactivate() {
		// An inactive body takes no part in the simulation; reactivate restores both the body and
		// visibility.
		rigidBody.setActive(false);
		sprite.setVisible(false);
	}
	
	public void reactivate() {
		rigidBody.setActive(true);
		sprite.setVisible(true);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void putInVoid() {
		// Moves the object to a free spot supplied by VoidZoneSingleton and stops its linear
		// motion; angular velocity and the active state are left as they are.
		Vector2 vec = VoidZoneSingleton.getSingleton().getFreePosition();
		setPosition(vec.x, vec.y);
		setLinearVelocity(0, 0);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void remove() {
		// Removal is delegated to the universe, which receives this object.
		universe.remove(this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean overlapsWith(IWorldObject otherWorldObject) {
		// Both sprites are moved to their bodies' positions before testing, so this call also
		// repositions the other object's sprite.
		sprite.setPosition(getPosX(), getPosY());
		Sprite otherSprite = otherWorldObject.getSprite();
		otherSprite.setPosition(otherWorldObject.getPosX(), otherWorldObject.getPosY());
		return sprite.collidesWith(otherSprite);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean overlapsWith(IPassiveObject passiveObject) {
		// A passive object has no body, so its sprite is tested at wherever it currently sits.
		sprite.setPosition(getPosX(), getPosY());
		Sprite otherSprite = passiveObject.getSprite();
		return sprite.collidesWith(otherSprite);

	}
}
