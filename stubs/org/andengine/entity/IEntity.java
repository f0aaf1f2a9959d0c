// Stand-in for AndEngine's IEntity: only the members this project uses.
package org.andengine.entity;

import org.andengine.util.color.Color;

public interface IEntity {
	float getX();

	float getY();

	void setPosition(float pX, float pY);

	void setPosition(IEntity pOtherEntity);

	void setRotation(float pRotation);

	void setScale(float pScale);

	void setColor(Color pColor);

	void attachChild(IEntity pEntity);

	void setParent(IEntity pEntity);

	void setVisible(boolean pVisible);

	void onUpdate(float pSecondsElapsed);
}
