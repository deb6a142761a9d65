/*
 * Tests of the game's rules on their own: motion timing, entry paths, attack choice, level waves,
 * the angle and lerp helpers and the highscore list. Motion speed depends on the static level, so
 * @Before resets it to a new HudLevel, at level 1, before each test.
 */
package com.pritelor.galaxy.unknown;

import static org.junit.Assert.*;

import com.pritelor.galaxy.unknown.enemy.*;
import com.pritelor.galaxy.unknown.huddisplay.HudLevel;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Before
	public void levelOne() {
		GalaxyUnknownActivity.level = new HudLevel();
	}

	@Test
	public void linearAndTurnTakeTheirTimeFromSpeedAndLevel() {
		// level 1: 400 + 15 = 415 per second
		Linear line = new Linear(0, 0, 415, 0);
		// The 415 long line takes exactly 1 s. Half a second gives 207.5, and 0.6 s more
		// overshoots by 0.1, which is clamped at the end and kept as the remainder.
		line.Update(0.5f);
		assertEquals(207.5f, line.X(), 0.01);
		assertFalse(line.IsDone());
		line.Update(0.6f);
		assertTrue(line.IsDone());
		assertEquals(415, line.X(), 0);
		assertEquals(0.1f, line.TimeRemainder(), 0.0001);

		// The asserted end, 160 above the start, is half a circle of radius 80. pi * 80 / 415 is
		// about 0.606 s, and the 0.25 s beyond that comes back as the remainder.
		Turn turn = new Turn(100, 450, 90, 270, 80);
		turn.Update((float) (Math.PI * 80 / 415) + 0.25f);
		assertTrue(turn.IsDone());
		assertEquals(100, turn.X(), 0.01);
		assertEquals(290, turn.Y(), 0.01);
		assertEquals(0.25f, turn.TimeRemainder(), 0.0001);

		// Level 2 runs at 430 a second, so a 430 long line takes exactly 1 s with nothing left
		// over.
		GalaxyUnknownActivity.level.next();
		Linear faster = new Linear(0, 0, 430, 0);
		faster.Update(1);
		assertTrue(faster.IsDone());
		assertEquals(0, faster.TimeRemainder(), 0.0001);
	}

	@Test
	public void everyEntryMotionEndsOnItsTarget() {
		Motion[] motions = { new EnterRight(120, 60), new EnterLeft(120, 60), new EnterRightLine(120, 60),
				new EnterLeftLine(120, 60), new EnterLeftAngle(120, 60), new EnterTop100(120, 60) };
		for (Motion motion : motions) {
			// Each entry path gets at most 1000 steps of 0.016 s, 16 s in all, to arrive.
			for (int step = 0; step < 1000 && !motion.IsDone(); step++) {
				motion.Update(0.016f);
			}
			assertTrue(motion.IsDone());
			assertEquals(120, motion.X(), 0.01);
			assertEquals(60, motion.Y(), 0.01);
		}
	}

	@Test
	public void attackIsPickedByTheShipsSideAndShootsOnce() throws Exception {
		GalaxyUnknownActivity game = Robolectric.setupActivity(GalaxyUnknownActivity.class);
		// For an enemy made from 200, 100, a ship at x 100 picks AttackLeft, at 300 AttackRight
		// and at 250 AttackCenter. Each attack fires once and comes back to 220, 100.
		float[] shipX = { 100, 300, 250 };
		Class<?>[] picked = { AttackLeft.class, AttackRight.class, AttackCenter.class };
		for (int i = 0; i < 3; i++) {
			Host.<org.anddev.andengine.entity.IEntity>field(GalaxyUnknownActivity.class, "ship").setPosition(shipX[i], 640);
			EnemyShip enemy = game.createEnemyShip(new int[] { 200, 100 }, 0, 0);
			enemy.Attack();
			Attack attack = Host.field(enemy, "m_Attack");
			assertEquals(picked[i], attack.getClass());
			int shots = 0;
			for (int step = 0; step < 1000 && !attack.IsDone(); step++) {
				attack.Update(0.016f);
				shots += attack.Fire() ? 1 : 0;
			}
			assertEquals(1, shots);
			assertEquals(220, attack.X(), 0.01);
			assertEquals(100, attack.Y(), 0.01);
		}
	}

	@Test
	public void levelSendsFourWavesOfEightThenFiresEveryFiveToTenSeconds() {
		GalaxyUnknownActivity game = Robolectric.setupActivity(GalaxyUnknownActivity.class);
		// enemies is static and the set-up game may already have added to it, so it is cleared.
		// Each update may add at most one enemy.
		GalaxyUnknownActivity.enemies.clear();
		Level level = new Level(game);
		while (level.Mode() == Level.MODE_ADD) {
			int before = GalaxyUnknownActivity.enemies.size();
			level.Update(0.05f);
			assertTrue(GalaxyUnknownActivity.enemies.size() - before <= 1);
		}
		assertEquals(32, GalaxyUnknownActivity.enemies.size());
		GalaxyUnknownActivity.enemyBullets.clear();
		level = new Level(game);
		float armed = 0;
		// A fresh level counts time until its first enemy shot, and 10.05 allows for the last 0.05
		// s step.
		while (GalaxyUnknownActivity.enemyBullets.isEmpty()) {
			level.Update(0.05f);
			armed += 0.05f;
		}
		assertTrue(armed >= 5 && armed <= 10.05f);
	}

	@Test
	public void mathHelperNormalisesAndLerps() {
		// Degrees fold into -180 to 180, where -180 becomes 180: 540 gives 180 and 190 gives -170.
		// Radians fold the same way around pi.
		assertEquals(180, MathHelper.NormalizeDegrees(540), 0);
		assertEquals(180, MathHelper.NormalizeDegrees(-180), 0);
		assertEquals(-170, MathHelper.NormalizeDegrees(190), 0);
		assertEquals(Math.PI, MathHelper.NormalizeRadians(-Math.PI), 1e-9);
		assertEquals(-Math.PI / 2, MathHelper.NormalizeRadians(3 * Math.PI / 2), 1e-9);
		// Lerp maps 0.5 from 0 to 2 onto 10 to 20, a quarter of the way, giving 12.5. It also
		// extrapolates, so 2 on 0 to 1 gives 30.
		assertEquals(12.5, MathHelper.Lerp(0, 2, 10, 20, 0.5), 0);
		assertEquals(30, MathHelper.Lerp(0, 1, 10, 20, 2), 0);
	}

	@Test
	public void highscoreInsertsAtItsRankAndShiftsTheRest() {
		Highscore highscore = new Highscore(RuntimeEnvironment.getApplication());
		// An empty list reads 0 at every rank, and 0 does not beat 0.
		assertFalse(highscore.inHighscore(0));
		for (int score = 100; score <= 1000; score += 100) {
			highscore.addScore("P" + score, score);
		}
		// After 100 to 1000 are added, 100 is tenth, and a score must beat it strictly.
		assertFalse(highscore.inHighscore(100));
		assertTrue(highscore.inHighscore(101));
		// 550 goes in after 1000 to 600, at rank 5. 500 moves to rank 6 and 100 falls out, leaving
		// 200 tenth.
		highscore.addScore("New", 550);
		assertEquals("P1000", highscore.getName(0));
		assertEquals("New", highscore.getName(5));
		assertEquals(500, highscore.getScore(6));
		assertEquals(200, highscore.getScore(9));
		// 150 is not above any rank, so addScore walks past all ten and changes nothing.
		highscore.addScore("Low", 150);
		assertEquals(200, highscore.getScore(9));
	}
}
