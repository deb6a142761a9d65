/*
 * Schedules an enemy level: it spawns four waves of eight ships, then repeatedly orders random
 * ships to attack. Alongside this it sways the shared formation offset and fires from a random
 * ship at random intervals. Every gap is a distance divided by SPEED + LEVEL_INCREASE * level, so
 * gaps shrink as the level rises.
 */
package com.pritelor.galaxy.unknown.enemy;

import com.pritelor.galaxy.unknown.GalaxyUnknownActivity;

public class Level {
	public static final byte MODE_ADD = 1;
	public static final byte MODE_SET = 2;
	private byte m_Mode;
	
	private static final float ATTACK_DIST = 500;
	
	private static final float ADD_DIST = 120;
	
	private static final float WAVE_DIST = 500;
	
	private GalaxyUnknownActivity m_Activity;
	private float m_Timer;
	private int m_Waves;
	private int m_Ships;
	private int m_Motion;
	private int m_Texture;
	
	private float m_RFTimer;
	
	public Level(GalaxyUnknownActivity activity) {
		m_Activity = activity;
		Reset();
		m_RFTimer = 5 + (float)Math.random() * 5;
	}
	
	public void Update(float time) {
		EnemyShip.ShiftTimer += time;
		if(EnemyShip.ShiftTimer >= 4) {
			EnemyShip.ShiftTimer -= 4;
		}
		// ShiftTimer cycles over 4 seconds, giving ShiftX 20 at 0, 0 at 1 and 40 at 3.
		EnemyShip.ShiftX = 40 * ((float)Math.sin(((EnemyShip.ShiftTimer/2.0) -1) * Math.PI) + 1) / 2;
		
		m_Timer += time;
		int level = GalaxyUnknownActivity.level.getLevel();
		switch(m_Mode) {
		case MODE_ADD:
			// At level 0 ships come 120 / 400 = 0.3 s apart and waves 500 / 400 = 1.25 s apart;
			// the 32 spawns index IDLE_POSITIONS 0 to 31.
			if(m_Ships != 8 && m_Timer > ADD_DIST / ((Motion.LEVEL_INCREASE *level) + Motion.SPEED)) {
				//Create a new enemy
				EnemyShip s = m_Activity.createEnemyShip(MovePatterns.IDLE_POSITIONS[(m_Waves*8) + m_Ships], m_Motion, m_Texture);
				m_Ships ++;
				m_Timer -= ADD_DIST / ((Motion.LEVEL_INCREASE *level) + Motion.SPEED);
				// The new ship is advanced by the time already past its spawn moment.
				s.Update(m_Timer);
			} else if(m_Ships == 8 && m_Timer > WAVE_DIST / ((Motion.LEVEL_INCREASE *level) + Motion.SPEED)) {
				//Next Wave!
				m_Waves ++;
				m_Ships = 0;
				m_Motion = (int)(Math.random() * 6);
				m_Texture = (int)(Math.random() * 10);
				m_Timer -= WAVE_DIST / ((Motion.LEVEL_INCREASE *level) + Motion.SPEED);
			}
			if(m_Waves == 4) {
				m_Mode = MODE_SET;
			}
			break;
		case MODE_SET:
			if(m_Timer > ATTACK_DIST / ((Motion.LEVEL_INCREASE *level) + Motion.SPEED)) {
				Attack();
				m_Timer -= ATTACK_DIST / ((Motion.LEVEL_INCREASE *level) + Motion.SPEED);
			}
			break;
		}
		if(GalaxyUnknownActivity.enemies.size() != 0) {
			m_RFTimer -= time;
			if(m_RFTimer <= 0) {
				//Fire a bullet!
				GalaxyUnknownActivity.enemies.get((int)(GalaxyUnknownActivity.enemies.size() * Math.random())).fire();
				// Integer division applies: at level 20 the next shot comes 5 to 9 s later, at
				// level 0 5 to 10 s.
				m_RFTimer += (float)(Math.random() * (5 - (level*5)/100) + 5.0 - (level*5)/200);
			}
		}
	}
	
	public void Reset() {
		m_Mode = MODE_ADD;
		m_Waves = 0;
		m_Ships = 0;
		m_Motion = (int)(Math.random() * 6);
		m_Texture = (int)(Math.random() * 10);
		m_Timer = 0;
	}
	
	public byte Mode() {
		return m_Mode;
	}
	
	private void Attack() {
		if(GalaxyUnknownActivity.enemies.size() != 0) {
			int numShips = (int)((Math.random() * 3) + 1);
			for(int counter = 0; counter < numShips; counter ++) {
				GalaxyUnknownActivity.enemies.get((int)(Math.random() * GalaxyUnknownActivity.enemies.size())).Attack();
			}
		}
	}
}
