/*
 * Starts detailActivity directly with a fixed title and HTML content. The tests check what it
 * shows, how its font-size menu steps and keeps the size under the "font" preference, and what its
 * about, share and rate items start. The sp field reads the same default preferences, so tests can
 * seed and inspect them.
 */
package com.jalrerix.cerita25nabi;

import static com.jalrerix.cerita25nabi.MainActivityTest.tap;
import static org.junit.Assert.*;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class detailActivityTest {
	SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

	private detailActivity open() {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), detailActivity.class);
		i.putExtra("judul", "Nabi Nuh AS");
		// The content is HTML, so the check below compares the rendered text without tags.
		i.putExtra("content", "<p><b>Nabi Nuh</b> membuat bahtera.</p>");
		return Robolectric.buildActivity(detailActivity.class, i).setup().get();
	}

	private static TextView text(detailActivity a, int id) {
		return (TextView) a.findViewById(id);
	}

	@Test
	public void showsTitleContentAndBanner() {
		detailActivity a = open();
		assertEquals("Nabi Nuh AS", text(a, R.id.text1).getText().toString());
		// trim drops the trailing line breaks that rendering the closing paragraph tag adds.
		assertEquals("Nabi Nuh membuat bahtera.", text(a, R.id.text2).getText().toString().trim());
		assertTrue(((LinearLayout) a.findViewById(R.id.lads)).getChildAt(0) instanceof AdView);
	}

	@Test
	public void fontSizeStepsWithinBoundsAndIsKept() {
		// Starting at 49, two plus taps must stop at 50, so 50 is the upper bound.
		sp.edit().putInt("font", 49).commit();
		detailActivity a = open();
		tap(a, R.id.action_plus);
		tap(a, R.id.action_plus);
		assertEquals(50f, text(a, R.id.text2).getTextSize(), 0.01f);
		// One minus gives 49, and a fresh activity must read 49 back, which shows the size is
		// saved.
		tap(a, R.id.action_minus);
		detailActivity next = open();
		assertEquals(49f, text(next, R.id.text2).getTextSize(), 0.01f);
		// From 9, two minus taps must stop at 8, so 8 is the lower bound kept in preferences.
		sp.edit().putInt("font", 9).commit();
		detailActivity small = open();
		tap(small, R.id.action_minus);
		tap(small, R.id.action_minus);
		assertEquals(8, sp.getInt("font", 0));
	}

	@Test
	public void menuOpensAboutShareAndRate() {
		detailActivity a = open();
		assertEquals(aboutActivity.class.getName(), tap(a, R.id.action_about).getComponent().getClassName());
		Intent send = tap(a, R.id.action_share).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		// The shared text must include the story title.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Nabi Nuh AS"));
		// Rate must open the store page for this package through the market scheme.
		assertEquals("market://details?id=com.jalrerix.cerita25nabi", tap(a, R.id.action_rate).getDataString());
	}
}
