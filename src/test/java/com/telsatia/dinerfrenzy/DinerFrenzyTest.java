/*
 * Robolectric tests launch the Diner Frenzy MainActivity and GameActivity and drive the library
 * through onScriptCall. They check overlays, stored app data, the registration flow, Facebook
 * share intents, the leaderboard and the market URL. Expected texts and ids come from the app's
 * own resources and configuration.
 */
package com.telsatia.dinerfrenzy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telsatia.dinerfrenzy.activity.GameActivity;
import com.telsatia.dinerfrenzy.activity.MainActivity;
import com.telsatia.lib.app.YGApplication;
import com.telsatia.lib.app.YGNativeUserFlowActivity;
import com.telsatia.lib.ws.model.MarketObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DinerFrenzyTest {

	private MainActivity main;
	private GameActivity game;

	/** Launches the app; MainActivity opens the game. */
	private void startGame() {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The game is built from the Intent MainActivity started, as a real launch would deliver
		// it.
		game = Robolectric.buildActivity(GameActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
	}

	private String text(int id) {
		return ((TextView) game.findViewById(id)).getText().toString();
	}

	@Test
	public void launchOpensGameBehindLoadingScreen() {
		startGame();
		YGApplication app = (YGApplication) game.getApplication();
		// MainActivity registers itself as the base activity in onCreate.
		assertSame(main, app.getBaseActivity());
		assertNotNull(game.findViewById(R.id.splash));
		assertEquals(1042, app.getAppId());
		// Any result delivered to the base activity makes it finish.
		shadowOf(main).receiveResult(new Intent(main, GameActivity.class), Activity.RESULT_OK, null);
		assertTrue(main.isFinishing());
	}

	@Test
	public void gameCallsReachTheActivity() {
		startGame();
		game.onScriptCall("contentsLoaded", null, null);
		// With the splash overlay removed, its id no longer resolves.
		assertNull(game.findViewById(R.id.splash));
		game.onScriptCall("showFeeds", null, null);
		assertEquals("Welcome to Diner Frenzy!\nNew dishes every week", text(R.id.tv_feeds));
		game.onScriptCall("hideFeeds", null, null);
		assertNull(game.findViewById(R.id.tv_feeds));
		game.onScriptCall("setAppData", "best", "4200");
		// Round trip through preferences under the key "best".
		assertEquals("4200", game.onScriptCall("getAppData", "best", null));
		assertNull(game.onScriptCall("noSuchCall", "best", null));
	}

	@Test
	public void facebookPostWaitsForRegistration() {
		startGame();
		game.onScriptCall("postOnFacebook", "Served 40", null);
		Intent flow = shadowOf(game).getNextStartedActivity();
		assertEquals(102, shadowOf(game).getNextStartedActivityForResult().requestCode);
		// Posting before registration is expected to open the user flow as request 102 and start
		// no share yet.
		assertNull(shadowOf(game).getNextStartedActivity());

		YGNativeUserFlowActivity register = Robolectric.buildActivity(YGNativeUserFlowActivity.class, flow).setup().get();
		EditText name = (EditText) register.findViewById(R.id.et_player_name);
		View button = register.findViewById(R.id.btn_register);
		button.performClick();
		// A blank name sets an error and leaves the state at 0.
		assertNotNull(name.getError());
		assertEquals(0, game.onScriptCall("isRegisteredPlayer", null, null));
		name.setText("Ann");
		button.performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
		assertEquals(2, game.onScriptCall("isRegisteredPlayer", null, null));

		// Returning the flow's result to the game is expected to release the pending post.
		shadowOf(game).receiveResult(flow, Activity.RESULT_OK, null);
		assertPosted("Served 40");
		// Once registered, a second call name posts at once.
		game.onScriptCall("postMessageOnFacebook", "Again", null);
		assertPosted("Again");
	}

	private void assertPosted(String message) {
		Intent post = shadowOf(game).getNextStartedActivity();
		// Package, text and subject are joined so one assertion checks all three.
		assertEquals("com.facebook.katana: " + message + " - Diner Frenzy", post.getPackage() + ": "
				+ post.getStringExtra(Intent.EXTRA_TEXT) + " - " + post.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void leaderboardShowsTopScoresAndSelectsType() {
		startGame();
		game.onScriptCall("showLeaderboard", null, null);
		// Top scores of the three types, then the label of the medium button.
		assertEquals("Ann 1200 Cid 2400 Eve 3600 Medium", text(R.id.tv_easy_global_top1) + " " + text(R.id.tv_medium_global_top1)
				+ " " + text(R.id.tv_hard_global_top1) + " " + text(R.id.btn_type_medium));
		// The default type is easy, so its button starts selected.
		assertEquals(R.drawable.leaderboard_btn_easy_selected, background(R.id.btn_type_easy));
		game.findViewById(R.id.btn_type_medium).performClick();
		assertEquals(R.drawable.leaderboard_btn_easy, background(R.id.btn_type_easy));
		assertEquals(R.drawable.leaderboard_btn_medium_selected, background(R.id.btn_type_medium));
		game.findViewById(R.id.btn_close).performClick();
		// Close removes the whole leaderboard overlay.
		assertNull(game.findViewById(R.id.btn_close));
	}

	private int background(int id) {
		// Robolectric's shadow reports the drawable resource the background was created from.
		return shadowOf(game.findViewById(id).getBackground()).getCreatedFromResId();
	}

	@Test
	public void marketOpensConfiguredUrl() throws Exception {
		startGame();
		game.onScriptCall("launchMarket", null, null);
		assertEquals("market://details?id=com.telsatia.dinerfrenzy", shadowOf(game).getNextStartedActivity().getDataString());
		// A market object whose market_type is null yields null for both the type and the URL.
		MarketObject bare = new MarketObject("{\"market_type\": null, \"data\": \"none\"}");
		assertNull(bare.getMarketType());
		assertNull(bare.getUrl());
	}
}
