package org.selnelix.paddlebored;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

/**
 * A finger on an activity's content view, placed in camera coordinates, and the clock that runs
 * the engine.
 */
final class Touch {
	private final View view;
	private final float scaleX;
	private final float scaleY;

	Touch(Activity activity, float cameraWidth, float cameraHeight) {
		// Touches go to the first child of the content view.
		view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		// For example, a 400-pixel view under an 800-wide camera gives 0.5, so camera x 400
		// becomes pixel 200; an unlaid view gives 0, which sends every event to pixel 0.
		scaleX = view.getWidth() / cameraWidth;
		scaleY = view.getHeight() / cameraHeight;
	}

	void down(float x, float y) {
		send(MotionEvent.ACTION_DOWN, x, y);
	}

	void move(float x, float y) {
		send(MotionEvent.ACTION_MOVE, x, y);
	}

	void up(float x, float y) {
		send(MotionEvent.ACTION_UP, x, y);
	}

	void tap(float x, float y) {
		down(x, y);
		up(x, y);
	}

	private void send(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// A single pointer with no meta state, whose down time equals its event time.
		MotionEvent event = MotionEvent.obtain(now, now, action, x * scaleX, y * scaleY, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		// Idling runs what the touch posted before the call returns.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Lets the engine run for the given seconds of the main looper's clock. */
	static void run(double seconds) {
		// Advancing the looper's clock runs the engine's delayed ticks; 0.25 gives 250 ms, and
		// fractions of a millisecond are dropped.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}
}
