/*
 * Supplies the Diner Frenzy specifics through overrides of YGApplication: MainActivity as both
 * base and launcher activity, three leaderboard types, raw resource ids for default config, feeds
 * and scores, and app name, tag, id and AdMob id read from string resources.
 */
package com.telsatia.dinerfrenzy.app;

import com.telsatia.dinerfrenzy.R;
import com.telsatia.dinerfrenzy.activity.MainActivity;
import com.telsatia.lib.app.YGApplication;

public class DinerFrenzyApplication extends YGApplication{

	protected String mAPP_PREFIX = "nom.dinerfrenzy";
	
	/**
	 * Equals the type code in the first column of the easy row below.
	 */
	protected int DEFAULT_LEADERBOARD_TYPE = 23;
	/**
	 * Set by hand to the row count of mLeaderboardTypes, not taken from the array length.
	 */
	protected int mNumLeaderboardTypes = 3;
	/**
	 * Each row holds eight ints: type code, leaderboard string, button id, a zero, top-score text
	 * view id, normal and selected button drawables, and display name string.
	 */
	protected int [][] mLeaderboardTypes = {
			// Type, leaderboard name, UI button,
			{23, R.string.leaderboard_easy, R.id.btn_type_easy, 0, 
				R.id.tv_easy_global_top1, R.drawable.leaderboard_btn_easy, R.drawable.leaderboard_btn_easy_selected, R.string.leaderboard_name_easy},
			{24, R.string.leaderboard_medium, R.id.btn_type_medium, 0,
				R.id.tv_medium_global_top1, R.drawable.leaderboard_btn_medium, R.drawable.leaderboard_btn_medium_selected, R.string.leaderboard_name_medium},
			{25, R.string.leaderboard_hard, R.id.btn_type_hard, 0,
				R.id.tv_hard_global_top1, R.drawable.leaderboard_btn_hard, R.drawable.leaderboard_btn_hard_selected, R.string.leaderboard_name_hard}
		};
    
	@Override
    protected Class<?> getBaseActitityClass() {	
    	return MainActivity.class;
	}

	@Override
    public int getNumLeaderboardType() {
	   return mNumLeaderboardTypes;
	}

	@Override
    public int getDefaultLeaderboardType() {
	   return DEFAULT_LEADERBOARD_TYPE;
    }
    
	@Override
    public int[][] getLeaderboardTypeMetaData() {
	   return this.mLeaderboardTypes;
    }
    
	@Override
	public int getDefaultAppConfigResId() {
		return R.raw.default_app_config;
	}

	@Override
	public int getDefaultFeedsResId() {
		return R.raw.default_feed;
	}

	@Override
	public int getDefaultLeaderboardResId() {
		return R.raw.default_leaderboard_score;
	}
	
	@Override
	public String getAppName() {
		return this.getResources().getString(R.string.app_name);
	}
	
	@Override
	public String getAppTag(){
		return this.getResources().getString(R.string.app_tag);		
	}
	
	@Override
	public int getAppId() {
		// Throws NumberFormatException if the app_id string is not a plain decimal integer.
		return Integer.parseInt(this.getResources().getString(R.string.app_id));
	}
	
	@Override
	public String getAdMobId() {
		return this.getResources().getString(R.string.admob_id);
	}

	@Override
	public Class<?> getLauncherActitityClass() {
		return MainActivity.class;
	}	
}
