/* Stand-in for the engine (GLES1 AndEngine): no registry serves it, so this plain version offers only what the game calls. */
package org.anddev.andengine.audio.sound;

/** A loaded sound effect; play() makes no sound here. */
public class Sound {
	Sound() {
	}

	public void play() {
		// No sound output in the stand-in.
	}
}
