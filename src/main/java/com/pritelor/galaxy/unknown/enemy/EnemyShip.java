/*
 * Enemy sprite driven by three phases in priority order: a scripted entry Motion chosen at
 * construction, then an Attack run started by Attack(), and otherwise idling at its formation slot
 * shifted by the shared ShiftX. The owner calls Update each frame; it writes mX and mY straight
 * from whichever phase is active and lets the attack trigger fire(). Ships join
 * GalaxyUnknownActivity.enemies on construction and leave it after removeFromScene's shrink
 * animation ends.
 */
package com.pritelor.galaxy.unknown.enemy;

import com.pritelor.galaxy.unknown.GalaxyUnknownActivity;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.util.modifier.IModifier;

public class EnemyShip extends Sprite {
	// ===========================================================
	// Fields
	// ===========================================================

	public static float ShiftX = 0;
	public static float ShiftTimer = 0;

	private boolean killed;

	private final Engine mEngine;

	private float m_X;
	private float m_Y;
	private Motion m_Motion;
	private Attack m_Attack;

	// ===========================================================
	// Constructors
	// ===========================================================

	public EnemyShip(float pX, float pY, final TextureRegion pTextureRegion,
			Engine engine, int motion) {
		// The sprite starts off-screen at (-50, -50) until the first Update places it on its entry
		// path.
		super(-50, -50, pTextureRegion);
		mEngine = engine;

		killed = false;

		GalaxyUnknownActivity.enemies.add(this);
		m_X = pX;
		m_Y = pY;

		// Codes 0 to 4 pick an entry path, and any other value falls back to EnterTop100. Every
		// path aims 20 right of the slot.
		if (motion == 0)
			m_Motion = new EnterRight(20 + pX, pY);
		else if (motion == 1)
			m_Motion = new EnterLeft(20 + pX, pY);
		else if (motion == 2)
			m_Motion = new EnterRightLine(20 + pX, pY);
		else if (motion == 3)
			m_Motion = new EnterLeftLine(20 + pX, pY);
		else if (motion == 4)
			m_Motion = new EnterLeftAngle(20 + pX, pY);
		else
			m_Motion = new EnterTop100(20 + pX, pY);

		m_Attack = null;
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	public boolean isKilled() {
		return killed;
	}

	public void addToScene() {
		mEngine.getScene().getLastChild().attachChild(this);
	}

	public void removeFromScene() {
		// Marked killed at once, so isKilled() is true while the 0.3 s shrink from scale 1 to 0 is
		// still playing.
		killed = true;
		this.clearEntityModifiers();
		this.registerEntityModifier(new SequenceEntityModifier(
				new IEntityModifier.IEntityModifierListener() {

					@Override
					public void onModifierFinished(
							IModifier<IEntity> pModifier, final IEntity pItem) {
						// Detaching and list removal are posted to the update thread, and the
						// scale goes back to 1 afterwards.
						mEngine.runOnUpdateThread(new Runnable() {

							@Override
							public void run() {
								mEngine.getScene().getLastChild()
										.detachChild(pItem);
								GalaxyUnknownActivity.enemies
										.remove(pItem);
								pItem.setScale(1.0f);
							}
						});
					}
				}, new ScaleModifier(0.3f, 1, 0)));
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public void Update(float time) {
		if (m_Motion != null) {
			m_Motion.Update(time);
			mX = m_Motion.X();
			mY = m_Motion.Y();
			if (m_Motion.IsDone()) {
				m_Motion = null;
				// Undoes the 20 offset and applies the formation shift. With slot x 100, ShiftX 15
				// and a path ending at 120, the result is 120 + 15 - 20 = 115, the same value the
				// idle branch computes.
				mX += ShiftX - 20;
			}
		} else if (m_Attack != null) {
			m_Attack.Update(time);
			mX = m_Attack.X();
			mY = m_Attack.Y();
			if (m_Attack.Fire())
				fire();
			if (m_Attack.IsDone()) {
				m_Attack = null;
				mX += ShiftX - 20;
			}
		} else {
			mX = m_X + ShiftX;
			mY = m_Y;
		}
	}

	public void Attack() {
		if (m_Attack == null) {
			float shipX = GalaxyUnknownActivity.PlayerShipX();
			// A player more than 80 left of the slot gets AttackLeft; for example, slot 200 and
			// player 100 gives 100 < 120. A player more than 80 right gets AttackRight, and
			// otherwise AttackCenter. The call is ignored while a run is active.
			if (shipX < m_X - 80)
				m_Attack = new AttackLeft(m_X + 20, m_Y);
			else if (shipX > m_X + 80)
				m_Attack = new AttackRight(m_X + 20, m_Y);
			else
				m_Attack = new AttackCenter(m_X + 20, m_Y);
		}
	}

	public void fire() {
        if (GalaxyUnknownActivity.options.getSoundEffects())
            GalaxyUnknownActivity.shotSound.play();

		if (GalaxyUnknownActivity.enemyBulletsToReuse.isEmpty()) {
			EnemyBullet bullet = new EnemyBullet(this.getX() + 10,
					this.getY() + 30, GalaxyUnknownActivity.mEnemyBulletTextureRegion,
					mEngine);
			bullet.addToScene();
		} else {
			// The new shot spawns 10 right and 30 below the sprite's position, and a pooled bullet
			// is used whenever one is available.
			EnemyBullet bullet = EnemyBullet.reuse(this.getX() + 10,
					this.getY() + 30);
			bullet.addToScene();
		}
	}
}
