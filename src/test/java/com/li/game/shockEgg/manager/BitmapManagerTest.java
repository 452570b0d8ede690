/*
 * Checks image lookups once the activity has sized the grid, and the score, level-target and
 * praise tables.
 */
package com.li.game.shockEgg.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.li.game.shockEgg.MainActivity;
import com.li.game.shockEgg.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 图片与计分: 启动后屏幕宽 1080, 格子 100
 */
@RunWith(RobolectricTestRunner.class)
public class BitmapManagerTest {
	/**
	 * The same singleton that the activity initialises on start.
	 */
	private BitmapManager bm = BitmapManager.getInstance();

	@Test
	public void givesGameImagesAfterStart() {
		Robolectric.setupActivity(MainActivity.class);
		List<Integer> nums = Arrays.asList(1, 2, 3, 7, 8, 9);
		// Thirty random draws must each map to one of 1, 2, 3, 7, 8 or 9.
		for (int i = 0; i < 30; i++) {
			assertTrue(nums.contains(bm.getNumByDraId(bm.randomDraIdForGameArr())));
		}
		Bitmap current = bm.getNumBitmap(BitmapManager.CURRENT_FLAG, 5);
		Bitmap target = bm.getNumBitmap(BitmapManager.TARGET_FLAG, 5);
		assertEquals(50, current.getWidth());
		assertEquals(50, target.getHeight());
		// Current and target digits for the same number are distinct bitmaps, both 50 px.
		assertNotSame(current, target);
		for (int i = 0; i < 3; i++) {
			assertNotNull(bm.getBoomBitmap(i));
		}
		// Only indices 0 to 2 have boom frames; 3 gives null.
		assertNull(bm.getBoomBitmap(3));
		assertEquals(330, bm.getTitleBitmap(R.drawable.tar_point).getWidth());
		assertEquals(100, bm.getBitmapForContainer(bm.getDraIdForBgArr(0)).getWidth());
		// getBitmapForResource returns the drawable unscaled, 32 by 28, unlike container images
		// scaled to the 100 px cell.
		Bitmap raw = bm.getBitmapForResource(R.drawable.level);
		assertEquals(32, raw.getWidth());
		assertEquals(28, raw.getHeight());
	}

	@Test
	public void scoresCountsLeftoversLevelsAndPraise() {
		// This test does not start the activity: a count of 10 scores 50; leftovers of 0 give
		// 2000, 4 give 1680 and 15 give 0; targets for levels 1, 3 and 10 are 1000, 4000 and
		// 22000.
		assertEquals(50, bm.getScoreByCount(10));
		assertEquals(2000, bm.getLeftScoreByCount(0));
		assertEquals(1680, bm.getLeftScoreByCount(4));
		assertEquals(0, bm.getLeftScoreByCount(15));
		assertEquals(1000, bm.getTargetPointByLevel(1));
		assertEquals(4000, bm.getTargetPointByLevel(3));
		assertEquals(22000, bm.getTargetPointByLevel(10));
		// Praise is -1 below a count of 9, good at 9, and pretty from 13 up.
		assertEquals(-1, bm.getPraiseBitmap(8));
		assertEquals(R.drawable.good, bm.getPraiseBitmap(9));
		assertEquals(R.drawable.pretty, bm.getPraiseBitmap(13));
		assertEquals(R.drawable.pretty, bm.getPraiseBitmap(20));
	}
}
