/*
 * Checks level progress and the best-score record stored through preferences, each test starting
 * from a fresh activity.
 */
package com.li.game.shockEgg.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.li.game.shockEgg.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 关卡与记录: 从启动开始
 */
@RunWith(RobolectricTestRunner.class)
public class LevelManagerTest {
	private LevelManager level = LevelManager.getInstance();

	@Before
	public void start() {
		Robolectric.setupActivity(MainActivity.class);
	}

	@Test
	public void passesLevelsUpToTheLastAndResets() {
		// Level 1 needs 300: exactly 300 passes, 299 does not.
		assertEquals(300, level.getNowLevelScore());
		assertFalse(level.isPassNowLevel(299));
		assertTrue(level.isPassNowLevel(300));
		level.passNowLevel();
		assertEquals(600, level.getNowLevelScore());
		// Seven passes in all reach the configuration with score 5000 and rate 100.
		for (int i = 0; i < 6; i++) {
			level.passNowLevel();
		}
		assertEquals(5000, level.getNowLevelConfig().getScore());
		assertEquals(100, level.getNowLevelConfig().getRate());
		level.resetLevelConfig();
		assertEquals(300, level.getNowLevelScore());
	}

	@Test
	public void topRecordKeepsHigherAndGivesInterpolatedRate() {
		// No record gives rate 0; 150 gives 25 and 450 gives 55, values between configured rates;
		// a lower score does not replace the record; 5000 and above give 100.
		assertEquals(0, level.getRateByTopRecord());
		level.saveTopRecord(150);
		assertEquals(25, level.getRateByTopRecord());
		level.saveTopRecord(450);
		assertEquals(55, level.getRateByTopRecord());
		level.saveTopRecord(100);
		assertEquals(450, level.getTopRecord());
		level.saveTopRecord(5000);
		assertEquals(100, level.getRateByTopRecord());
		level.saveTopRecord(8000);
		assertEquals(100, level.getRateByTopRecord());
	}
}
