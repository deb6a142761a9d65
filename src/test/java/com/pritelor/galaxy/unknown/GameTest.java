/*
 * Robolectric tests that play GalaxyUnknownActivity from start to finish. start() writes the given
 * options to the default preferences and registers an accelerometer before the activity is built.
 * Game time only moves when waitFor or Host.idle runs the main looper, and touch and tilt feed
 * input as a player would. The game keeps its state in static fields of GalaxyUnknownActivity,
 * such as enemies, bullets, bulletsToReuse and isGameReady. The tests read those directly, and
 * read private fields through Host.field.
 */
package com.pritelor.galaxy.unknown;

import static com.pritelor.galaxy.unknown.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.pritelor.galaxy.unknown.enemy.EnemyBullet;
import com.pritelor.galaxy.unknown.enemy.EnemyShip;
import com.pritelor.galaxy.unknown.enemy.Level;
import com.pritelor.galaxy.unknown.player.Bullet;
import com.pritelor.galaxy.unknown.player.PlayerShip;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	private final Context context = RuntimeEnvironment.getApplication();
	/**
	 * Set by start(); text() and the other helpers read the running game's private fields from it.
	 */
	private GalaxyUnknownActivity game;

	/** Starts the game with the options given as key, value pairs, and waits until it is ready. */
	private GalaxyUnknownActivity start(Object... options) {
		// Options come as key, value pairs: an odd count throws ArrayIndexOutOfBoundsException,
		// and a key that isn't a String or a value that isn't a Boolean throws ClassCastException.
		android.content.SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
		for (int i = 0; i < options.length; i += 2) {
			editor.putBoolean((String) options[i], (Boolean) options[i + 1]);
		}
		// Committed before the activity is created, so the values are already in place when the
		// game first reads them.
		editor.commit();
		SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		// tilt() looks this sensor up with getDefaultSensor, so it has to be registered for tilt
		// events to have a sensor to come from.
		shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		// setup() takes the activity through create, start and resume, but the game is not ready
		// yet, so callers then wait with waitReady.
		game = Robolectric.buildActivity(GalaxyUnknownActivity.class).setup().get();
		return game;
	}

	private void waitFor(double seconds, BooleanSupplier condition) {
		// Checks the condition first, then lets 0.05 s of looper time pass. A limit of 10 s
		// therefore allows about 200 steps before the assertion fails.
		for (double waited = 0; !condition.getAsBoolean(); waited += 0.05) {
			assertTrue("waited " + seconds + " s", waited < seconds);
			idle(0.05);
		}
	}

	private void waitReady() {
		waitFor(10, () -> GalaxyUnknownActivity.isGameReady);
	}

	/**
	 * ship is a static field, so Host.field reads it from the class rather than from an instance.
	 */
	private PlayerShip ship() {
		return field(GalaxyUnknownActivity.class, "ship");
	}

	private String text(String name) {
		return ((ChangeableText) field(game, name)).getText();
	}

	private int shown(String words) {
		IEntity layer = game.getEngine().getScene().getLastChild();
		int count = 0;
		for (int i = 0; i < layer.getChildCount(); i++) {
			// Only Text children of the scene's last layer count, and the words must match
			// exactly, newlines included. A text shrunk to scale 0 counts as hidden.
			if (layer.getChild(i) instanceof Text && ((Text) layer.getChild(i)).getText().equals(words) && layer.getChild(i).getScale() > 0) {
				count++;
			}
		}
		return count;
	}

	private boolean shows(String words) {
		return shown(words) > 0;
	}

	/** A touch on the game's content view at camera coordinates. */
	private void touch(int action, float x, float y) {
		View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		// Camera coordinates assume 480 by 800 and are scaled to the view's size, so on a 960
		// pixel wide view x 100 lands at pixel 200.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x * view.getWidth() / 480, y * view.getHeight() / 800, 0));
	}

	private void tilt(float x, float y) {
		SensorManager sensors = (SensorManager) game.getSystemService(Context.SENSOR_SERVICE);
		// Only x and y vary; z stays at 9.8 in every event.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] { x, y, 9.8f }).build());
	}

	/** Shots that reach the ship in the same frame. */
	private void shootAtShip(int shots) {
		for (int shot = 0; shot < shots; shot++) {
			// Each shot starts 40 right of and 40 above the ship's position, and the 0.3 s idle
			// afterwards gives the game time to handle the hits.
			new EnemyBullet(ship().getX() + 40, ship().getY() - 40, GalaxyUnknownActivity.mEnemyBulletTextureRegion, game.getEngine()).addToScene();
		}
		idle(0.3);
	}

	private int score() {
		// textScore reads "SCORE \n" followed by the number, so the number is the second line.
		return Integer.parseInt(text("textScore").split("\n")[1]);
	}

	/** The game's own kill, for every enemy, once all four waves are in. */
	private void clearLevel() {
		Level level = field(game, "m_Level");
		// Waits until every wave is in place. The loop then walks a copy of enemies, so it does
		// not depend on whether removeFromScene changes the list.
		waitFor(40, () -> GalaxyUnknownActivity.isGameReady && level.Mode() == Level.MODE_SET);
		for (EnemyShip enemy : new ArrayList<EnemyShip>(GalaxyUnknownActivity.enemies)) {
			enemy.removeFromScene();
		}
		waitFor(2, () -> shows("LEVEL\nCLEARED"));
	}

	@Test
	public void gameStarts() {
		// Seeded before the start so the HUD shows 700 as the highscore. The fade rectangle starts
		// opaque and is clear after 1.6 s.
		new Highscore(context).addScore("Ann", 700);
		start();
		Rectangle fade = field(game, "fade");
		assertEquals(1, fade.getAlpha(), 0);
		Sprite stars = field(field(game, "scrollBackground"), "m_Layer");
		float starsY = stars.getY();
		idle(1.6);
		assertEquals(0, fade.getAlpha(), 0);
		waitFor(3, () -> shows("GET\nREADY"));
		// While GET READY shows, the ship sits at y 640 and the game is not yet ready.
		assertEquals(640, ship().getY(), 0);
		assertFalse(GalaxyUnknownActivity.isGameReady);
		waitReady();
		assertEquals("SCORE \n0", text("textScore"));
		assertEquals("HIGHSCORE \n700", text("textHighscore"));
		assertEquals("LEVEL 1", text("levelText"));
		// A full health bar is 142 wide. The star layer has moved since the start, and music plays
		// with the default options.
		assertEquals(142, ((Rectangle) field(game, "healthBar")).getWidth(), 0);
		assertNotEquals(starsY, stars.getY());
		assertTrue(((Music) field(GalaxyUnknownActivity.class, "music")).isPlaying());
	}

	@Test
	public void wavesFlyInAndAttack() {
		start("chkAutoFire", false);
		waitReady();
		Level level = field(game, "m_Level");
		waitFor(30, () -> level.Mode() == Level.MODE_SET);
		// Four waves of eight give 32 enemies once the level reaches MODE_SET.
		assertEquals(32, GalaxyUnknownActivity.enemies.size());
		float shift = EnemyShip.ShiftX;
		// Passes once an enemy has an attack and at least one enemy bullet is in flight. By then
		// the formation's ShiftX has moved.
		waitFor(10, () -> {
			for (EnemyShip enemy : GalaxyUnknownActivity.enemies) {
				if (field(enemy, "m_Attack") != null) {
					return !GalaxyUnknownActivity.enemyBullets.isEmpty();
				}
			}
			return false;
		});
		assertNotEquals(shift, EnemyShip.ShiftX);
	}

	@Test
	public void tiltSteersWithinTheMargins() {
		start();
		waitReady();
		// Tilting x by 3 drives the ship to the left margin at x 10. ControlAxis is written after
		// the start and still takes effect: the y value then steers, and the ship reaches 480 - 10
		// - 96 = 374.
		tilt(3, 0);
		idle(2);
		assertEquals(10, ship().getX(), 0);
		PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("ControlAxis", true).commit();
		tilt(3, -3);
		idle(2);
		assertEquals(480 - 10 - 96, ship().getX(), 0);
	}

	@Test
	public void touchGlidesAndDragsTheShip() {
		start("ControlTouch", true, "ControlAccel", false);
		waitReady();
		// The ship glides until x 100 - 48 = 52 under the finger. A drag moves it at once, to y
		// 680 - 96 - 30 = 554 for a finger at 680.
		touch(MotionEvent.ACTION_DOWN, 100, 300);
		idle(1);
		assertEquals(100 - 48, ship().getX(), 1);
		touch(MotionEvent.ACTION_MOVE, 100, 680);
		assertEquals(100 - 48, ship().getX(), 1);
		assertEquals(680 - 96 - 30, ship().getY(), 1);
	}

	@Test
	public void tapsFireAtMostTwoShotsThatComeBack() {
		start("chkAutoFire", false);
		waitReady();
		// Three quick taps leave only two shots in flight. Once they pass the top, both go back to
		// bulletsToReuse, and a new tap takes one from there instead of building a bullet.
		for (int tap = 0; tap < 3; tap++) {
			touch(MotionEvent.ACTION_DOWN, 240, 100);
		}
		assertEquals(2, GalaxyUnknownActivity.bullets.size());
		Bullet first = GalaxyUnknownActivity.bullets.get(0);
		waitFor(2, () -> GalaxyUnknownActivity.bullets.isEmpty());
		assertTrue(GalaxyUnknownActivity.bulletsToReuse.contains(first));
		touch(MotionEvent.ACTION_DOWN, 240, 100);
		assertEquals(1, GalaxyUnknownActivity.bullets.size());
		assertEquals(1, GalaxyUnknownActivity.bulletsToReuse.size());
		waitFor(2, () -> GalaxyUnknownActivity.bullets.isEmpty());
	}

	@Test
	public void autoFireDestroysAnEnemy() {
		start();
		waitReady();
		waitFor(20, () -> score() > 0);
		// Each kill is worth 100 points, so the score divided by 100 must equal the number of
		// enemies marked killed.
		assertEquals(0, score() % 100);
		assertFalse(GalaxyUnknownActivity.explosions.isEmpty());
		int killed = 0;
		for (EnemyShip enemy : GalaxyUnknownActivity.enemies) {
			killed += enemy.isKilled() ? 1 : 0;
		}
		assertEquals(score() / 100, killed);
	}

	@Test
	public void enemyShotsShortenTheHealthBarUntilTheShipBlowsUp() {
		start();
		waitReady();
		Rectangle bar = field(game, "healthBar");
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		// One hit costs a health point, tints the ship by lowering its green and vibrates for 500
		// ms. The bar empties and hides on the fourth hit, and after the fifth shot health reads
		// -1.
		shootAtShip(1);
		assertEquals(2, ship().getHealth());
		assertEquals(105, bar.getWidth(), 0);
		assertTrue(ship().getGreen() < 1);
		assertEquals(500, shadowOf(vibrator).getMilliseconds());
		shootAtShip(1);
		shootAtShip(1);
		assertEquals(35, bar.getWidth(), 0);
		assertTrue(bar.isVisible());
		shootAtShip(1);
		assertEquals(0, bar.getWidth(), 0);
		assertFalse(bar.isVisible());
		shootAtShip(1);
		assertEquals(-1, ship().getHealth());
		waitFor(1, () -> GalaxyUnknownActivity.isGameOver);
	}

	@Test
	public void gameOverAsksATopTenScoreForItsName() {
		start();
		waitReady();
		waitFor(20, () -> score() > 0);
		// Autofire earns a score first, so it ranks in the empty list. Four hits end the game, and
		// the name dialog appears with the engine stopped.
		for (int hit = 0; hit < 4; hit++) {
			shootAtShip(1);
		}
		waitFor(1, () -> shows("GAME\nOVER"));
		waitFor(6, () -> dialog() != null);
		assertFalse(game.getEngine().isRunning());
		AlertDialog dialog = dialog();
		assertTrue(message(dialog).startsWith("Score : " + score()));
		// The name field is the first child of the dialog's custom view. The positive button
		// stores it at rank 0, the only score in the list, and finishes the game.
		EditText input = (EditText) ((LinearLayout) shadowOf(dialog).getView()).getChildAt(0);
		input.setText("Zed");
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals("Zed", new Highscore(context).getName(0));
		assertEquals(score(), new Highscore(context).getScore(0));
		assertTrue(game.isFinishing());
	}

	@Test
	public void gameOverBelowTheTopTenJustEnds() {
		start("chkAutoFire", false);
		waitReady();
		// With autofire off the score stays 0, which does not beat the empty tenth rank, so no
		// dialog opens. Two shots in the same frame after three hits still show GAME OVER only
		// once.
		for (int hit = 0; hit < 3; hit++) {
			shootAtShip(1);
		}
		shootAtShip(2);
		waitFor(2, () -> shows("GAME\nOVER"));
		assertEquals(1, shown("GAME\nOVER"));
		waitFor(7, () -> game.isFinishing());
		assertNull(dialog());
	}

	@Test
	public void clearedLevelLeadsToTheNextFasterLevel() {
		start("chkAutoFire", false);
		waitReady();
		clearLevel();
		// After the clear, the ship leaves to y -100 before the next level gets ready, showing
		// level 2 and new enemies.
		waitFor(6, () -> ship().getY() == -100);
		waitReady();
		assertEquals("LEVEL 2", text("levelText"));
		waitFor(2, () -> !GalaxyUnknownActivity.enemies.isEmpty());
	}

	@Test
	public void clearingTheLastDemoLevelOffersTheFullVersion() {
		start("chkAutoFire", false);
		// Advances the static level counter to DEMO_LEVEL before the game is ready, so clearing
		// this level reaches the end of the demo.
		for (int level = 1; level < GalaxyUnknownActivity.DEMO_LEVEL; level++) {
			GalaxyUnknownActivity.level.next();
		}
		waitReady();
		clearLevel();
		waitFor(6, () -> dialog() != null);
		assertEquals(5, GalaxyUnknownActivity.level.getLevel());
		AlertDialog dialog = dialog();
		assertTrue(message(dialog).contains("download the full version"));
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		Intent store = shadowOf(game).getNextStartedActivity();
		assertEquals("market://details?id=com.pritelor.galaxy.unknown.full", store.getDataString());
		// From here an intent that no activity resolves fails. The positive button must still not
		// crash the game when the store can't open, and the negative button of a fresh offer
		// finishes the game.
		shadowOf(game.getApplication()).checkActivities(true);
		game.BuyFullVersion();
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		game.BuyFullVersion();
		press(dialog(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(game.isFinishing());
	}

	@Test
	public void backAsksBeforeLeaving() {
		start();
		waitReady();
		// Back opens the exit question. The negative button keeps the engine running, and the
		// positive one finishes the activity.
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("Are you sure you want to exit?", message(dialog()));
		press(dialog(), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(game.isFinishing());
		assertTrue(game.getEngine().isRunning());
		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		press(dialog(), DialogInterface.BUTTON_POSITIVE);
		assertTrue(game.isFinishing());
	}
}
