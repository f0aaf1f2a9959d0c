// Stand-in for AndEngine's IAreaShape: only the members this project uses.
package org.andengine.entity.shape;

public interface IAreaShape extends IShape {
	float getWidth();

	float getHeight();
}
