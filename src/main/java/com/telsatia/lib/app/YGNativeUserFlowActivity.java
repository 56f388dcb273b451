/*
 * Asks for a player name and refuses a blank one. A valid name is stored with registration state 2
 * in the app-tag preferences read by YGApplication.isRegisteredPlayer. The activity then finishes
 * with RESULT_OK, completing the caller's request.
 */
package com.telsatia.lib.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.telsatia.lib.R;

/** Native user flow: registers the player's name. */
public class YGNativeUserFlowActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_flow_screen);
		findViewById(R.id.btn_register).setOnClickListener(this);
	}

	/** Refuses a blank name, else registers it. */
	@Override
	public void onClick(View v) {
		EditText nameField = (EditText) findViewById(R.id.et_player_name);
		// Trimming makes an all-space name count as blank.
		String name = nameField.getText().toString().trim();
		if (name.length() == 0) {
			nameField.setError(getString(R.string.name_required));
			return;
		}
		// Same preference file and keys that YGApplication reads.
		getSharedPreferences(((YGApplication) getApplication()).getAppTag(), MODE_PRIVATE).edit()
				.putString(YGApplication.PREF_PLAYER_NAME, name)
				.putInt(YGApplication.PREF_REG_STATE, 2).apply();
		setResult(RESULT_OK);
		finish();
	}
}
