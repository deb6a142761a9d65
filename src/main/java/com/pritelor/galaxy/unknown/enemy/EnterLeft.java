/*
 * Entry path from the left: a line from (-50, 100) toward (380, 400), then a Turn seeded with that
 * line's end point and Orientation(), then a line to the target. Update advances the current
 * segment, and on completion builds the next from its end state, passes on the leftover
 * TimeRemainder(), and steps the mode until MODE_DONE.
 */
package com.pritelor.galaxy.unknown.enemy;

public class EnterLeft implements Motion {
	private static final byte MODE_IN_LINE = 1;
	private static final byte MODE_TURN = 2;
	private static final byte MODE_DONE_LINE = 3;
	private static final byte MODE_DONE = 0;
	private Motion m_CurrentMotion;
	private byte m_Mode;
	private float m_EndX;
	private float m_EndY;

	public EnterLeft(float targetX, float targetY) {
		m_CurrentMotion = new Linear(-50, 100, 380, 400);
		m_EndX = targetX;
		m_EndY = targetY;
		m_Mode = MODE_IN_LINE;
	}

	@Override
	public float X() {
		return m_CurrentMotion.X();
	}

	@Override
	public float Y() {
		return m_CurrentMotion.Y();
	}

	@Override
	public float Orientation() {
		return m_CurrentMotion.Orientation();
	}

	@Override
	public void Update(float time) {
		// Advancing first and checking afterwards means at most one segment is swapped per call.
		m_CurrentMotion.Update(time);
		switch (m_Mode) {
			case MODE_IN_LINE:
				if (m_CurrentMotion.IsDone()) {
					m_Mode = MODE_TURN;
					Turn turn = new Turn(m_CurrentMotion.X(), m_CurrentMotion.Y(), m_CurrentMotion.Orientation(), 180, 100);
					turn.Update(m_CurrentMotion.TimeRemainder());
					m_CurrentMotion = turn;
				}
				break;
			case MODE_TURN:
				if (m_CurrentMotion.IsDone()) {
					m_Mode = MODE_DONE_LINE;
					Linear linear = new Linear (m_CurrentMotion.X(), m_CurrentMotion.Y(), m_EndX, m_EndY);
					linear.Update(m_CurrentMotion.TimeRemainder());
					m_CurrentMotion = linear;
				}
				break;
			case MODE_DONE_LINE:
				if (m_CurrentMotion.IsDone())
					m_Mode = MODE_DONE;
				break;
			case MODE_DONE:
			default:
				break;
		}
	}

	@Override
	public boolean IsDone() {
		return m_Mode == MODE_DONE;
	}

	@Override
	public float TimeRemainder() {
		// Always 0, so anything chained after this whole entry starts with no carried-over time.
		return 0;
	}
}
