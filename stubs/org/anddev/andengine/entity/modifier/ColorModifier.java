/* Stand-in for the engine (GLES1 AndEngine): no registry serves it, so this plain version offers only what the game calls. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;

/** Moves red, green and blue evenly, each from its start to its end. */
public class ColorModifier extends DurationEntityModifier {
	private final float mFromRed;
	private final float mToRed;
	private final float mFromGreen;
	private final float mToGreen;
	private final float mFromBlue;
	private final float mToBlue;

	public ColorModifier(final float pDuration, final float pFromRed, final float pToRed, final float pFromGreen, final float pToGreen, final float pFromBlue, final float pToBlue) {
		super(pDuration, null);
		this.mFromRed = pFromRed;
		this.mToRed = pToRed;
		this.mFromGreen = pFromGreen;
		this.mToGreen = pToGreen;
		this.mFromBlue = pFromBlue;
		this.mToBlue = pToBlue;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pSecondsElapsed, final float pDuration) {
		pItem.setColor(span(this.mFromRed, this.mToRed, pSecondsElapsed, pDuration), span(this.mFromGreen, this.mToGreen, pSecondsElapsed, pDuration),
				span(this.mFromBlue, this.mToBlue, pSecondsElapsed, pDuration));
	}
}
