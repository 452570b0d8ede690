/*
 * Checks the stamina counter kept in SharedPreferences: each test starts the activity, expects
 * 3/3, then spends and regains points and reads the recovery timestamp, which the first spend from
 * full sets and a full counter clears.
 */
package com.li.game.shockEgg.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.li.game.shockEgg.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 体力: 从启动开始, 存在 SharedPreferences 中
 */
@RunWith(RobolectricTestRunner.class)
public class BodyManagerTest {
	private BodyManager body = BodyManager.getInstance();

	@Before
	public void start() {
		// Starting the activity gives ShareFileUtils its context before any BodyManager call.
		Robolectric.setupActivity(MainActivity.class);
	}

	@Test
	public void spendKeepsFirstTimerAndOutlivesRestart() throws InterruptedException {
		assertEquals("3/3", body.getBodyText());
		assertFalse(body.isNeedAddBody());
		long before = System.currentTimeMillis();
		assertTrue(body.decreaseBody());
		long time = body.getLastBodyTime();
		assertTrue(time >= before && time <= System.currentTimeMillis());
		// The pause would make a reset timer differ from time, so the equality below proves the
		// second spend kept it.
		Thread.sleep(5);
		assertTrue(body.decreaseBody());
		assertEquals(time, body.getLastBodyTime());

		// A fresh start rereads the stored value, so 1/3 remains.
		Robolectric.setupActivity(MainActivity.class);
		assertEquals("1/3", body.getBodyText());
		assertTrue(body.isNeedAddBody());
	}

	@Test
	public void spendAtZeroIsRefused() {
		body.decreaseBody();
		body.decreaseBody();
		body.decreaseBody();
		long time = body.getLastBodyTime();
		// At zero the spend fails and changes neither the count nor the timer.
		assertFalse(body.decreaseBody());
		assertEquals(0, body.getOwnBodyValue());
		assertEquals(time, body.getLastBodyTime());
	}

	@Test
	public void regainClampsAndClearsTimerAtFull() throws InterruptedException {
		body.decreaseBody();
		body.decreaseBody();
		// Each addFullBody here raises the count by one, from 1 to 2 then 3; the timer is cleared
		// only on reaching 3.
		body.addFullBody();
		assertEquals(2, body.getOwnBodyValue());
		assertNotEquals(0L, body.getLastBodyTime());
		body.addFullBody();
		assertEquals(3, body.getOwnBodyValue());
		assertEquals(0L, body.getLastBodyTime());
		assertFalse(body.increaseBody(1));

		body.decreaseBody();
		long time = body.getLastBodyTime();
		body.decreaseBody();
		Thread.sleep(5);
		// Regaining below full restarts the timer at the current time, later than the earlier
		// spend.
		assertTrue(body.increaseBody(1));
		assertEquals("2/3", body.getBodyText());
		assertTrue(body.getLastBodyTime() > time);
		// Adding 5 to 2 stops at the maximum of 3.
		assertTrue(body.increaseBody(5));
		assertEquals("3/3", body.getBodyText());
		assertEquals(0L, body.getLastBodyTime());
	}
}
