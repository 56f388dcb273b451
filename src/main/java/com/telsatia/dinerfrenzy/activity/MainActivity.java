/*
 * Tells the base activity to start GameActivity for play and the library's native user flow
 * activity for the user flow.
 */
package com.telsatia.dinerfrenzy.activity;

import com.telsatia.lib.app.YGBaseActivity;
import com.telsatia.lib.app.YGNativeUserFlowActivity;

/**
 * App main activity
 */
public class MainActivity extends YGBaseActivity 
{
	@Override
	protected Class<?> getGameActitityClass() {
		return GameActivity.class;
	}
	
	@Override
	protected Class<?> getUserFlowActitityClass() {
		return YGNativeUserFlowActivity.class;
	}
}
