/* Stand-in for the engine (GLES1 AndEngine): no registry serves it, so this plain version offers only what the game calls. */
package org.anddev.andengine.entity.modifier;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.util.modifier.ease.IEaseFunction;

/** Moves the entity along its path's points over the duration, at the pace of its ease. */
public class PathModifier extends DurationEntityModifier {
	private final Path mPath;
	private final IEaseFunction mEaseFunction;

	public PathModifier(final float pDuration, final Path pPath, final IEaseFunction pEaseFunction) {
		super(pDuration, null);
		this.mPath = pPath;
		this.mEaseFunction = pEaseFunction;
	}

	@Override
	protected void onSetValue(final IEntity pItem, final float pSecondsElapsed, final float pDuration) {
		final float percentage = pSecondsElapsed >= pDuration ? 1 : this.mEaseFunction.getPercentage(pSecondsElapsed, pDuration);
		float distanceLeft = percentage * this.mPath.getLength();
		for (int i = 1; i < this.mPath.mCount; i++) {
			final float dx = this.mPath.mX[i] - this.mPath.mX[i - 1];
			final float dy = this.mPath.mY[i] - this.mPath.mY[i - 1];
			final float segment = (float) Math.hypot(dx, dy);
			if (distanceLeft <= segment || i == this.mPath.mCount - 1) {
				final float share = segment == 0 ? 1 : Math.min(1, distanceLeft / segment);
				pItem.setPosition(this.mPath.mX[i - 1] + dx * share, this.mPath.mY[i - 1] + dy * share);
				return;
			}
			distanceLeft -= segment;
		}
		pItem.setPosition(this.mPath.mX[0], this.mPath.mY[0]);
	}

	/** Up to the given number of points, added in order by to(). */
	public static class Path {
		private final float[] mX;
		private final float[] mY;
		private int mCount;

		public Path(final int pLength) {
			this.mX = new float[pLength];
			this.mY = new float[pLength];
		}

		public Path to(final float pX, final float pY) {
			this.mX[this.mCount] = pX;
			this.mY[this.mCount] = pY;
			this.mCount++;
			return this;
		}

		private float getLength() {
			float length = 0;
			for (int i = 1; i < this.mCount; i++) {
				length += (float) Math.hypot(this.mX[i] - this.mX[i - 1], this.mY[i] - this.mY[i - 1]);
			}
			return length;
		}
	}
}
