/*
 * Starts the launch activity under Robolectric on a 1080 px wide screen and checks the grid sizes
 * and piece image size it leaves in Constant and BitmapManager.
 */
package com.li.game.shockEgg;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.li.game.shockEgg.domain.Constant;
import com.li.game.shockEgg.manager.BitmapManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * 启动: 屏幕宽 1080 (robolectric.properties) 时的格子大小
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void startComputesGridAndLoadsPieces() {
		Robolectric.setupActivity(MainActivity.class);
		assertEquals(1080, Constant.SCREEN_WIDTH);
		assertEquals(100, Constant.GRID_WIDTH);
		// Cell width plus the 2 px interval: 100 + 2.
		assertEquals(102, Constant.GRID_UNIT);
		assertEquals(29, Constant.GRID_START);
		// Pieces come back scaled to the cell, 100 by 100.
		Bitmap piece = BitmapManager.getInstance().getBitmapForContainer(R.drawable.one);
		assertEquals(100, piece.getWidth());
		assertEquals(100, piece.getHeight());
	}
}
