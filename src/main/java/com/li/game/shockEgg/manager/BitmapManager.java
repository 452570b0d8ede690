/*
 * Sizes the game grid from the screen width and pre-renders each image set into fixed-size bitmaps
 * keyed by drawable id, then serves those bitmaps along with game arithmetic: random tile picks,
 * tile values, praise choice, and score and level targets. setContext must be called before init,
 * because init draws resources through the context, and init must run before any getter that reads
 * bitmapContainer or numMap. init writes GRID_WIDTH, GRID_UNIT and GRID_START back into Constant.
 */
package com.li.game.shockEgg.manager;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.li.game.shockEgg.R;
import com.li.game.shockEgg.domain.Constant;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class BitmapManager {
	public static final String CURRENT_FLAG = "current_flag";
	public static final String TARGET_FLAG = "target_flag";
	
	private static final int BASE_SCORE = 5;
	private static final int[] leftScoreArr = {2000, 1980, 1920, 1820, 1680, 1500, 1280, 1020, 720, 380, 0};
	
	private static BitmapManager bitmapManager = new BitmapManager();
	private Context context;
	
	/**
	 * 每部分图片只加载一次  第一次加载后 变为false
	 */
	private volatile boolean isLoad = true;
	private Map<Integer,Bitmap> bitmapContainer = new HashMap<Integer,Bitmap>();
	private Map<Integer,Integer> numMap = new HashMap<Integer,Integer>();
	private Random random = new Random();
	
	
	private int[] bgArr = {R.drawable.game_grid};
					
	private int[] gameArr = {R.drawable.one,R.drawable.two,R.drawable.three,
			R.drawable.seven,R.drawable.eight,R.drawable.nine
			};
	
	private int[] targetArr = {R.drawable.num00,R.drawable.num01,
			R.drawable.num02,R.drawable.num03,R.drawable.num04,
			R.drawable.num05,R.drawable.num06,R.drawable.num07,
			R.drawable.num08,R.drawable.num09,
			};
	
	private int[] currentArr = {R.drawable.num0,R.drawable.num1,
			R.drawable.num2,R.drawable.num3,R.drawable.num4,
			R.drawable.num5,R.drawable.num6,R.drawable.num7,
			R.drawable.num8,R.drawable.num9,
			};
	
	private int[] titleArr = {R.drawable.tar_point,R.drawable.cur_point};
	
	private int[] iconArr = {R.drawable.btn_sound_nor,R.drawable.btn_sound_close};
	
	private int[] praiseArr = {R.drawable.good,R.drawable.geat,R.drawable.nice,R.drawable.amazing,R.drawable.pretty};
	
	private int[] levelArr = {R.drawable.level};
	
	private int[] passArr = {R.drawable.pass};
	
	/** 爆炸效果 **/
	private int[] boomArr = {R.drawable.boom1,R.drawable.boom2,R.drawable.boom3};
	
	private final int BASE_COUNT = 9;
	
	private BitmapManager(){}
	

	public static BitmapManager getInstance(){
		return bitmapManager;
	}
	
	public void setContext(Context context){
		this.context = context;
	}
	
	/**
	 * 初始化所有图片
	 */
	public void init() {
		// The flag is cleared before loading, so later calls skip all work, including the
		// recompute of the Constant fields.
		if(isLoad){
			isLoad = false;
			
			// Ten cells and twenty intervals across the width: e.g. width 720, start 10 and
			// interval 2 give interValue 60, gridSize 66 and unit 68, and GRID_START is re-centred
			// to (720 - 680 - 2) / 2 = 19.
			int interValue = Constant.GRID_START * 2 + Constant.GRID_INTERVAL * 20;
			int gridSize = (Constant.SCREEN_WIDTH - interValue) / 10;
			Constant.GRID_WIDTH = gridSize;
			Constant.GRID_UNIT = Constant.GRID_WIDTH + Constant.GRID_INTERVAL;
			Constant.GRID_START = (Constant.SCREEN_WIDTH - (Constant.GRID_UNIT * 10) - Constant.GRID_INTERVAL) / 2;
			
			addBitmapToMapByArr(bgArr,Constant.GRID_WIDTH, Constant.GRID_WIDTH,bitmapContainer);
			addBitmapToMapByArr(gameArr,Constant.GRID_WIDTH, Constant.GRID_WIDTH,bitmapContainer);
			addBitmapToMapByArr(titleArr,(int)(Constant.GRID_WIDTH * 3.3), (int)(Constant.GRID_WIDTH * 1.1),bitmapContainer);
			addBitmapToMapByArr(levelArr,Constant.GRID_WIDTH, (int)(Constant.GRID_WIDTH * 0.9),bitmapContainer);
			addBitmapToMapByArr(targetArr,Constant.GRID_WIDTH / 2, Constant.GRID_WIDTH / 2,bitmapContainer);
			addBitmapToMapByArr(currentArr,Constant.GRID_WIDTH / 2, Constant.GRID_WIDTH / 2,bitmapContainer);
			addBitmapToMapByArr(iconArr,Constant.GRID_WIDTH + 20, Constant.GRID_WIDTH + 20,bitmapContainer);
			addBitmapToMapByArr(praiseArr,Constant.GRID_WIDTH * 4, Constant.GRID_WIDTH * 2,bitmapContainer);
			addBitmapToMapByArr(passArr,Constant.GRID_WIDTH * 2, Constant.GRID_WIDTH * 2,bitmapContainer);
			addBitmapToMapByArr(boomArr,Constant.GRID_WIDTH * 2, Constant.GRID_WIDTH * 2,bitmapContainer);
			// Maps each tile drawable to the face value it counts as; only the six gameArr ids get
			// entries.
			numMap.put(R.drawable.one,1);
			numMap.put(R.drawable.two,2);
			numMap.put(R.drawable.three,3);
			numMap.put(R.drawable.seven,7);
			numMap.put(R.drawable.eight,8);
			numMap.put(R.drawable.nine,9);
		}
	}
	
	/**
	 * Draws each drawable scaled into a new ARGB_8888 bitmap of the given size and stores it under
	 * its resource id, so a repeated id replaces the earlier bitmap.
	 */
	private void addBitmapToMapByArr(int[] arr,int mWidth,int mHeight,Map<Integer,Bitmap> map){
		int drawId;
		Bitmap mBitmap;
		Canvas mCanvas;
		Drawable drawable;
		
		for(int index = 0;index < arr.length;index++){
			drawId = arr[index];
			mBitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
			mCanvas = new Canvas(mBitmap);
			drawable = context.getResources().getDrawable(drawId);
			drawable.setBounds(0, 0, mWidth, mHeight);
			drawable.draw(mCanvas);
			map.put(drawId, mBitmap);
		}
	}
	
	/**
	 * 随机生成图片的id
	 */
	public int randomDraIdForGameArr(){
		int size = gameArr.length;
		int index = random.nextInt(size);
		int draId = gameArr[index];
		return draId;
	}

	
	public int getNumByDraId(int draId){
		// Unboxing the map result throws NullPointerException for any id outside gameArr, or
		// before init has filled numMap.
		int num = numMap.get(draId);
		return num;
	}
	
	public int getDraIdForBgArr(int index){
		int draId = bgArr[index];
		return draId;
	}
	
	/**
	 * Decodes at the resource's own size on every call, unlike the cached grid-scaled bitmaps.
	 */
	public Bitmap getBitmapForResource(int draId){
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), draId);
		return bitmap;
	}
	
	public Bitmap getBitmapForContainer(int draId){
		Bitmap bitmap = bitmapContainer.get(draId);
		return bitmap;
	}
	
	/**
	 * Returns explosion frame 0 to 2, or null when index is at or past the frame count.
	 */
	public Bitmap getBoomBitmap(int index){
		int draId;
		Bitmap bitmap;
		int len = boomArr.length;
		if(index >= len){
			bitmap = null;
		}else{
			draId = boomArr[index];
			bitmap = bitmapContainer.get(draId);
		}
		return bitmap;
	}
	
	/**
	 * Any flag other than CURRENT_FLAG selects the target digit set; num must be 0 to 9 to index
	 * the ten-entry arrays.
	 */
	public Bitmap getNumBitmap(String mFlag,int num){
		int[] arr = targetArr;
		if(mFlag.equals(CURRENT_FLAG)){
			arr = currentArr;
		}
		int draId = arr[num];
		Bitmap bitmap = bitmapContainer.get(draId);
		return bitmap;
	}
	
	/**
	 * Counts below BASE_COUNT (9) return -1; from 9 the index is num - 9, clamped to the last
	 * image, so 9 gives the first praise image and 13 or more the last.
	 */
	public int getPraiseBitmap(int num){
		int len = praiseArr.length;
		int index;
		int praiseId;
		if(num < BASE_COUNT){
			// 取值范围出错
			praiseId = -1;
		}else{
			index = num - BASE_COUNT;
			if(index >= len) index = len - 1;
			praiseId = praiseArr[index];
		}
		
		return praiseId;
	}
	
	public Bitmap getTitleBitmap(int resId){
		Bitmap bitmap = bitmapContainer.get(resId);
		return bitmap;
	}
	
	public int getScoreByCount(int count){
		int score = count * BASE_SCORE;
		return score;
	}
	
	/**
	 * Looks up leftScoreArr by num, clamped at the last entry: 0 gives 2000, 3 gives 1820, and 10
	 * or more gives 0; a negative num throws.
	 */
	public int getLeftScoreByCount(int num){
		int len = leftScoreArr.length;
		int index = num;
		if(index >= len){
			index = len - 1;
		}
		int score = leftScoreArr[index];
		return score;
	}
	
	/**
	 * Starts at 1000 for level 1 and, for each level i from 2, adds (i / 2 - 1) * 500 + 1500
	 * capped at 3000: level 2 totals 2500, level 3 4000, level 4 6000; from i = 8 on, each step
	 * adds 3000.
	 */
	public int getTargetPointByLevel(int level){
		int sum = 1000;
		int value = 0;
		for(int i = 2;i <= level;i++){
			value = (i / 2 - 1) * 500 + 1500;
			if(value > 3000) value = 3000;
			sum += value;
		}
		return sum;
	}
	
}
