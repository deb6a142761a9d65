/*
 * Enemy shot sprite that falls straight down at a fixed speed and is recycled through two shared
 * lists in GalaxyUnknownActivity: enemyBullets holds live shots and enemyBulletsToReuse holds
 * detached ones. A new bullet joins the live list on construction, and reuse moves a pooled one
 * back into it. Once the bullet passes below the camera height, removeFromScene detaches it and
 * returns it to the pool. Callers still attach it with addToScene after creating or reusing it.
 */
package com.pritelor.galaxy.unknown.enemy;

import com.pritelor.galaxy.unknown.GalaxyUnknownActivity;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class EnemyBullet extends Sprite {
	// ===========================================================
	// Fields
	// ===========================================================

	private final Engine mEngine;
	private final PhysicsHandler mPhysicsHandler;

	// ===========================================================
	// Constructors
	// ===========================================================

	public EnemyBullet(final float pX, final float pY,
			TextureRegion pTextureRegion, Engine engine) {
		super(pX, pY, pTextureRegion);
		mEngine = engine;
		mPhysicsHandler = new PhysicsHandler(this);
		// The speed is 450 per second along y, and it points downward, since leaving the screen is
		// tested as y above CAMERA_HEIGHT. A reused bullet keeps this handler and velocity.
		mPhysicsHandler.setVelocity(0, 450);

		this.registerUpdateHandler(mPhysicsHandler);

		GalaxyUnknownActivity.enemyBullets.add(this);
	}

	public static EnemyBullet reuse(final float posx, final float posy) {
		// The caller must check that the pool is non-empty first, as EnemyShip.fire does. Index 0
		// is the most recently pooled bullet, because removeFromScene inserts at the front.
		EnemyBullet bullet = GalaxyUnknownActivity.enemyBulletsToReuse.get(0);
		GalaxyUnknownActivity.enemyBullets.add(bullet);
		GalaxyUnknownActivity.enemyBulletsToReuse.remove(bullet);
		bullet.setPosition(posx, posy);
		return bullet;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	public void addToScene() {
		this.mEngine.getScene().getLastChild().attachChild(this);
	}

	public void removeFromScene() {
		this.mEngine.getScene().getLastChild().detachChild(this);
        // Detaching and pooling happen together, so a bullet is never in both lists at once after
        // this call.
        GalaxyUnknownActivity.enemyBulletsToReuse.add(0, this);
		GalaxyUnknownActivity.enemyBullets.remove(this);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		// Below the camera's height the bullet is off the bottom. Detaching is posted to the update thread
		// rather than done while the scene is updating its children.
		if (getY() > GalaxyUnknownActivity.CAMERA_HEIGHT) {
			final EnemyBullet bullet = this;
			mEngine.runOnUpdateThread(new Runnable() {
				public void run() {
					bullet.removeFromScene();
				}
			});
		}

		super.onManagedUpdate(pSecondsElapsed);
	}
}
