/*
 * Holds the level table, parsed once from level_infos into LevelConfig entries whose list index is
 * level minus one, and persists the current level and the best score. The current level defaults
 * to 1, and passNowLevel raises it by one, capped at the table size. getRateByTopRecord turns the
 * best score into a rate by interpolating between table entries.
 */
package com.li.game.shockEgg.manager;

import com.li.game.shockEgg.domain.LevelConfig;
import com.li.game.shockEgg.util.ShareFileUtils;

import java.util.ArrayList;
import java.util.List;

public class LevelManager {
	
	public static final String LEVEL_FLAG = "level_flag";
	
	public static final String LEVEL_TOP_RECORD = "level_top_record";
	
	private static LevelManager levelManager = new LevelManager();
	
	private static int MIN_LEVEL = 1;

	private static String level_infos = "1_300_50|2_600_60|3_900_70|4_1200_80|5_1500_90|6_5000_100";

	private static List<LevelConfig> levelList = new ArrayList<LevelConfig>();

	static{
		String[] infoArr = level_infos.split("\\|");
		for(String info : infoArr){
			LevelConfig config = new LevelConfig(info);
			levelList.add(config);
		}
	}
	
	private LevelManager(){
		
	}
	
	public static LevelManager getInstance(){
		return levelManager;
	}
	
	public LevelConfig getNowLevelConfig(){
		int curLevel = ShareFileUtils.getInt(LEVEL_FLAG, MIN_LEVEL);
		// A stored level outside 1 to the table size makes get throw IndexOutOfBoundsException.
		return levelList.get(curLevel - 1);
	}
	
	public void resetLevelConfig(){
		ShareFileUtils.setInt(LEVEL_FLAG, MIN_LEVEL);
	}
	
	public int getNowLevelScore(){
		LevelConfig config = getNowLevelConfig();
		return config.getScore();
	}
	
	public void saveTopRecord(int score){
		int topValue = ShareFileUtils.getInt(LEVEL_TOP_RECORD, 0);
		if(score > topValue){
			ShareFileUtils.setInt(LEVEL_TOP_RECORD, score);
		}
	}
	
	public boolean isPassNowLevel(int score){
		LevelConfig config = getNowLevelConfig();
		int mScore = config.getScore();
		if(score >= mScore){
			return true;
		}
		return false;
	}
	
	public void passNowLevel(){
		int curLevel = ShareFileUtils.getInt(LEVEL_FLAG, MIN_LEVEL) + 1;
		int maxLevel = levelList.size();
		if(curLevel > maxLevel) curLevel = maxLevel;
		ShareFileUtils.setInt(LEVEL_FLAG, curLevel);
	}
	
	public int getTopRecord(){
		int topValue = ShareFileUtils.getInt(LEVEL_TOP_RECORD, 0);
		return topValue;
	}
	
	public int getRateByTopRecord() {
		int topValue = getTopRecord();
		if(topValue > 0){
			int level = -1;
			int maxLevel = levelList.size();
			int rate = 0;
			LevelConfig config;
			int score;
			// Scans from the highest level down for the first entry whose score the best score
			// reaches.
			for(int index = levelList.size();index > MIN_LEVEL - 1;index--){
				config = levelList.get(index - 1);
				score = config.getScore();
				if(topValue >= score){
					level = index;
					rate = config.getRate();
					break;
				}
			}
			
			// At the last level that entry's rate is returned as is; otherwise the rate is
			// interpolated toward the next level, starting from score 0 and rate 0 when the best
			// score is below the first level (level still -1).
			if(level < maxLevel){
				// 在某个等级之间 则要算出区间内的百分比
				LevelConfig curConfig = null;
				LevelConfig nextConfig;
				if(level <= 0){
					nextConfig = levelList.get(MIN_LEVEL - 1);
				}else{
					curConfig = levelList.get(level - 1);
					nextConfig = levelList.get(level);
				}
				rate = calRateValue(curConfig,nextConfig,topValue);
			}
			return rate;
		}
		return 0;
	}
	
	private int calRateValue(LevelConfig curConfig,LevelConfig nextConfig,int topScore) {
		int startScore = 0;
		int startRate = 0;
		if(curConfig != null){
			startScore = curConfig.getScore();
			startRate = curConfig.getRate();
		}
		int endScore = nextConfig.getScore();
		int endRate = nextConfig.getRate();
		int scoreValue = endScore - startScore;
		int rateValue = endRate - startRate;
		// Integer linear interpolation that truncates: between scores 300 and 600 with rates 50
		// and 60, a best score of 450 gives 50 + 150 * 10 / 300 = 55.
		int rate = (topScore - startScore) * rateValue / scoreValue;
		int resultRate = startRate + rate;
		System.out.println("rate------------------------------->" + topScore + "|" + resultRate);
		return resultRate;
	}
}
