/*
 * Robolectric tests of OptionsActivity and the preferences it writes. click() finds a checkbox's
 * row by key in the screen's ListView and clicks it, so the activity's own change handling runs.
 * assertControls checks the rules the screen keeps: touch and accelerometer exclude each other,
 * touch disables autofire and axis, and touch mode leaves autofire checked.
 */
package com.pritelor.galaxy.unknown;

import static org.junit.Assert.*;

import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

	private OptionsActivity open() {
		return Robolectric.setupActivity(OptionsActivity.class);
	}

	/** Clicks the preference's row in the screen's list, as a finger would. */
	private CheckBoxPreference click(OptionsActivity screen, String key) {
		ListView list = screen.getListView();
		for (int position = 0; position < list.getCount(); position++) {
			if (key.equals(((Preference) list.getItemAtPosition(position)).getKey())) {
				list.performItemClick(null, position, position);
			}
		}
		return (CheckBoxPreference) screen.findPreference(key);
	}

	private void assertControls(OptionsActivity screen, boolean touch) {
		CheckBoxPreference autoFire = (CheckBoxPreference) screen.findPreference("chkAutoFire");
		assertEquals(touch, ((CheckBoxPreference) screen.findPreference("ControlTouch")).isChecked());
		assertEquals(!touch, ((CheckBoxPreference) screen.findPreference("ControlAccel")).isChecked());
		assertEquals(!touch, autoFire.isEnabled());
		assertEquals(!touch, screen.findPreference("ControlAxis").isEnabled());
		assertTrue(autoFire.isChecked() || !touch);
	}

	@Test
	public void controlsExcludeEachOtherAndAreRestored() {
		OptionsActivity screen = open();
		assertControls(screen, false);
		// Autofire is turned off first, so switching to touch must turn it back on.
		click(screen, "chkAutoFire");
		click(screen, "ControlTouch");
		assertControls(screen, true);
		click(screen, "ControlTouch");
		assertControls(screen, false);
		// Unchecking the accelerometer switches to touch, just as checking touch does.
		click(screen, "ControlAccel");
		assertControls(screen, true);
		// A reopened screen shows the saved choices, and Options reads the same values from the
		// default preferences.
		assertControls(open(), true);
		Options options = new Options(screen);
		assertTrue(options.getTouchScreen() && options.getAutofire() && !options.getAccelometer());
	}

	@Test
	public void soundMusicAndVibrationSwitchTheGame() {
		OptionsActivity screen = open();
		for (String key : new String[] { "chkSoundEffects", "chkMusic", "chkVibration" }) {
			// Sound, music and vibration default to on, so one click turns each off.
			assertFalse(click(screen, key).isChecked());
		}
		// The game built afterwards reads these options as off and sets up no sound or music, so
		// the engine's getters for them throw IllegalStateException.
		GalaxyUnknownActivity game = Robolectric.setupActivity(GalaxyUnknownActivity.class);
		assertFalse(GalaxyUnknownActivity.options.getSoundEffects());
		assertFalse(GalaxyUnknownActivity.options.getMusic());
		assertFalse(GalaxyUnknownActivity.options.getVibration());
		assertThrows(IllegalStateException.class, () -> game.getEngine().getSoundManager());
		assertThrows(IllegalStateException.class, () -> game.getEngine().getMusicManager());
	}
}
