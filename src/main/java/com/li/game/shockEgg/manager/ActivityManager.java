/*
 * Keeps only the newest activity open: addActivity first drains the queue, finishing each queued
 * activity, then enqueues the new one.
 */
package com.li.game.shockEgg.manager;

import android.app.Activity;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * 活动管理类
 * 
 */
public class ActivityManager {
	private static ActivityManager actManager = new ActivityManager();
	private LinkedBlockingQueue<Activity> activityQueue = new LinkedBlockingQueue<Activity>();
	
	private ActivityManager(){}
	
	public static ActivityManager getInstance(){
		return actManager;
	}
	
	public void addActivity(Activity newActivity){
		// 每次添加的时候 关闭之前的activity
		finishAllActivity();
		activityQueue.add(newActivity);
	}
	
	private void closeActivity(Activity activity){
		if(activity != null){
			// Exceptions from finish are swallowed so one failure cannot stop the draining loop.
			try{
				activity.finish();
			}catch(Exception e){}
		}
	}
	
	public void finishAllActivity(){
		Activity mActivity = null;
		while((mActivity = activityQueue.poll()) != null){
			closeActivity(mActivity);
		}
	}
	
	
}
