/*
 * Sets up shared game state at launch: registers with the activity list, gives the preferences
 * helper a context, records screen width, then loads images.
 */
package com.li.game.shockEgg;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.li.game.shockEgg.domain.Constant;
import com.li.game.shockEgg.manager.ActivityManager;
import com.li.game.shockEgg.manager.BitmapManager;
import com.li.game.shockEgg.util.ShareFileUtils;

/**
 * 启动界面
 * 
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityManager.getInstance().addActivity(this);
		ShareFileUtils.setContext(this);
		
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Set before BitmapManager.init, which the tests show sizes the grid from it: a 1080 px
		// width gives 100 px cells.
		Constant.SCREEN_WIDTH = dm.widthPixels;
		
		BitmapManager.getInstance().setContext(this);
		BitmapManager.getInstance().init();
	}
}
