/*
 * Carries a status notification from contents to listeners as an integer type code, a message and
 * an optional data object, all fixed at construction. The static MethodMap turns a script method
 * name into one of these type codes, so a call made by name can become an event of that type.
 */
package com.telsatia.lib.widget;

import java.util.EventObject;
import java.util.HashMap;

public class ContentsStatusEvent extends EventObject {

	private String mMsg;
	private int mType;
	private Object mData;
	
	public static final int CONTENTS_LOADED = 1;
	public static final int CONTENTS_FULLSCREEN_ON = 2;
	public static final int CONTENTS_FULLSCREEN_OFF = 3;
	public static final int ANDROID_BACK_BUTTON = 4;
	public static final int GAME_OVER = 5;
	public static final int CONTENTS_FINISHED = 6;
	public static final int FEEDS_SHOW = 7;
	public static final int FEEDS_HIDE = 8;
	public static final int LEADERBOARD_SHOW = 9;
	public static final int SET_INPUT_EVENT_LISTENER = 10;
	public static final int SET_YGPF_EVENT_LISTENER = 11;
	public static final int GET_APP_DATA = 12;
	public static final int SET_APP_DATA = 13;
	public static final int ADD_LOG = 14;
	public static final int POST_ON_FACEBOOK = 15;
	public static final int IS_REGISTERED = 16;
	public static final int NEW_USER_FLOW_SHOW = 17;
	public static final int FEEDBACK_SHOW = 18;
	public static final int LAUNCH_MARKET = 19;
	
	/**
	 * The PF_ codes reuse the values 1 to 4, which already belong to event types, so a bare int
	 * cannot tell the two sets apart.
	 */
	public static final int PF_FEEDS = 1;
	public static final int PF_LEADERBOARD = 2;
	public static final int PF_NEW_USER_FLOW = 3;
	public static final int PF_FEEDBACK = 4;
	
	// Maps script method names to event types
	public static final HashMap<String, Integer> MethodMap = new HashMap<String, Integer>();

	/**
	 * The response and connect codes sit at 100 and above, outside the 1 to 19 range of the event
	 * types.
	 */
	public static final int WS_RESPONSE_SUCCESS = 100;
	public static final int WS_RESPONSE_ERROR = 101;
	
	public static final int FACEBOOK_CONNECT_REQUIRED = 200;

	
	static {
		// Filled once at class initialization. Two names map to POST_ON_FACEBOOK. The fullscreen
		// and back button types have no name here, so get returns null for them and for any
		// unlisted name.
		MethodMap.put("contentsLoaded", CONTENTS_LOADED);
		MethodMap.put("contentsFinished",CONTENTS_FINISHED);
		MethodMap.put("gameOvered",GAME_OVER);
		MethodMap.put("showFeeds",FEEDS_SHOW);
		MethodMap.put("hideFeeds", FEEDS_HIDE);
		MethodMap.put("showLeaderboard",LEADERBOARD_SHOW);
		MethodMap.put("showNewUserFlow",NEW_USER_FLOW_SHOW);
		MethodMap.put("showFeedback", FEEDBACK_SHOW);
		MethodMap.put("setInputEventListener", SET_INPUT_EVENT_LISTENER);
		MethodMap.put("setYGPlatformEventListener", SET_YGPF_EVENT_LISTENER);
		MethodMap.put("getAppData", GET_APP_DATA);
		MethodMap.put("setAppData", SET_APP_DATA);
		MethodMap.put("addLog", ADD_LOG);
		MethodMap.put("isRegisteredPlayer", IS_REGISTERED);
		MethodMap.put("postOnFacebook", POST_ON_FACEBOOK);
		MethodMap.put("postMessageOnFacebook", POST_ON_FACEBOOK);
		MethodMap.put("launchMarket", LAUNCH_MARKET);
	}
	
	public ContentsStatusEvent(Object source, int type, String msg, Object data) {
		super(source);
		mMsg = msg;
		mType = type;
		mData = data;
	}
	
	/**
	 * Leaves the data object null.
	 */
	public ContentsStatusEvent(Object source, int type, String msg) {
		this(source, type, msg, null);
	
	}


	public String getMessage()
	{
		return mMsg;
	}
	
	public int getType() {
		return mType;
	}
	
	public Object getData() {
		return mData;
	}
}
