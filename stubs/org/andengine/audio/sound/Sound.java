// Stand-in for AndEngine's Sound (plays nothing): keeps its volume.
package org.andengine.audio.sound;

public class Sound {
	private float mVolume = 1.0f;

	Sound() {
	}

	public void play() {
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}
}
