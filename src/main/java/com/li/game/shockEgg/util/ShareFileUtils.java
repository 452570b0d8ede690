/*
 * Reads and writes ints and longs in one private SharedPreferences file through static methods;
 * setContext must run before any of them, since each call gets the file from the stored context.
 */
package com.li.game.shockEgg.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取
 * 
 */
public class ShareFileUtils {
	public static final String SHARE_FILE_NAME = "shock_egg";
	
	private static Context context;
	
	public static void setContext(Context mContext){
		context = mContext;
	}
	
	private static SharedPreferences getShare(){
		// Looked up again on every call rather than cached.
		return context.getSharedPreferences(SHARE_FILE_NAME, Context.MODE_PRIVATE);
	}
	
	public static int getInt(String key,int defValue){
		return getShare().getInt(key, defValue);
	}
	
	public static void setInt(String key,int value){
		// commit writes synchronously, so the value is stored before the call returns.
		getShare().edit().putInt(key, value).commit();
	}
	
	public static long getLong(String key,long defValue){
		return getShare().getLong(key, defValue);
	}
	
	public static void setLong(String key,long value){
		getShare().edit().putLong(key, value).commit();
	}
}
