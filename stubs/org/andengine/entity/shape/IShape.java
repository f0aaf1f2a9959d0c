// Stand-in for AndEngine's IShape: only the members this project uses.
package org.andengine.entity.shape;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;

public interface IShape extends IEntity, ITouchArea {
	void setBlendFunction(int pSourceBlendFunction, int pDestinationBlendFunction);
}
