/* Stand-in for the engine (GLES1 AndEngine): no registry serves it, so this plain version offers only what the game calls. */
package org.anddev.andengine.audio.music;

/** A loaded music track: it keeps whether it plays, loops and its volume, and makes no sound. */
public class Music {
	private boolean mPlaying;
	private boolean mLooping;
	private float mVolume = 1.0f;

	Music() {
	}

	public void play() {
		this.mPlaying = true;
	}

	public void stop() {
		this.mPlaying = false;
	}

	public boolean isPlaying() {
		return this.mPlaying;
	}

	public void setLooping(final boolean pLooping) {
		this.mLooping = pLooping;
	}

	public void setVolume(final float pVolume) {
		this.mVolume = pVolume;
	}
}
