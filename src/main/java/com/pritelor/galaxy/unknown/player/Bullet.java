package com.pritelor.galaxy.unknown.player;

import com.pritelor.galaxy.unknown.GalaxyUnknownActivity;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.handler.physics.PhysicsHandler;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Player shot rising at a constant 600 per second. Instances move between bullets (active) and
 * bulletsToReuse (pool).
 */
public class Bullet extends Sprite {
	// ===========================================================
	// Fields
	// ===========================================================

	private final Engine mEngine;
	private final PhysicsHandler mPhysicsHandler;

	// ===========================================================
	// Constructors
	// ===========================================================

	public Bullet(final float pX, final float pY,
			TextureRegion pTextureRegion, Engine engine) {
		super(pX, pY, pTextureRegion);
		mEngine = engine;
		mPhysicsHandler = new PhysicsHandler(this);
		mPhysicsHandler.setVelocity(0, -600);

		this.registerUpdateHandler(mPhysicsHandler);

		// Counted as active as soon as it is built. The caller still has to call addToScene.
		GalaxyUnknownActivity.bullets.add(this);
	}

	/**
	 * Needs a non-empty bulletsToReuse, as fire() checks. The bullet is attached again here.
	 */
	public static Bullet reuse(final float posx, final float posy) {
		Bullet bullet = GalaxyUnknownActivity.bulletsToReuse.get(0);
		GalaxyUnknownActivity.bullets.add(bullet);
		GalaxyUnknownActivity.bulletsToReuse.remove(bullet);
		bullet.setPosition(posx, posy);
		bullet.addToScene();
		return bullet;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	public void addToScene() {
		this.mEngine.getScene().getLastChild().attachChild(this);
	}

	/**
	 * A shot can meet two enemies in one update, so only a bullet that is still active goes back
	 * to the pool.
	 */
	public void removeFromScene() {
		if (GalaxyUnknownActivity.bullets.remove(this)) {
			this.mEngine.getScene().getLastChild().detachChild(this);
			GalaxyUnknownActivity.bulletsToReuse.add(0, this);
		}
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		// Above the top of the screen the bullet is gone. Detaching is posted to the update thread
		// rather than done while the scene is updating its children.
		if (getY() < -getHeight()) {
			final Bullet bullet = this;
			mEngine.runOnUpdateThread(new Runnable() {
				public void run() {
					bullet.removeFromScene();
				}
			});
		}

		super.onManagedUpdate(pSecondsElapsed);
	}
}
