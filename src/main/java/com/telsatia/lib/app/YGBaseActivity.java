package com.telsatia.lib.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** Launcher: opens the game activity and closes when it returns. */
public abstract class YGBaseActivity extends Activity {

	protected abstract Class<?> getGameActitityClass();

	protected abstract Class<?> getUserFlowActitityClass();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((YGApplication) getApplication()).setBaseActivity(this);
		startActivityForResult(new Intent(this, getGameActitityClass()), 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		finish();
	}

	@Override
	protected void onDestroy() {
		((YGApplication) getApplication()).setBaseActivity(null);
		super.onDestroy();
	}

	/** Opens the user flow named flow from the given activity, as request 102. */
	public void openUserFlow(Activity from, String flow) {
		from.startActivityForResult(new Intent(from, getUserFlowActitityClass()).putExtra("flow", flow), 102);
	}
}
