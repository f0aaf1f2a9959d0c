// Stand-in for AndEngine's FillResolutionPolicy: the camera is stretched over the whole view (see Engine's touch mapping).
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
}
