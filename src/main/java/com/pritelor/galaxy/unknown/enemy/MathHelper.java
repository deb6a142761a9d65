package com.pritelor.galaxy.unknown.enemy;

public class MathHelper {
	/**
	 * Converts an angle measured is degrees to the same angle measure in radians
	 */
	public static double ToRadians(double degrees) {
		return degrees / 180 * Math.PI;
	}
	
	/**
	 * Converts an angle measured is radians to the same angle measure in degrees
	 */
	public static double ToDegrees(double radians) {
		return radians / Math.PI * 180;
	}
	
	/**
	 * Return the equivelent angle measure in degrees so that -180 < angle <= 180
	 */
	public static double NormalizeDegrees(double degrees) {
		// Result lies in (-180, 180]: 540 gives 180, and -180 also gives 180.
		while(degrees > 180) {
			degrees -= 360;
		}
		while(degrees <= -180) {
			degrees += 360;
		}
		return degrees;
	}
	
	/**
	 * Return the equivelent angle measure in radians so that -PI < angle <= PI
	 */
	public static double NormalizeRadians(double radians) {
		while(radians > Math.PI) {
			radians -= 2*Math.PI;
		}
		while(radians <= -Math.PI) {
			radians += 2*Math.PI;
		}
		return radians;
	}
	
	/**
	 * Maps origVal from [origStart, origEnd] onto [txStart, txEnd] without clamping; Lerp(0, 2,
	 * 10, 20, 0.5) is 12.5. origStart must differ from origEnd.
	 */
	public static double Lerp(double origStart, double origEnd, double txStart, double txEnd, double origVal) {
		return ((origVal - origStart) * (txEnd - txStart) / (origEnd - origStart)) + txStart;
	}
}
