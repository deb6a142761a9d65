/* Stand-in for the engine (GLES1 AndEngine): no registry serves it, so this plain version offers only what the game calls. */
package org.anddev.andengine.audio.sound;

/** Handed out by the engine when its options ask for sound. */
public class SoundManager {
}
