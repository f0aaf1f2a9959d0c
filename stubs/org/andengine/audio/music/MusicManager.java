// Stand-in for AndEngine's MusicManager (plays nothing): only a type the music factory takes.
package org.andengine.audio.music;

public class MusicManager {
	public MusicManager() {
	}
}
