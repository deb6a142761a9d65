/*
 * Chains five path segments into one enemy entry: a leftward line, a half loop, a line back to the
 * right, a three-quarter turn, and a final line to the constructor's target. Only one segment is
 * held at a time in m_CurrentMotion, and position and heading are read from it. Update advances
 * that segment and, once it ends, builds the next from its end point and feeds it the overshoot
 * time.
 */
package com.pritelor.galaxy.unknown.enemy;

public class EnterRightLine implements Motion {
	private static final byte MODE_DONE = 0;
	private static final byte MODE_IN_LINE = 1;
	private static final byte MODE_LOOP_TURN = 2;
	private static final byte MODE_BACK_LINE = 3;
	private static final byte MODE_ALIGN_TURN = 4;
	private static final byte MODE_DONE_LINE = 5;
	private byte m_Mode;
	
	private float m_EndX;
	private float m_EndY;
	
	private Motion m_CurrentMotion = new Linear(480, 450, 100, 450);
	
	public EnterRightLine(float targetX, float targetY) {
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
		m_CurrentMotion.Update(time);
		switch(m_Mode) {
		case MODE_IN_LINE:
			if(m_CurrentMotion.IsDone()) {
				m_Mode = MODE_LOOP_TURN;
				// Half loop: the Turn centre lands 80 below in y, so from (100, 450) sweeping 90
				// to 270 degrees ends near (100, 290).
				Turn next = new Turn(m_CurrentMotion.X(), m_CurrentMotion.Y(), 90, 270, 80);
				next.Update(m_CurrentMotion.TimeRemainder());
				m_CurrentMotion = next;
			}
			break;
		case MODE_LOOP_TURN:
			if(m_CurrentMotion.IsDone()) {
				m_Mode = MODE_BACK_LINE;
				Linear next = new Linear(m_CurrentMotion.X(), m_CurrentMotion.Y(), 350, m_CurrentMotion.Y());
				next.Update(m_CurrentMotion.TimeRemainder());
				m_CurrentMotion = next;
			}
			break;
		case MODE_BACK_LINE:
			if(m_CurrentMotion.IsDone()) {
				m_Mode = MODE_ALIGN_TURN;
				Turn next = new Turn(m_CurrentMotion.X(), m_CurrentMotion.Y(), -90, 180, 80);
				next.Update(m_CurrentMotion.TimeRemainder());
				m_CurrentMotion = next;
			}
			break;
		case MODE_ALIGN_TURN:
			if(m_CurrentMotion.IsDone()) {
				m_Mode = MODE_DONE_LINE;
				Linear next = new Linear(m_CurrentMotion.X(), m_CurrentMotion.Y(), m_EndX, m_EndY);
				next.Update(m_CurrentMotion.TimeRemainder());
				m_CurrentMotion = next;
			}
			break;
		case MODE_DONE_LINE:
			if(m_CurrentMotion.IsDone()) {
				m_Mode = MODE_DONE;
			}
			break;
		}
	}

	@Override
	public float TimeRemainder() {
		// Always 0, so overshoot past the last segment is not handed on to a caller.
		return 0;
	}

	@Override
	public boolean IsDone() {
		return (m_Mode == MODE_DONE);
	}

}
