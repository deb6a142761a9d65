/*
 * Entry path from the upper right: a line from (500, -50) toward (105, 450), then a Turn seeded
 * with that end point and the line's Orientation() plus 90, then a line to the target. Each Update
 * advances the active segment and, when it reports done, replaces it with the next one, carrying
 * the TimeRemainder() over.
 */
package com.pritelor.galaxy.unknown.enemy;

public class EnterRight implements Motion {
	private static final byte MODE_IN_LINE = 1;
	private static final byte MODE_TURN = 2;
	private static final byte MODE_DONE_LINE = 3;
	private static final byte MODE_DONE = 0;
	private Motion m_CurrentMotion;
	private byte m_Mode;
	private float m_EndX;
	private float m_EndY;

	public EnterRight(float targetX, float targetY) {
		m_CurrentMotion = new Linear(500, -50, 105, 450);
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
					m_Mode = MODE_TURN;
					// Orientation() is read before m_CurrentMotion is replaced, while it still
					// holds the finished line.
					Turn turn = new Turn(m_CurrentMotion.X(), m_CurrentMotion.Y(), m_CurrentMotion.Orientation() + 90, 180, 80);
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
		// Always 0; EnemyShip only checks IsDone on this motion and never asks for leftover time.
		return 0;
	}
}
