/*
 * Entry path that starts with a Turn from (-50, -100), follows it with a second Turn, and finishes
 * with a line to the target. Each Update advances the active segment first and only then checks
 * whether to replace it, so each call swaps at most one segment. The finished segment's
 * TimeRemainder() seeds its successor.
 */
package com.pritelor.galaxy.unknown.enemy;

public class EnterLeftAngle implements Motion {
	private static final byte MODE_ARC_IN = 1;
	private static final byte MODE_ARC_TURN = 2;
	private static final byte MODE_DONE_LINE = 3;
	private static final byte MODE_DONE = 4;
	private Motion m_CurrentMotion;
	private byte m_Mode;
	private float m_EndX;
	private float m_EndY;

	public EnterLeftAngle(float targetX, float targetY) {
		m_CurrentMotion = new Turn(-50, -100, -45, 0, 800);
		m_EndX = targetX;
		m_EndY = targetY;
		m_Mode = MODE_ARC_IN;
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
		switch (m_Mode) {
			case MODE_ARC_IN:
				if (m_CurrentMotion.IsDone()) {
					m_Mode = MODE_ARC_TURN;
					Turn turn = new Turn(m_CurrentMotion.X(), m_CurrentMotion.Y(), 0, 180, 70);
					turn.Update(m_CurrentMotion.TimeRemainder());
					m_CurrentMotion = turn;
				}
				break;
			case MODE_ARC_TURN:
				if (m_CurrentMotion.IsDone()) {
					m_Mode = MODE_DONE_LINE;
					// The final line starts wherever the second Turn ended, so the approach to the
					// slot depends on that end point.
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
		// Always 0, so leftover time at the end of the whole path is not reported to the owner.
		return 0;
	}
}
