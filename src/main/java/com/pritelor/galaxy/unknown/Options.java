package com.pritelor.galaxy.unknown;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The user's choices, read from the preferences that OptionsActivity writes. The keys and their
 * defaults are those of layout/options.xml.
 */
public class Options {

	private SharedPreferences m_Pref;

	public Options(Context context) {
		m_Pref = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public boolean getSoundEffects() {
		return m_Pref.getBoolean("chkSoundEffects", true);
	}

	public boolean getMusic() {
		return m_Pref.getBoolean("chkMusic", true);
	}

	public boolean getVibration() {
		return m_Pref.getBoolean("chkVibration", true);
	}

	// Never saved, the accelerometer is the control, as OptionsActivity reads it
	public boolean getAccelometer() {
		return m_Pref.getBoolean("ControlAccel", true);
	}

	public boolean getTouchScreen() {
		return m_Pref.getBoolean("ControlTouch", false);
	}

	public boolean getAutofire() {
		return m_Pref.getBoolean("chkAutoFire", true);
	}

	// Steer with the other tilt axis
	public boolean getAxis() {
		return m_Pref.getBoolean("ControlAxis", false);
	}
}
