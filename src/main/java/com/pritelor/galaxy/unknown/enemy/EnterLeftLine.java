/*
 * Entry path with a loop: a horizontal line from (-50, 300) to (330, 300), a Turn, a straight run
 * back to x 110 at whatever y the turn ended on, a second Turn, then a line to the target. Update
 * advances the active segment, then on completion builds the next one from its end point, feeds it
 * the finished segment's TimeRemainder(), and moves through the five modes to MODE_DONE.
 */
package com.pritelor.galaxy.unknown.enemy;

public class EnterLeftLine implements Motion {
	private static final byte MODE_IN_LINE = 1;
	private static final byte MODE_LOOP_TURN = 2;
	private static final byte MODE_BACK_LINE = 3;
	private static final byte MODE_ALIGN_TURN = 4;
	private static final byte MODE_DONE_LINE = 5;
	private static final byte MODE_DONE = 0;
	private Motion m_CurrentMotion;
	private byte m_Mode;
	private float m_EndX;
	private float m_EndY;

	public EnterLeftLine(float targetX, float targetY) {
		m_CurrentMotion = new Linear(-50, 300, 330, 300);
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
		switch (m_Mode) {
			case MODE_IN_LINE:
				if (m_CurrentMotion.IsDone()) {
					m_Mode = MODE_LOOP_TURN;
					Turn turn = new Turn(m_CurrentMotion.X(), m_CurrentMotion.Y(), -90, 90, 100);
					turn.Update(m_CurrentMotion.TimeRemainder());
					m_CurrentMotion = turn;
				}
				break;
			case MODE_LOOP_TURN:
				if (m_CurrentMotion.IsDone()) {
					m_Mode = MODE_BACK_LINE;
					// y is taken from the turn's end, so this run stays level.
					Linear linear = new Linear (m_CurrentMotion.X(), m_CurrentMotion.Y(), 110, m_CurrentMotion.Y());
					linear.Update(m_CurrentMotion.TimeRemainder());
					m_CurrentMotion = linear;
				}
				break;
			case MODE_BACK_LINE:
				if (m_CurrentMotion.IsDone()) {
					m_Mode = MODE_ALIGN_TURN;
					Turn turn = new Turn(m_CurrentMotion.X(), m_CurrentMotion.Y(), 90, 180, 100);
					turn.Update(m_CurrentMotion.TimeRemainder());
					m_CurrentMotion = turn;
				}
				break;
			case MODE_ALIGN_TURN:
				if (m_CurrentMotion.IsDone()) {
					m_Mode = MODE_DONE_LINE;
					// The final line starts wherever the second Turn ended, so the target is
					// reached from that point rather than a fixed one.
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
		// Always 0, unlike the segments inside, so nothing carries past the end of the entry.
		return 0;
	}
}
