// Stand-in for AndEngine's Music (plays nothing): keeps whether it plays, its volume and looping.
package org.andengine.audio.music;

public class Music {
	private boolean mPlaying;
	private boolean mLooping;
	private float mVolume = 1.0f;

	Music() {
	}

	public void play() {
		this.mPlaying = true;
	}

	/** Like a device's player, resume starts playback whether or not it was paused. */
	public void resume() {
		this.mPlaying = true;
	}

	public void pause() {
		this.mPlaying = false;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}
}
