/*
 * Moves at constant speed along a straight segment, interpolating position from elapsed time and
 * reporting any overshoot past the end.
 */
package com.pritelor.galaxy.unknown.enemy;

import com.pritelor.galaxy.unknown.GalaxyUnknownActivity;

public class Linear implements Motion {
	private float m_InitX;
	private float m_InitY;
	private float m_TargetX;
	private float m_TargetY;
	private float m_X;
	private float m_Y;
	
	private float m_Orientation;
	
	private float m_Timer;
	private float m_TargetTime;
	private boolean m_Done;
	private float m_LeftoverTime;
	
	/**
	 * Creates a styled motion pattern as a straight line from (x0, y0) to (x1, y1)
	 * @param x0 Initial X
	 * @param y0 Initial Y
	 * @param x1 Target X
	 * @param y1 Target Y
	 */
	public Linear(float x0, float y0, float x1, float y1) {
		m_InitX = x0;
		m_InitY = y0;
		m_TargetX = x1;
		m_TargetY = y1;
		float xDiff = m_TargetX - m_InitX;
		float yDiff = m_TargetY - m_InitY;		
		float dist = (float)Math.sqrt(xDiff * xDiff + yDiff * yDiff);
		
		// Heading in radians, measured by atan2 from the x axis.
		m_Orientation = (float)Math.atan2(yDiff, xDiff);
		
		m_Timer = 0;
		// Example: (480, 450) to (100, 450) is 380 units, 0.95 s at level 0; a zero-length segment
		// finishes on its first Update.
		m_TargetTime = dist / (SPEED + (LEVEL_INCREASE * GalaxyUnknownActivity.level.getLevel()));
		m_Done = false;
		m_LeftoverTime = 0;
	}

	@Override
	public float X() {
		return m_X;
	}

	@Override
	public float Y() {
		return m_Y;
	}

	@Override
	public float Orientation() {
		return m_Orientation;
	}

	@Override
	public void Update(float time) {
		// X and Y stay 0 until the first Update, so owners update a new segment right after
		// building it.
		if(!m_Done) {
			m_Timer += time;
			if(m_Timer < m_TargetTime) {
				m_X = (float)MathHelper.Lerp(0, m_TargetTime, m_InitX, m_TargetX, m_Timer);
				m_Y = (float)MathHelper.Lerp(0, m_TargetTime, m_InitY, m_TargetY, m_Timer);
			} else {
				m_X = m_TargetX;
				m_Y = m_TargetY;
				// Time past the end, which chaining motions pass to the next segment's first
				// Update.
				m_LeftoverTime = m_Timer - m_TargetTime;
				m_Done = true;
			}
		}
	}

	@Override
	public float TimeRemainder() {
		return m_LeftoverTime;
	}

	@Override
	public boolean IsDone() {
		return m_Done;
	}
}
