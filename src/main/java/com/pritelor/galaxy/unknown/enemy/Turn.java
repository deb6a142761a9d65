package com.pritelor.galaxy.unknown.enemy;

import com.pritelor.galaxy.unknown.GalaxyUnknownActivity;

public class Turn implements Motion {
	private float m_InitRad;
	private float m_EndRad;
	
	private float m_CX;
	private float m_CY;
	private float m_Radius;
	
	private float m_Rad;
	private float m_X;
	private float m_Y;
	
	private float m_Timer;
	private float m_TargetTime;
	private boolean m_Done;
	private float m_TimeRemainder;
	
	/**
	 * Creates a styled motion pattern as a circular arc (or circumpherance) from angle1 to angle2
	 * @param x0 Starting X
	 * @param y0 Starting Y
	 * @param angleDegrees0 Starting Angle, in degrees
	 * @param angleDegrees1 Ending Angle, in degrees
	 * @param radius Radius of the circle
	 * 
	 */
	public Turn(float x0, float y0, float angleDegrees0, float angleDegrees1, float radius) {
		// Position holds the start point until the first Update.
		m_X = x0;
		m_Y = y0;
		m_Radius = radius;
		m_Rad = m_InitRad = (float)MathHelper.ToRadians(angleDegrees0);
		m_EndRad = (float)MathHelper.ToRadians(angleDegrees1);
		// The start point lies on the circle at angle0, so the centre is one radius back along
		// angle0 - PI. Starting at (100, 450) with 90 degrees puts it at (100, 370).
		m_CX = m_X + (float)Math.cos(m_InitRad - Math.PI) * radius;
		m_CY = m_Y + (float)Math.sin(m_InitRad - Math.PI) * radius;
		m_Timer = 0;
		// Duration is arc length over speed: 90 to 270 degrees at radius 80 is about 251 units, or
		// 0.63 at level 0.
		m_TargetTime = (Math.abs(m_EndRad - m_InitRad) * radius) / (SPEED + (LEVEL_INCREASE * GalaxyUnknownActivity.level.getLevel()));
		m_TimeRemainder = 0;
		m_Done = false;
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
		// Tangent is a quarter turn from the radius angle in the direction of travel, not
		// normalized to (-PI, PI].
		return (m_EndRad > m_InitRad) ? (m_Rad + (float)Math.PI/2) : (m_Rad - (float)Math.PI/2);
	}

	@Override
	public void Update(float time) {
		if(!m_Done) {
			m_Timer += time;
			// Equal angles give a target time of 0, so the turn ends on the first Update without
			// reaching Lerp.
			if(m_Timer < m_TargetTime) {
				m_Rad = (float)MathHelper.Lerp(0, m_TargetTime, m_InitRad, m_EndRad, m_Timer);
			} else {
				m_Rad = m_EndRad;
				m_Done = true;
				m_TimeRemainder = m_Timer - m_TargetTime;
			}
			m_X = m_CX + (float)Math.cos(m_Rad) * m_Radius;
			m_Y = m_CY + (float)Math.sin(m_Rad) * m_Radius;
		}
	}

	@Override
	public float TimeRemainder() {
		return m_TimeRemainder;
	}

	@Override
	public boolean IsDone() {
		return m_Done;
	}
}
