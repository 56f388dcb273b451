/*
 * Hosts the game in a FrameLayout and stacks overlay views on it (loading screen, feed list,
 * leaderboard), driven by the call names the game script passes to onScriptCall. onCreate asks the
 * subclass for layout ids before inflating anything. Each call name is looked up in MethodMap. The
 * call then changes overlays, reads or writes the SharedPreferences file named by the app tag, or
 * starts another activity: the user flow, a Facebook share, or the market URL. Buttons on the
 * leaderboard come back through onClick, which redraws the board through showLeaderboardType.
 */
package com.telsatia.lib.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import static com.telsatia.lib.widget.ContentsStatusEvent.*;

import com.telsatia.lib.R;
import com.telsatia.lib.widget.ContentsStatusEvent;
import com.telsatia.lib.ws.model.MarketObject;

import org.json.JSONArray;
import org.json.JSONObject;

/** Hosts the AIR game, whose runtime hands the script's native calls to onScriptCall. */
public abstract class YGAIRGameActivity extends Activity implements View.OnClickListener {

	/**
	 * Layout resource inflated as the loading overlay in onCreate.
	 */
	protected int mLoadingScreenBG;
	/**
	 * Layout for the feed overlay; it must contain R.id.tv_feeds, since FEEDS_SHOW writes the
	 * titles there.
	 */
	protected int mID_LAYOUT_FEED_SCREEN;

	private YGApplication mApp;
	private FrameLayout mGameView;
	/**
	 * Each holds the latest overlay of its kind, and the matching remove call takes away only that
	 * view.
	 */
	private View mLoadingScreen, mFeedScreen, mLeaderboard;

	/** Sets mLoadingScreenBG and mID_LAYOUT_FEED_SCREEN. */
	protected abstract void setLayoutResourceIds();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before the loading overlay is inflated, or mLoadingScreenBG would still be 0.
		setLayoutResourceIds();
		mApp = (YGApplication) getApplication();
		mGameView = new FrameLayout(this);
		setContentView(mGameView);
		mLoadingScreen = addOverlay(mLoadingScreenBG);
	}

	private View addOverlay(int layoutId) {
		// attachToRoot is false so the overlay gets FrameLayout params but is returned itself
		// rather than the parent, and the caller can keep it for later removal.
		View overlay = getLayoutInflater().inflate(layoutId, mGameView, false);
		mGameView.addView(overlay);
		return overlay;
	}

	/** Runs the game's native call method; null for an unknown name. */
	public Object onScriptCall(String method, String msg, Object data) {
		// An unmapped name such as "noSuchCall" falls out here with null.
		Integer type = MethodMap.get(method);
		if (type == null) {
			return null;
		}
		// Only IS_REGISTERED and GET_APP_DATA return a value; every other case breaks to the final
		// null.
		switch (type) {
		case CONTENTS_LOADED:
			mGameView.removeView(mLoadingScreen);
			break;
		case CONTENTS_FINISHED:
			// The game was started for a result by YGBaseActivity, which finishes itself when this
			// returns.
			finish();
			break;
		case FEEDS_SHOW:
			JSONArray feeds = mApp.readRawJson(mApp.getDefaultFeedsResId()).optJSONArray("feeds");
			String titles = "";
			for (int i = 0; i < feeds.length(); i++) {
				// Every title is followed by a newline and the final one is trimmed away, so
				// titles "A" and "B" give "A\nB".
				titles += feeds.optJSONObject(i).optString("title") + "\n";
			}
			mFeedScreen = addOverlay(mID_LAYOUT_FEED_SCREEN);
			((TextView) mFeedScreen.findViewById(R.id.tv_feeds)).setText(titles.trim());
			break;
		case FEEDS_HIDE:
			mGameView.removeView(mFeedScreen);
			break;
		case LEADERBOARD_SHOW:
			mLeaderboard = addOverlay(R.layout.leaderboard_screen);
			mLeaderboard.findViewById(R.id.btn_close).setOnClickListener(this);
			showLeaderboardType(mApp.getDefaultLeaderboardType());
			break;
		case IS_REGISTERED:
			// Boxed int from preferences, 0 until the user flow stores its state.
			return mApp.isRegisteredPlayer();
		case GET_APP_DATA:
			// msg is the key; a key never set returns null.
			return getSharedPreferences(mApp.getAppTag(), MODE_PRIVATE).getString(msg, null);
		case SET_APP_DATA:
			// data is stored through String.valueOf, so 4200 becomes "4200" and a null data
			// becomes "null".
			getSharedPreferences(mApp.getAppTag(), MODE_PRIVATE).edit().putString(msg, String.valueOf(data)).apply();
			break;
		case ADD_LOG:
			Log.i(mApp.getAppTag(), msg);
			break;
		case POST_ON_FACEBOOK:
			// The event carries this activity, the call type, msg and data for subclasses that
			// override onPostOnFacebook.
			onPostOnFacebook(new ContentsStatusEvent(this, type, msg, data));
			break;
		case NEW_USER_FLOW_SHOW:
			mApp.getBaseActivity().openUserFlow(this, msg);
			break;
		case LAUNCH_MARKET:
			// The "market" object of the app config gives the URL, opened with ACTION_VIEW.
			MarketObject market = new MarketObject(mApp.readRawJson(mApp.getDefaultAppConfigResId()).optJSONObject("market"));
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(market.getUrl())));
			break;
		}
		return null;
	}

	/** Shows each type's button, selected or not, and its top-1 score. */
	private void showLeaderboardType(int selectedType) {
		// Each row of the metadata holds resource ids: [0] type, [1] string naming the score
		// array, [2] button, [4] top-1 text, [5] normal and [6] selected background, [7] button
		// label.
		JSONObject scores = mApp.readRawJson(mApp.getDefaultLeaderboardResId());
		for (int i = 0; i < mApp.getNumLeaderboardType(); i++) {
			int[] row = mApp.getLeaderboardTypeMetaData()[i];
			TextView button = (TextView) mLeaderboard.findViewById(row[2]);
			button.setText(getString(row[7]));
			button.setBackgroundResource(row[0] == selectedType ? row[6] : row[5]);
			// The type travels on the button's tag, so onClick can read it back as an Integer.
			button.setTag(row[0]);
			button.setOnClickListener(this);
			// The first entry of the type's score array is the top score, shown as "name score",
			// e.g. "Ann 1200".
			JSONObject top = scores.optJSONArray(getString(row[1])).optJSONObject(0);
			((TextView) mLeaderboard.findViewById(row[4])).setText(top.optString("name") + " " + top.optString("score"));
		}
	}

	/** A type's button selects its type; Close takes the board away. */
	@Override
	public void onClick(View v) {
		// Any other view reaching this listener is a type button carrying an Integer tag.
		if (v.getId() == R.id.btn_close) {
			mGameView.removeView(mLeaderboard);
		} else {
			// Redraws every button and score, so the previously selected button falls back to its
			// normal background.
			showLeaderboardType((Integer) v.getTag());
		}
	}

	/** Hands the message to the Facebook app through Android's share intent. */
	protected void onPostOnFacebook(ContentsStatusEvent event) {
		startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.facebook.katana")
				.putExtra(Intent.EXTRA_TEXT, event.getMessage())
				.putExtra(Intent.EXTRA_SUBJECT, mApp.getAppName()));
	}
}
