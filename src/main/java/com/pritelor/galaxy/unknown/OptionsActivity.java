/*
 * Shows the game's preference screen and keeps the touch and accelerometer control checkboxes
 * mutually exclusive; choosing touch also checks auto-fire and disables both the auto-fire and
 * axis options.
 */
package com.pritelor.galaxy.unknown;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;

public class OptionsActivity extends PreferenceActivity {

	CheckBoxPreference m_Touch;
	CheckBoxPreference m_Accel;
	CheckBoxPreference m_AutoFire;
	CheckBoxPreference m_Axis;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		addPreferencesFromResource(R.layout.options);
		
		m_Touch = (CheckBoxPreference)findPreference("ControlTouch");
		m_Accel = (CheckBoxPreference)findPreference("ControlAccel");
		m_AutoFire = (CheckBoxPreference)findPreference("chkAutoFire");
		m_Axis = (CheckBoxPreference)findPreference("ControlAxis");
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		// A stored touch choice wins; otherwise accelerometer applies when its value is true or
		// unset, and if both are stored false neither setter runs.
		if (pref.getBoolean("ControlTouch", false)){
			SetControlTouch();
		}
		else if(pref.getBoolean("ControlAccel", true)){
			SetControlAccel();
		}
	}
	
	@Override
	public boolean onPreferenceTreeClick (PreferenceScreen preferenceScreen, Preference preference){
		// The clicked box has already toggled, so unchecking either control selects the other;
		// returning false keeps the default click handling.
		if (preference == m_Touch){
			if (m_Touch.isChecked()){
				SetControlTouch();
			}
			else {
				SetControlAccel();
			}
		}
		else if (preference == m_Accel){
			if (m_Accel.isChecked()){
				SetControlAccel();
			}
			else {
				SetControlTouch();
			}
		}
		return false;
	}
	
	private void SetControlTouch(){
		m_Touch.setChecked(true);
		m_Accel.setChecked(false);
		m_AutoFire.setChecked(true);
		m_AutoFire.setEnabled(false);
		m_Axis.setEnabled(false);
	}
	private void SetControlAccel(){
		m_Accel.setChecked(true);
		m_Touch.setChecked(false);
		// Re-enables both options but leaves auto-fire checked as touch mode set it.
		m_AutoFire.setEnabled(true);
		m_Axis.setEnabled(true);
	}
}
