/*
 * Parses one underscore-separated level entry into a target score and a rate, skipping the leading
 * level field, so "1_300_50" gives score 300, rate 50.
 */
package com.li.game.shockEgg.domain;

/**
 * 关卡配置
 * 
 */
public class LevelConfig {
	private int score;
	private int rate;
	
	/**
	 * @param info level_score_rate, 例如 1_300_50
	 */
	public LevelConfig(String info){
		String[] arr = info.split("_");
		score = Integer.parseInt(arr[1]);
		rate = Integer.parseInt(arr[2]);
	}
	
	public int getScore(){
		return score;
	}
	
	public int getRate(){
		return rate;
	}
}
