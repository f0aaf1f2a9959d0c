package org.selnelix.paddlebored.worldobjects.paddle;

import android.util.FloatMath;

import com.badlogic.gdx.math.Vector2;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.selnelix.paddlebored.Universe;
import org.selnelix.paddlebored.worldobjects.AnchorWorldObject;

/**
 * 
 * PaddleSlingshotAbstract makes a slingshot effect with a box2d bodies,
 * typically a circle over a rectangle.
 * 
 *         <p>
 *         This releases its anchor by having a box2d body pull a mousejoint for
 *         x seconds, then cancels the mousejoint and makes it bounce like a
 *         rubber b with a launch vector.
 *         </p>
 * 
 * 
 */
abstract public class PaddleSlingshotAbstract extends PaddleAbstract {
	/**
	 * Position where the finger pressed
	 */
	float savedPosXInPixels;
	/**
	 * Pressed position in pixels; becomes the slingshot's pull-back origin for distance and angle.
	 */
	float savedPosYInPixels;
	float angle;

	AnchorWorldObject savedPosIndicator;
	/**
	 * Latches on the first frame with two or more fingers; its drop back to one finger is what
	 * fires the launch.
	 */
	boolean isAtLeastTwoFingerTouchDown = false;
	/**
	 * While true, single-finger control is ignored so the launch velocity is not overwritten for
	 * one second.
	 */
	boolean isBoosting = false;

	public PaddleSlingshotAbstract(Universe universe) {
		super(universe);
		savedPosIndicator = new AnchorWorldObject(universe, assets.purpleSpotTR);
		savedPosIndicator.deactivate();
	}

	@Override
	public void processController(float secondsElapsed) {
		if (controller.getNumFingersDown() <= 1) {
			if (isAtLeastTwoFingerTouchDown == true) {
				savedPosIndicator.deactivate();
				destroyMouseJointToSimulateTouchUp();
				// Speed is one eighth of the drag length in pixels, e.g. a 3-4-5 drag of 30 by 40
				// pixels gives 50 * .125 = 6.25.
				float launchSpeed = .125f * FloatMath.sqrt((controller.getPosX() - savedPosXInPixels) * (controller.getPosX() - savedPosXInPixels) + (controller.getPosY() - savedPosYInPixels) * (controller.getPosY() - savedPosYInPixels));
				setSlingshotLaunchVelocity(launchSpeed);
				isBoosting = true;
				// Boost window lasts 1.0 second; a new launch inside it registers a second timer,
				// and the earlier one clears the flag early.
				universe.registerUpdateHandler(new TimerHandler(1.0f, new ITimerCallback() {
					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						isBoosting = false;
					}
				}));
				isAtLeastTwoFingerTouchDown = false;
			} else if (isAtLeastTwoFingerTouchDown == false && isBoosting == false) {
				super.processController(secondsElapsed);
			}
		} else if (controller.getNumFingersDown() > 1) {
			if (isAtLeastTwoFingerTouchDown == false) {
				isAtLeastTwoFingerTouchDown = true;
				// Position is captured only on the first multi-finger frame, so later frames
				// measure from a fixed origin.
				savedPosXInPixels = controller.getPosX();
				savedPosYInPixels = controller.getPosY();
				savedPosIndicator.setPosition(savedPosXInPixels, savedPosYInPixels);
				savedPosIndicator.reactivate();
				// Starts at the anchor angle until a drag gives a direction.
				angle = anchorAngle;
				setAngle(anchorAngle);
			} else if (mouseJointActive != null) {
				float posXInPixels = controller.getPosX();
				float posYInPixels = controller.getPosY();
				float diffX = posXInPixels - savedPosXInPixels;
				float diffY = posYInPixels - savedPosYInPixels;
				float distance = FloatMath.sqrt(diffX * diffX + diffY * diffY);
				angle = getLaunchAngle(diffX, diffY);
				setAngle(angle);
				// Indicator grows with pull: 0 px gives scale 1, 800 px gives scale 5.
				savedPosIndicator.setSpriteScale(4.0f * distance / 800.0f + 1.0f);
				// Box2D works in meters, so pixel coordinates are divided by the pixel-to-meter
				// ratio.
				Vector2 vec = new Vector2(posXInPixels / pixelToMeterRatio, posYInPixels / pixelToMeterRatio);
				mouseJointActive.setTarget(vec);
			}
		}
	}

	/**
	 * Returns the launch vector's angle in radians
	 * 
	 * @param diffX
	 * @param diffY
	 * @return angle in radians
	 */
	protected abstract float getLaunchAngle(float diffX, float diffY);

	protected abstract void setSlingshotLaunchVelocity(float launchSpeed);

}
