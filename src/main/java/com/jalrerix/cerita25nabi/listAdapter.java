/*
 * Binds each row map's "title" to the text view of Android's built-in one-line list item, so other
 * keys such as "content" are not displayed.
 */
package com.jalrerix.cerita25nabi;

import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class listAdapter extends SimpleAdapter {

	public listAdapter(MainActivity activity,
			ArrayList<HashMap<String, String>> data) {
		super(activity, data, android.R.layout.simple_list_item_1,
				new String[] { "title" }, new int[] { android.R.id.text1 });
	}
}
