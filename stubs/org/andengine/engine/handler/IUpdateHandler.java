// Stand-in for AndEngine's IUpdateHandler: only the members this project uses.
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);

	void reset();
}
