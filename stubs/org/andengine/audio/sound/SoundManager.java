// Stand-in for AndEngine's SoundManager (plays nothing): only a type the sound factory takes.
package org.andengine.audio.sound;

public class SoundManager {
	public SoundManager() {
	}
}
