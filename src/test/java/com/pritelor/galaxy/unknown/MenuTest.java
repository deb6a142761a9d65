package com.pritelor.galaxy.unknown;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	private final ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
	private final MenuActivity menu = controller.get();

	private String uploads() {
		StringBuilder text = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Localytics")) {
			text.append(item.msg).append('\n');
		}
		return text.toString();
	}

	private Intent click(int id) {
		menu.findViewById(id).performClick();
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void menuOpens() {
		int[] ids = { R.id.btnStartGame, R.id.btnFullVersion, R.id.btnTellaFriend, R.id.btnHighscore, R.id.btnOptions, R.id.btnAbout, R.id.btnExit, R.id.copyright, R.id.website };
		for (int id : ids) {
			TextView view = menu.findViewById(id);
			assertTrue(view.isShown());
			assertFalse(view.getText().toString().isEmpty());
			assertEquals("font/pf_tempesta_five.ttf", shadowOf(view.getTypeface()).getFontDescription().getFamilyName());
		}
		assertTrue(uploads().contains("(open)"));
	}
}
