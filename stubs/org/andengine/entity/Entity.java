// Stand-in for AndEngine's Entity: a node of the scene tree with position, scale, rotation, colour, children, handlers and modifiers; renders nothing.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.util.color.Color;

public class Entity implements IEntity {
	private float mX;
	private float mY;
	private float mRotation;
	private float mScale = 1;

	private float mRed = 1;
	private float mGreen = 1;
	private float mBlue = 1;
	private float mAlpha = 1;

	private boolean mVisible = true;

	private IEntity mParent;
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	public float getX() {
		return this.mX;
	}

	@Override
	public float getY() {
		return this.mY;
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	public void setPosition(final IEntity pOtherEntity) {
		this.setPosition(pOtherEntity.getX(), pOtherEntity.getY());
	}

	public float getRotation() {
		return this.mRotation;
	}

	/** In degrees, clockwise on screen, about the rotation centre. */
	@Override
	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	@Override
	public void setScale(final float pScale) {
		// One factor scales both axes, about the same centre used for rotation; AndEngine's Entity
		// keeps separate X and Y scales and a separate scale centre.
		this.mScale = pScale;
	}

	protected float getScale() {
		return this.mScale;
	}

	/** Rotation and scale happen about this local point: 0,0 for a plain entity. */
	protected float getRotationCenterX() {
		return 0;
	}

	protected float getRotationCenterY() {
		return 0;
	}

	@Override
	public void setColor(final Color pColor) {
		this.mRed = pColor.getRed();
		this.mGreen = pColor.getGreen();
		this.mBlue = pColor.getBlue();
		this.mAlpha = pColor.getAlpha();
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	@Override
	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	@Override
	public void setParent(final IEntity pEntity) {
		this.mParent = pEntity;
	}

	@Override
	public void attachChild(final IEntity pEntity) {
		// An entity that already has a parent is simply given this one as well and stays in the
		// old parent's list, unlike AndEngine, which throws an IllegalStateException.
		this.mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	public boolean detachChild(final IEntity pEntity) {
		final boolean removed = this.mChildren.remove(pEntity);
		if(removed) {
			pEntity.setParent(null);
		}
		return removed;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	/** Runs the update handlers, then the entity modifiers (dropping finished ones), then the children. */
	@Override
	public void onUpdate(final float pSecondsElapsed) {
		// Handlers run before modifiers here, whereas AndEngine's Entity updates its entity
		// modifiers first and its update handlers after.
		if(!this.mUpdateHandlers.isEmpty()) {
			for(final IUpdateHandler updateHandler : this.mUpdateHandlers.toArray(new IUpdateHandler[0])) {
				updateHandler.onUpdate(pSecondsElapsed);
			}
		}
		if(!this.mEntityModifiers.isEmpty()) {
			for(final IEntityModifier entityModifier : this.mEntityModifiers.toArray(new IEntityModifier[0])) {
				if(entityModifier.onUpdate(pSecondsElapsed, this)) {
					this.mEntityModifiers.remove(entityModifier);
				}
			}
		}
		if(!this.mChildren.isEmpty()) {
			for(final IEntity child : this.mChildren.toArray(new IEntity[0])) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}

	/** The scene point in this entity's own coordinates: every parent's translation, rotation and scale undone. */
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] point = (this.mParent instanceof Entity)
				? ((Entity) this.mParent).convertSceneToLocalCoordinates(pX, pY)
				: new float[] { pX, pY };
		final float centerX = this.getRotationCenterX();
		final float centerY = this.getRotationCenterY();
		final float dX = point[0] - this.mX - centerX;
		final float dY = point[1] - this.mY - centerY;
		final double angle = Math.toRadians(-this.mRotation);
		final float cos = (float) Math.cos(angle);
		final float sin = (float) Math.sin(angle);
		point[0] = centerX + (dX * cos - dY * sin) / this.mScale;
		point[1] = centerY + (dX * sin + dY * cos) / this.mScale;
		return point;
	}

	/** The local point in scene coordinates: the inverse of convertSceneToLocalCoordinates. */
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		final float centerX = this.getRotationCenterX();
		final float centerY = this.getRotationCenterY();
		final float dX = (pX - centerX) * this.mScale;
		final float dY = (pY - centerY) * this.mScale;
		final double angle = Math.toRadians(this.mRotation);
		final float cos = (float) Math.cos(angle);
		final float sin = (float) Math.sin(angle);
		final float parentX = this.mX + centerX + dX * cos - dY * sin;
		final float parentY = this.mY + centerY + dX * sin + dY * cos;
		if(this.mParent instanceof Entity) {
			return ((Entity) this.mParent).convertLocalToSceneCoordinates(parentX, parentY);
		}
		return new float[] { parentX, parentY };
	}
}
