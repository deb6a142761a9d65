/* Stand-in for the engine (GLES1 AndEngine): no registry serves it, so this plain version offers only what the game calls. */
package org.anddev.andengine.collision;

public class BaseCollisionChecker {
	/** Whether the rectangles (left, top, right, bottom) A and B overlap. */
	public static boolean checkAxisAlignedRectangleCollision(final float pLeftA, final float pTopA, final float pRightA, final float pBottomA,
			final float pLeftB, final float pTopB, final float pRightB, final float pBottomB) {
		return pLeftA < pRightB && pLeftB < pRightA && pTopA < pBottomB && pTopB < pBottomA;
	}
}
