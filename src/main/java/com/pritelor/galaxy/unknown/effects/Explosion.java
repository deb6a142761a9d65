/*
 * Plays a one-shot explosion animation and recycles finished sprites through two shared lists on
 * GalaxyUnknownActivity: explosions holds running ones, explosionsToReuse holds idle ones.
 */
package com.pritelor.galaxy.unknown.effects;

import com.pritelor.galaxy.unknown.GalaxyUnknownActivity;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class Explosion extends AnimatedSprite {

	private final Engine mEngine;

	public Explosion(final float pX, final float pY, final TiledTextureRegion pTiledTextureRegion, final Engine engine) {
		super(pX, pY, pTiledTextureRegion);
		this.mEngine = engine;
		// Registered as running, attached to the scene's last child and started at once.
		GalaxyUnknownActivity.explosions.add(this);
		this.addToScene();
		this.explode();
	}

	public static Explosion reuse(float posx, float posy)
	{
		// Takes the first idle explosion, so the reuse list must hold at least one; it is moved to
		// the running list, placed, restarted and shown again.
		Explosion explosion = GalaxyUnknownActivity.explosionsToReuse.get(0);
		GalaxyUnknownActivity.explosions.add(explosion); 
		GalaxyUnknownActivity.explosionsToReuse.remove(explosion);
		explosion.setPosition(posx, posy);
		explosion.explode();
		explosion.setVisible(true);
		return explosion;
	}

	public void addToScene() {
		this.mEngine.getScene().getLastChild().attachChild(this);
	}

	public void explode() 
	{
		// Each frame lasts 30 ms with no looping; on the last frame the sprite is hidden and moved
		// back to the reuse list, but stays attached to the scene.
		this.animate(30L, false, new IAnimationListener() {

			@Override
			public void onAnimationEnd(final AnimatedSprite explosion) {
				explosion.setVisible(false);
				GalaxyUnknownActivity.explosionsToReuse.add((Explosion) explosion);
				GalaxyUnknownActivity.explosions.remove(explosion);
			}
		});
	}
}
