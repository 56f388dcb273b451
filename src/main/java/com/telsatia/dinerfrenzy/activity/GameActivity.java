package com.telsatia.dinerfrenzy.activity;

import android.content.Intent;

import com.telsatia.dinerfrenzy.R;
import com.telsatia.lib.app.YGAIRGameActivity;
import com.telsatia.lib.app.YGApplication;
import com.telsatia.lib.app.YGBaseActivity;
import com.telsatia.lib.widget.ContentsStatusEvent;

/**
 * Game activity hosting the AIR game, with a user flow
 * hook in front of Facebook posts.
 */
public class GameActivity extends YGAIRGameActivity {
	
	//---------------------------------------------------------
	//
	// Post FB flow specific data
	// 
	//---------------------------------------------------------	
	ContentsStatusEvent meventFBPost = null;
	//---------------------------------------------------------	

	@Override
	protected void setLayoutResourceIds() {
		mLoadingScreenBG = R.layout.splash_screen;
		mID_LAYOUT_FEED_SCREEN = R.layout.feed_overlay_screen;
    }

	/*
	 * Resumes a pending Facebook post once the user flow
	 * returns to us.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		switch (requestCode) {
		// Only request 102 resumes a deferred post, whatever the result code; the event is cleared
		// after posting so a later result cannot send it twice.
		case 102:
			if( meventFBPost != null ) {
				super.onPostOnFacebook(meventFBPost);
				meventFBPost = null;
			}
			break;
		default:
			break;
		}
	}
	
	/*
	 * Sends the user through the user flow if they are not
	 * registered before posting. Otherwise it simply passes along
	 * the post request as normal
	 */
	@Override
    protected void onPostOnFacebook(ContentsStatusEvent event) {
		
		YGApplication yg = (YGApplication) this.getApplication();
		int regState = yg.isRegisteredPlayer();
		// Any registration state other than 2 defers the post: the event is held until request 102
		// returns.
		if( regState != 2 ) {
			meventFBPost = event;
			
			YGBaseActivity act = yg.getBaseActivity();
			if( act != null ) {
				// Open the native user flow
				act.openUserFlow(this, "nuf_fb");
			}
			else {
				// With no base activity there is no flow to open, so the post goes out at once.
				super.onPostOnFacebook(event);
			}
		}
		else {
			super.onPostOnFacebook(event);
		}
	}	
}
