package com.li.game.shockEgg.domain;

/**
 * 常量
 * 
 */
public class Constant {
	/**
	 * 屏幕宽度, 启动时设置
	 */
	public static int SCREEN_WIDTH;
	/**
	 * 格子起始位置, BitmapManager.init 后按格子大小居中
	 */
	public static int GRID_START = 20;
	/**
	 * 格子间隔
	 */
	public static int GRID_INTERVAL = 2;
	/**
	 * 格子宽度, 由 BitmapManager.init 计算
	 */
	public static int GRID_WIDTH;
	/**
	 * 格子宽度加间隔
	 */
	public static int GRID_UNIT;
}
