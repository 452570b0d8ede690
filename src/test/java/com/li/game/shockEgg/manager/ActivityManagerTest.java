/*
 * Checks that starting the activity again finishes the one ActivityManager already holds, and that
 * finishAllActivity finishes whichever remains.
 */
package com.li.game.shockEgg.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.li.game.shockEgg.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 界面切换: 每次启动关闭之前的界面
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityManagerTest {

	@Test
	public void secondStartFinishesFirstAndFinishAllFinishesHeld() {
		MainActivity first = Robolectric.setupActivity(MainActivity.class);
		MainActivity second = Robolectric.setupActivity(MainActivity.class);
		// The first instance is finished as a side effect of the second one's onCreate registering
		// itself.
		assertTrue(first.isFinishing());
		assertFalse(second.isFinishing());
		ActivityManager.getInstance().finishAllActivity();
		assertTrue(second.isFinishing());
	}
}
