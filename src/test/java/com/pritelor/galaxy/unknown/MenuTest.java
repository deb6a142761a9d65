/*
 * Robolectric tests of MenuActivity's buttons. JUnit makes a new instance for each test, so each
 * test gets a freshly set up menu through its controller. Analytics are checked through the log:
 * LocalyticsSession.upload logs the session state and tagged events under the tag Localytics, and
 * uploads() joins those messages.
 */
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
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	/**
	 * setup() takes the menu through create, start and resume, and later lifecycle steps go
	 * through this same controller.
	 */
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
		// The started intent is read back from the shadow; nothing actually launches.
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void menuOpens() {
		// Each of the nine views must be visible, have text and use the font from assets.
		int[] ids = { R.id.btnStartGame, R.id.btnFullVersion, R.id.btnTellaFriend, R.id.btnHighscore, R.id.btnOptions, R.id.btnAbout, R.id.btnExit, R.id.copyright, R.id.website };
		for (int id : ids) {
			TextView view = menu.findViewById(id);
			assertTrue(view.isShown());
			assertFalse(view.getText().toString().isEmpty());
			assertEquals("font/pf_tempesta_five.ttf", shadowOf(view.getTypeface()).getFontDescription().getFamilyName());
		}
		assertEquals(R.drawable.icon, menu.getApplicationInfo().icon);
		assertNotNull(menu.getDrawable(R.drawable.icon));
		// By now an upload has been logged with the session open.
		assertTrue(uploads().contains("(open)"));
	}

	private void assertTagged(String event) {
		// Events are looked for after the menu is paused, stopped and destroyed, so an upload
		// during teardown counts.
		controller.pause().stop().destroy();
		assertTrue(uploads().contains(event));
	}

	@Test
	public void startGameOpensTheGame() {
		assertEquals(GalaxyUnknownActivity.class.getName(), click(R.id.btnStartGame).getComponent().getClassName());
	}

	@Test
	public void optionsOpensOptionsAndTags() {
		assertEquals(OptionsActivity.class.getName(), click(R.id.btnOptions).getComponent().getClassName());
		assertTagged("Options_Button");
	}

	@Test
	public void highscoreListsTenRanksAndCloses() {
		// Scores are written after the menu exists and are read when the button is clicked. An
		// empty rank shows a blank name and 0 points.
		Highscore highscore = new Highscore(menu);
		highscore.addScore("Ann", 300);
		highscore.addScore("Bob", 500);
		menu.findViewById(R.id.btnHighscore).performClick();
		AlertDialog dialog = Host.dialog();
		String[] rows = Host.message(dialog).split("\n");
		assertEquals(10, rows.length);
		assertEquals("1  .  Bob  (500 points)", rows[0]);
		assertEquals("2  .  Ann  (300 points)", rows[1]);
		assertEquals("10.    (0 points)", rows[9]);
		Host.press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertFalse(dialog.isShowing());
	}

	@Test
	public void aboutOpensAboutInTheFontAndTags() {
		Intent intent = click(R.id.btnAbout);
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
		for (int id : new int[] { R.id.txtGalaxia, R.id.txtAbout, R.id.txtAndEngine }) {
			TextView view = about.findViewById(id);
			assertTrue(view.isShown());
			assertEquals("font/pf_tempesta_five.ttf", shadowOf(view.getTypeface()).getFontDescription().getFamilyName());
		}
		assertTagged("About_Button");
	}

	@Test
	public void fullVersionOpensTheStorePageAndTags() {
		Intent intent = click(R.id.btnFullVersion);
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.pritelor.galaxy.unknown.full", intent.getDataString());
		// With unresolvable intents now failing, a second click must still not crash the menu.
		shadowOf(menu.getApplication()).checkActivities(true);
		click(R.id.btnFullVersion);
		assertTagged("Full_Version_Button");
	}

	@Test
	public void tellAFriendOpensAChooserAndTags() {
		Intent chooser = click(R.id.btnTellaFriend);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Galaxy Unknown"));
		assertTagged("Tell_a_Friend_Button");
	}

	@Test
	public void exitAndBackAskFirst() {
		// The exit button and the back key ask the same question. The negative button keeps the
		// menu open, and the positive one finishes it.
		menu.findViewById(R.id.btnExit).performClick();
		AlertDialog dialog = Host.dialog();
		assertEquals("Are you sure you want to exit?", Host.message(dialog));
		Host.press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(menu.isFinishing());

		menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		dialog = Host.dialog();
		Host.press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertTrue(menu.isFinishing());
	}

	@Test
	public void leavingClosesTheSessionAndDestroyUploads() {
		// The log is cleared first, so only uploads from here count. Pausing uploads nothing, and
		// after stop and destroy the session is logged as closed.
		ShadowLog.clear();
		controller.pause();
		assertEquals("", uploads());
		controller.stop().destroy();
		assertTrue(uploads().contains("(closed)"));
	}
}
