/*
 * Scripts one dive from a formation slot as a chain of Motion segments: two turns, a straight run
 * down to y 850, then a re-entry from (m_EndX, -100) back down to the slot. Each Update advances
 * the active segment and, once it reports done, builds the next from its end point and steps the
 * mode. Fire() reads true for a single Update, the one in which the first turn ends.
 */
package com.pritelor.galaxy.unknown.enemy;

public class AttackCenter implements Attack {
	private static final byte MODE_TURN_1 = 1;
	private static final byte MODE_TURN_2 = 2;
	private static final byte MODE_LINE_OUT = 3;
	private static final byte MODE_LINE_IN = 4;
	private static final byte MODE_DONE = 5;
	private Motion m_Motion;
	private byte m_Mode;
	private float m_EndX;
	private float m_EndY;
	private boolean m_Fire;
	
	public AttackCenter(float x, float y) {
		m_EndX = x;
		m_EndY = y;
		m_Motion = new Turn(x, y, 270, 90, 80);
		m_Mode = MODE_TURN_1;
		m_Fire = false;
	}
	@Override
	public void Update(float time) {
		// Advancing before the switch lets IsDone reflect this frame, and the finished segment's
		// TimeRemainder() then seeds its successor's first Update.
		if (m_Motion != null)
			m_Motion.Update(time);
		switch (m_Mode) {
			case MODE_TURN_1:
				if (m_Motion.IsDone()) {
					Turn turn = new Turn(m_Motion.X(), m_Motion.Y(), -90, 0, 150);
					turn.Update(m_Motion.TimeRemainder());
					m_Motion = turn;
					m_Mode = MODE_TURN_2;
					m_Fire = true;
				}
				break;
			case MODE_TURN_2:
				// Cleared on the Update after TURN_1 raised it, so an owner that polls Fire()
				// after each Update shoots once per run.
				m_Fire = false;
				if (m_Motion.IsDone()) {
					Linear linear = new Linear (m_Motion.X(), m_Motion.Y(), m_Motion.X(), 850);
					linear.Update(m_Motion.TimeRemainder());
					m_Motion = linear;
					m_Mode = MODE_LINE_OUT;
				}
				break;
			case MODE_LINE_OUT:
				if (m_Motion.IsDone()) {
					// The return starts above the screen in the slot's column, not where the ship
					// left the screen.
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
