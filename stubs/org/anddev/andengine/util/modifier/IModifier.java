/* Stand-in for the engine (GLES1 AndEngine): no registry serves it, so this plain version offers only what the game calls. */
package org.anddev.andengine.util.modifier;

public interface IModifier<T> {
	/** Advances the modifier and returns the seconds it used of those given. */
	public float onUpdate(float pSecondsElapsed, T pItem);

	public boolean isFinished();
}
