// Stand-in for AndEngine's IEntity: only the members this project uses.
package org.andengine.entity;

import org.andengine.util.color.Color;

public interface IEntity {
	float getX();

	float getY();

	float getRotation();

	void setPosition(float pX, float pY);

	void setPosition(IEntity pOtherEntity);

	void setRotation(float pRotation);

	void setScale(float pScale);

	void setColor(Color pColor);

	void attachChild(IEntity pEntity);

	IEntity getParent();

	void setParent(IEntity pEntity);

	boolean isVisible();

	void setVisible(boolean pVisible);

	void onUpdate(float pSecondsElapsed);
}
