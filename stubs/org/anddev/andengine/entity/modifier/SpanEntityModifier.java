/* Stand-in for the engine (GLES1 AndEngine): no registry serves it, so this plain version offers only what the game calls. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/** Moves one value evenly from its start to its end over the duration. */
public abstract class SpanEntityModifier extends DurationEntityModifier {
	private final float mFrom;
	private final float mTo;

	protected SpanEntityModifier(final float pDuration, final float pFrom, final float pTo) {
		super(pDuration, null);
		this.mFrom = pFrom;
		this.mTo = pTo;
	}

	protected abstract void onSetValue(IEntity pItem, float pValue);

	@Override
	protected void onSetValue(final IEntity pItem, final float pSecondsElapsed, final float pDuration) {
		this.onSetValue(pItem, span(this.mFrom, this.mTo, pSecondsElapsed, pDuration));
	}
}
