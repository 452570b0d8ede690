/*
 * Tracks stamina as a persisted count from 0 to BODY_MAX_VALUE, read as full when nothing is
 * stored, plus BODY_TIME, the moment regeneration started, which is 0 whenever stamina is full.
 * decreaseBody stamps BODY_TIME only when leaving full, and the increase methods zero it on
 * reaching full.
 */
package com.li.game.shockEgg.manager;

import com.li.game.shockEgg.util.ShareFileUtils;

/**
 * 体力管理
 *
 */
public class BodyManager {

	/**
	 * 体力显示内容 满体力值/加体力值界面
	 */
	public static final int BODY_MAX_VALUE = 3;
	/**
	 * 自动添加体力的时间
	 */
	public static final int ADD_BODY_TIME = 30;
	
	public static final int BODY_GRID_NUM = 5;
	
	public static final int BODY_VIEW_SIZE = 10;
	
	public static final String OWN_BODY_VALUE = "own_body_value";
	
	public static final String BODY_TIME = "body_time";
	
	private static BodyManager bodyManager = new BodyManager();
	
	private BodyManager(){}
	
	public static BodyManager getInstance(){
		return bodyManager;
	}
	
	public String getBodyText(){
		StringBuffer sb = new StringBuffer();
		int value = ShareFileUtils.getInt(OWN_BODY_VALUE, BODY_MAX_VALUE);
		sb.append(value).append("/").append(BODY_MAX_VALUE);
		return sb.toString();
	}
	
	public boolean isNeedAddBody(){
		int value = ShareFileUtils.getInt(OWN_BODY_VALUE, BODY_MAX_VALUE);
		if(value == BODY_MAX_VALUE){
			return false;
		}
		return true;
	}
	
	/**
	 * Adds one point and leaves BODY_TIME alone unless that point reaches the maximum.
	 */
	public void addFullBody(){
		int value = ShareFileUtils.getInt(OWN_BODY_VALUE, BODY_MAX_VALUE);
		if(value < BODY_MAX_VALUE){
			++value;
			ShareFileUtils.setInt(OWN_BODY_VALUE, value);
			if(value >= BODY_MAX_VALUE){
				ShareFileUtils.setLong(BODY_TIME, 0L);
			}
		}
	}
	
	/**
	 * Adds count, capped at the maximum, and restarts BODY_TIME at now, or zeroes it when full;
	 * e.g. 1 plus 5 stores 3 with time 0. Returns false without writing when already full.
	 */
	public boolean increaseBody(int count){
		boolean result = false;
		int value = ShareFileUtils.getInt(OWN_BODY_VALUE, BODY_MAX_VALUE);
		if(value < BODY_MAX_VALUE){
			value += count;
			if(value >= BODY_MAX_VALUE){
				value = BODY_MAX_VALUE;
			}
			ShareFileUtils.setInt(OWN_BODY_VALUE, value);
			long time = getNowTime();
			if(value == BODY_MAX_VALUE){
				time = 0L;
			}
			ShareFileUtils.setLong(BODY_TIME, time);
			result = true;
		}
		return result;
	}
	
	public boolean decreaseBody(){
		boolean result;
		int value = ShareFileUtils.getInt(OWN_BODY_VALUE, BODY_MAX_VALUE);
		// Zero or less cannot be spent, so false is returned and nothing is written.
		if(value <= 0){
			// 数值不正确
			result = false;
		}else{
			if(value == BODY_MAX_VALUE){
				ShareFileUtils.setLong(BODY_TIME, getNowTime());
			}
			--value;
			ShareFileUtils.setInt(OWN_BODY_VALUE, value);
			result = true;
		}
		return result;
	}
	
	public int getOwnBodyValue(){
		int value = ShareFileUtils.getInt(OWN_BODY_VALUE, BODY_MAX_VALUE);
		return value;
	}
	
	public long getLastBodyTime(){
		return ShareFileUtils.getLong(BODY_TIME, 0L);
	}
	
	public long getNowTime(){
		return System.currentTimeMillis();
	}
	
}
