package com.telsatia.lib.app;

import android.app.Application;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Scanner;

/** Base application: keeps the base activity and the player's registration. */
public abstract class YGApplication extends Application {

	static final String PREF_REG_STATE = "reg_state";
	static final String PREF_PLAYER_NAME = "player_name";

	private YGBaseActivity mBaseActivity;

	protected abstract Class<?> getBaseActitityClass();
	public abstract int getNumLeaderboardType();
	public abstract int getDefaultLeaderboardType();
	public abstract int[][] getLeaderboardTypeMetaData();
	public abstract int getDefaultAppConfigResId();
	public abstract int getDefaultFeedsResId();
	public abstract int getDefaultLeaderboardResId();
	public abstract String getAppName();
	public abstract String getAppTag();
	public abstract int getAppId();
	public abstract String getAdMobId();
	public abstract Class<?> getLauncherActitityClass();

	/** The open base activity, or null. */
	public YGBaseActivity getBaseActivity() {
		return mBaseActivity;
	}

	/** Keeps act if it is of the base activity class, else null. */
	void setBaseActivity(YGBaseActivity act) {
		mBaseActivity = getBaseActitityClass().isInstance(act) ? act : null;
	}

	/** 0 until the native user flow registers the player, then 2. */
	public int isRegisteredPlayer() {
		return getSharedPreferences(getAppTag(), MODE_PRIVATE).getInt(PREF_REG_STATE, 0);
	}

	/** Reads the res/raw JSON file resId. */
	public JSONObject readRawJson(int resId) {
		try (Scanner in = new Scanner(getResources().openRawResource(resId), "UTF-8")) {
			return new JSONObject(in.useDelimiter("\\A").next());
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
	}
}
