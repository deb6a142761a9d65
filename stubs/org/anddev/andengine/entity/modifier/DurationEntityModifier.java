/* Stand-in for the engine (GLES1 AndEngine): no registry serves it, so this plain version offers only what the game calls. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/**
 * Lasts its duration in engine time, sets its value on the entity as it goes, and calls its
 * listener once when done.
 */
public abstract class DurationEntityModifier implements IEntityModifier {
	private final float mDuration;
	private final IEntityModifierListener mListener;
	private float mSecondsElapsed;
	private boolean mFinished;

	protected DurationEntityModifier(final float pDuration, final IEntityModifierListener pListener) {
		this.mDuration = pDuration;
		this.mListener = pListener;
	}

	/** The value that has gone evenly from pFrom to pTo after pSecondsElapsed of pDuration. */
	protected static float span(final float pFrom, final float pTo, final float pSecondsElapsed, final float pDuration) {
		return pFrom + (pTo - pFrom) * (pDuration == 0 ? 1 : pSecondsElapsed / pDuration);
	}

	/** Sets the value reached after pSecondsElapsed of pDuration. */
	protected abstract void onSetValue(IEntity pItem, float pSecondsElapsed, float pDuration);

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (this.mFinished) {
			return 0;
		}
		final float used = Math.min(pSecondsElapsed, this.mDuration - this.mSecondsElapsed);
		this.mSecondsElapsed += used;
		this.onSetValue(pItem, this.mSecondsElapsed, this.mDuration);
		if (this.mSecondsElapsed >= this.mDuration) {
			this.mFinished = true;
			if (this.mListener != null) {
				this.mListener.onModifierFinished(this, pItem);
			}
		}
		return used;
	}

	@Override
	public boolean isFinished() {
		return this.mFinished;
	}
}
