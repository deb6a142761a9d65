/*
 * Contract for enemy path segments, moved by time per Update, at speed SPEED + LEVEL_INCREASE per
 * level.
 */
package com.pritelor.galaxy.unknown.enemy;

public interface Motion {
	public static final float SPEED = 400;
	public static final float LEVEL_INCREASE = 15;

	public float X();
	public float Y();
	public float Orientation();
	public boolean IsDone();
	public float TimeRemainder();
	public void Update(float time);
}
