/* Stand-in for the engine (GLES1 AndEngine): no registry serves it, so this plain version offers only what the game calls. */
package org.anddev.andengine.engine.camera.hud;

import org.anddev.andengine.entity.scene.Scene;

/** The camera's overlay: a scene of one layer, updated after the engine's scene. */
public class HUD extends Scene {
	public HUD() {
		super(1);
	}
}
