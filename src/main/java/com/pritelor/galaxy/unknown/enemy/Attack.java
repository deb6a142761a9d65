/*
 * Contract for an attack run polled each frame for position, completion and firing.
 */
package com.pritelor.galaxy.unknown.enemy;

public interface Attack {
	public void Update(float time);
	public float X();
	public float Y();
	public boolean IsDone();
	public boolean Fire();
}
