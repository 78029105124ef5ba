/*
 * Drives MainActivity under Robolectric. It checks that the list holds 25 stories from the bundled
 * database and that tapping a row starts detailActivity with title and content extras. It also
 * checks that the options menu starts the about screen and a share chooser, and that startup adds
 * a banner and updates two counters in default shared preferences. detailActivityTest reuses the
 * static tap helper.
 */
package com.jalrerix.cerita25nabi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	// Taps a menu item as a user does, through the window's options menu.
	static Intent tap(Activity a, int id) {
		// Routes the item id through the window's options panel, so the activity's own menu
		// handling runs. The intent it started is then read back from the shadow, or null if
		// nothing was started.
		a.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, id, 0);
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void listsStoriesAndOpensTappedOne() {
		MainActivity a = Robolectric.setupActivity(MainActivity.class);
		ListView lv = (ListView) a.findViewById(R.id.listView1);
		assertEquals(25, lv.getAdapter().getCount());
		assertEquals("Nabi Adam AS", ((Map<?, ?>) lv.getAdapter().getItem(0)).get("title"));
		// By the end of setup the database handle is already closed, so another read must throw.
		assertThrows(IllegalStateException.class, a.db::lstKamus);
		// Position 2 is the third story, whose title and content extras are checked below.
		shadowOf(lv).performItemClick(2);
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(detailActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("Nabi Nuh AS", i.getStringExtra("judul"));
		assertTrue(i.getStringExtra("content").contains("bahtera"));
	}

	@Test
	public void menuOpensAboutAndShare() {
		MainActivity a = Robolectric.setupActivity(MainActivity.class);
		Intent about = tap(a, R.id.act_about);
		assertEquals(aboutActivity.class.getName(), about.getComponent().getClassName());
		Activity shown = Robolectric.buildActivity(aboutActivity.class, about).setup().get();
		ViewGroup root = (ViewGroup) shadowOf(shown).getContentView();
		// The about layout's first child must be a TextView holding the app title.
		assertEquals("Cerita 25 Nabi", ((TextView) root.getChildAt(0)).getText().toString());
		Intent share = tap(a, R.id.act_share);
		assertEquals(Intent.ACTION_CHOOSER, share.getAction());
		// The chooser wraps the real send intent in EXTRA_INTENT, whose type must be plain text.
		assertEquals("text/plain", ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
	}

	@Test
	public void bannerAndInterstitialCounter() {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
		// Both counters are seeded at 3 and committed before launch so the activity reads them.
		sp.edit().putInt("putar", 3).putInt("bts", 3).commit();
		MainActivity a = Robolectric.setupActivity(MainActivity.class);
		assertTrue(((ViewGroup) a.findViewById(R.id.lads)).getChildAt(0) instanceof AdView);
		// With both at 3, one launch must leave putar at 1 and bts anywhere from 2 to 4. The
		// assertion accepts the range, not one fixed value.
		assertEquals(1, sp.getInt("putar", -1));
		int bts = sp.getInt("bts", -1);
		assertTrue(bts >= 2 && bts <= 4);
		// A second launch only raises putar, from 1 to 2.
		Robolectric.setupActivity(MainActivity.class);
		assertEquals(2, sp.getInt("putar", -1));
	}
}
