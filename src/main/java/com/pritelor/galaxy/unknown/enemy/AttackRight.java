/*
 * Mirrors the left-hand dive for a player on the right: three chained Turn segments, a straight
 * run at constant y out to x 500, then a re-entry from (m_EndX, -100) down to the slot. Each
 * Update advances the active Motion first, and only after it reports done is the next segment
 * built from its end point and given the finished one's TimeRemainder().
 */
package com.pritelor.galaxy.unknown.enemy;

public class AttackRight implements Attack {
	private static final byte MODE_TURN_1 = 1;
	private static final byte MODE_TURN_2 = 2;
	private static final byte MODE_TURN_3 = 3;
	private static final byte MODE_LINE_OUT = 6;
	private static final byte MODE_LINE_IN = 4;
	private static final byte MODE_DONE = 5;
	private Motion m_Motion;
	private byte m_Mode;
	private float m_EndX;
	private float m_EndY;
	private boolean m_Fire;
	
	public AttackRight(float x, float y) {
		m_EndX = x;
		m_EndY = y;
		// x and y arrive from EnemyShip.Attack already offset by 20, and the same pair is the
		// re-entry target.
		m_Motion = new Turn(x, y, 270, 180, 60);
		m_Mode = MODE_TURN_1;
		m_Fire = false;
	}
	@Override
	public void Update(float time) {
		if (m_Motion != null)
			m_Motion.Update(time);
		switch (m_Mode) {
			case MODE_TURN_1:
				if (m_Motion.IsDone()) {
					Turn turn = new Turn(m_Motion.X(), m_Motion.Y(), 180,125, 300);
					turn.Update(m_Motion.TimeRemainder());
					m_Motion = turn;
					m_Mode = MODE_TURN_2;
				}
				break;
			case MODE_TURN_2:
				if (m_Motion.IsDone()) {
					Turn turn = new Turn(m_Motion.X(), m_Motion.Y(), 125, 90, 300);
					turn.Update(m_Motion.TimeRemainder());
					m_Motion = turn;
					m_Mode = MODE_TURN_3;
					// Raised as the third turn begins and cleared on the next Update, so one shot
					// is fired per run.
					m_Fire = true;
				}
				break;
			case MODE_TURN_3:
				m_Fire = false;
				if (m_Motion.IsDone()) {
					Linear linear = new Linear (m_Motion.X(), m_Motion.Y(), 500, m_Motion.Y());
					linear.Update(m_Motion.TimeRemainder());
					m_Motion = linear;
					m_Mode = MODE_LINE_OUT;
				}
				break;
			case MODE_LINE_OUT:
				if (m_Motion.IsDone()) {
					// The return starts above the screen in the slot's column rather than where
					// the ship left.
					Linear linear = new Linear (m_EndX, -100, m_EndX, m_EndY);
					linear.Update(m_Motion.TimeRemainder());
					m_Motion = linear;
					m_Mode = MODE_LINE_IN;
				}
				break;
			case MODE_LINE_IN:
				if (m_Motion.IsDone())
					m_Mode = MODE_DONE;
				break;
			case MODE_DONE:
				break;
		}
	}

	@Override
	public float X() {
		return (m_Motion != null) ? m_Motion.X() : m_EndX;
	}

	@Override
	public float Y() {
		return (m_Motion != null) ? m_Motion.Y() : m_EndY;
	}

	@Override
	public boolean IsDone() {
		return m_Mode == MODE_DONE;
	}

	@Override
	public boolean Fire() {
		return m_Fire;
	}
}
