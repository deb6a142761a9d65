/*
 * Enemy entry that drops in a straight line from (100, -80) to (100, 400), swings through a half
 * circle of radius 100, then runs straight to the constructor's target. Update drives the current
 * segment. When it finishes, the segment is replaced by the next one, started from its end point
 * and given its leftover time, so no frame time is lost at the seams.
 */
package com.pritelor.galaxy.unknown.enemy;

public class EnterTop100 implements Motion {
	private static final byte MODE_DONE = 0;
	private static final byte MODE_IN_LINE = 1;
	private static final byte MODE_TURN = 2;
	private static final byte MODE_DONE_LINE = 3;
	private byte m_Mode;
	
	private float m_EndX;
	private float m_EndY;
	
	private Motion m_CurrentMotion = new Linear(100, -80, 100, 400);
	
	public EnterTop100(float targetX, float targetY) {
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
				//Set mode to next stage...
				m_Mode = MODE_TURN;
				
				//Create the new Motion and set the new current motion!
				Turn next = new Turn(m_CurrentMotion.X(), m_CurrentMotion.Y(), 180, 0, 100);
				// From (100, 400) the circle centre is (200, 400), so sweeping 180 to 0 degrees
				// ends the turn at about (300, 400).
				next.Update(m_CurrentMotion.TimeRemainder());
				m_CurrentMotion = next;
			}
			break;
		case MODE_TURN:
			if(m_CurrentMotion.IsDone()) {
				m_Mode = MODE_DONE_LINE;
				
				//Create the new Motion and set the new current motion!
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
		return 0;
	}

	@Override
	public boolean IsDone() {
		return (m_Mode == MODE_DONE);
	}

}
