/*
 * Shows the fixed about layout in an ActionBarSherlock activity, with no other logic.
 */
package com.jalrerix.cerita25nabi;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockActivity;

public class aboutActivity extends SherlockActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
